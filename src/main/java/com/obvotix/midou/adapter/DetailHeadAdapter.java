/*
 * Shows one avatar a row for the people who signed up for a job, loading each image address into
 * an item_detail_head row through Glide.
 */
package com.obvotix.midou.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.midou.R;
import com.obvotix.midou.response.DetailResponse;

import java.util.List;

/**
 * The avatars of those who signed up for a job.
 */
public class DetailHeadAdapter extends BaseQuickAdapter<DetailResponse.DataDTO.UserbmDTO.ImageDTO, BaseViewHolder> {

    public DetailHeadAdapter(Context context, List<DetailResponse.DataDTO.UserbmDTO.ImageDTO> data) {
        super(R.layout.item_detail_head, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DetailResponse.DataDTO.UserbmDTO.ImageDTO item) {
        // Glide is tied to the adapter's mContext; if the address is null or fails to load,
        // iv_head shows the default head image.
        Glide.with(mContext).load(item.getImage()).error(R.mipmap.iv_default_head).into((ImageView) holder.getView(R.id.iv_head));
    }
}
