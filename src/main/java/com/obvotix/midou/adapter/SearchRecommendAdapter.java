/*
 * Binds each class entry to an item_search_recommend row, loading its logo into the icon with
 * Glide and putting its title on the text view. BaseQuickAdapter calls convert for each row as it
 * is bound.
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

public class SearchRecommendAdapter extends BaseQuickAdapter<HelpResponse.DataDTO.ClassDTO, BaseViewHolder> {
    private Context context;

    public SearchRecommendAdapter(Context context, List<HelpResponse.DataDTO.ClassDTO> data) {
        super(R.layout.item_search_recommend, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HelpResponse.DataDTO.ClassDTO item) {
        ImageView iv_find = holder.getView(R.id.iv_find);
        // Glide is tied to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(context).load(item.getLogo())
                .into(iv_find);
        holder.setText(R.id.tv_start_search, item.getTitle());
    }
}
