/*
 * Renders each hot class of the search page as an item_search_hot row that shows only its title.
 */
package com.obvotix.midou.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.midou.R;
import com.obvotix.midou.response.HelpResponse;

import java.util.List;

/**
 * The hot classes of the search page, by title.
 */
public class SearchHotAdapter extends BaseQuickAdapter<HelpResponse.DataDTO.LbClassDTO, BaseViewHolder> {

    public SearchHotAdapter(Context context, List<HelpResponse.DataDTO.LbClassDTO> data) {
        // The context argument is not passed on; the rows depend only on the layout and the list.
        super(R.layout.item_search_hot, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HelpResponse.DataDTO.LbClassDTO item) {
        // A null title leaves the text view empty.
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
