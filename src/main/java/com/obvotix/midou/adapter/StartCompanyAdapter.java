/*
 * Fills item_first_pager_company rows from user info entries: the entry's image, its name as the
 * title, and a line built around its num value. Images load through Glide, and the default head
 * picture is shown when a load fails.
 */
package com.obvotix.midou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.midou.R;
import com.obvotix.midou.response.HelpResponse;

import java.util.List;

import androidx.annotation.NonNull;

public class StartCompanyAdapter extends BaseQuickAdapter<HelpResponse.DataDTO.UserInfosDTO, BaseViewHolder> {
    private Context context;

    public StartCompanyAdapter(Context context, List<HelpResponse.DataDTO.UserInfosDTO> data) {
        super(R.layout.item_first_pager_company, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HelpResponse.DataDTO.UserInfosDTO item) {
        ImageView iv_company = holder.getView(R.id.iv_company);
        Glide.with(context)
                .load(item.getImg())
                .error(R.mipmap.iv_default_head)
                .into(iv_company);
        holder.setText(R.id.tv_title, item.getName());
        // The count sits between two fixed label parts; for example, num 12 gives 在招职位12个.
        holder.setText(R.id.tv_content, "在招职位" + item.getNum() + "个");
    }
}
