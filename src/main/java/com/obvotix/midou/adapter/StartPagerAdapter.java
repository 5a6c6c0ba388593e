/*
 * Binds class entries to item_first_pager rows, each showing a cropped image with rounded corners
 * above the entry's title. The image is loaded with Glide using the adapter's context.
 */
package com.obvotix.midou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.midou.R;
import com.obvotix.midou.response.HelpResponse;

import java.util.List;

import androidx.annotation.NonNull;

public class StartPagerAdapter extends BaseQuickAdapter<HelpResponse.DataDTO.LbClassDTO, BaseViewHolder> {
    private Context context;

    public StartPagerAdapter(Context context, List<HelpResponse.DataDTO.LbClassDTO> data) {
        super(R.layout.item_first_pager, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HelpResponse.DataDTO.LbClassDTO item) {
        ImageView iv_top = holder.getView(R.id.iv_top);
        // The transforms run in order: CenterCrop first fills the view's bounds, then
        // RoundedCorners rounds that result with a 40-pixel radius. In the reverse order, the
        // rounded corners could be cut away by the crop.
        Glide.with(context).load(item.getImg())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(40)))
                .into(iv_top);
        holder.setText(R.id.tv_top, item.getTitle());
    }
}
