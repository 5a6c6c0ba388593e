/*
 * Fills the shared item_job row from any JobDTO subtype, so the detail, collect and sign-up lists
 * all render a job the same way: title, pay text and province.
 */
package com.obvotix.midou.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.midou.R;
import com.obvotix.midou.response.JobDTO;

import java.util.List;

/**
 * Job rows: title, pay ("3000元/天", or the "面议" text alone) and place.
 */
public class FirstPageClassAdapter extends BaseQuickAdapter<JobDTO, BaseViewHolder> {

    @SuppressWarnings("unchecked")
    public FirstPageClassAdapter(Context context, List<? extends JobDTO> data) {
        // The cast lets a list of any JobDTO subtype back this adapter without copying it into a
        // new list.
        super(R.layout.item_job, (List<JobDTO>) data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, JobDTO item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // The unit suffix is added only when the money text lacks "面议". For example, money "150"
        // with money_type "天" shows "150元/天", while "面议" shows alone.
        holder.setText(R.id.tv_money, item.getMoney() + (item.getMoney().contains("面议") ? "" : "元/" + item.getMoney_type()));
        holder.setText(R.id.tv_address, item.getProvince());
    }
}
