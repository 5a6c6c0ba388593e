/*
 * Binds user info entries to item_first_pager_company_second rows, which show a circular avatar
 * and a name. The name's size and color depend on the entry's select flag. UserInfoTitleAdapter in
 * this package inflates the same layout for its tabs.
 */
package com.obvotix.midou.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.midou.R;
import com.obvotix.midou.response.HelpResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import androidx.annotation.NonNull;

public class StartSecondCompanyAdapter extends BaseQuickAdapter<HelpResponse.DataDTO.UserInfosDTO, BaseViewHolder> {
    private Context context;

    public StartSecondCompanyAdapter(Context context, List<HelpResponse.DataDTO.UserInfosDTO> data) {
        super(R.layout.item_first_pager_company_second, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HelpResponse.DataDTO.UserInfosDTO item) {
        CircleImageView iv_company = holder.getView(R.id.iv_company);
        // The text view is fetched directly because its size and color are changed below, not just
        // its text.
        TextView tv_title = holder.getView(R.id.tv_title);
        Glide.with(context)
                .load(item.getImg())
                .error(R.mipmap.iv_default_head)
                .into(iv_company);
        holder.setText(R.id.tv_title, item.getName());
        // select 1 gives 16sp dark text and select 0 gives 13sp gray text. Any other value leaves
        // the size and color from the view's previous binding unchanged.
        if (item.getSelect() == 1) {
            tv_title.setTextSize(16);
            tv_title.setTextColor(context.getResources().getColor(R.color.black_333333));
        }
        if (item.getSelect() == 0) {
            tv_title.setTextSize(13);
            tv_title.setTextColor(context.getResources().getColor(R.color.gray_666666));
        }
    }
}
