/*
 * Builds a ViewPager tab strip in which each tab inflates the company item layout, showing that
 * entry's avatar and name. Selection is shown by restyling the tab's text; the indicator line is
 * present but transparent. The navigator calls getTitleView for each index, and the title-change
 * listener switches the style as pages become selected or deselected. Tapping a tab selects the
 * matching page.
 */
package com.obvotix.midou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.obvotix.midou.R;
import com.obvotix.midou.response.HelpResponse;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

public class UserInfoTitleAdapter extends CommonNavigatorAdapter {
    private List<HelpResponse.DataDTO.UserInfosDTO> userInfos;
    private ViewPager viewPager;

    public UserInfoTitleAdapter(List<HelpResponse.DataDTO.UserInfosDTO> data, ViewPager mViewPager) {
        this.userInfos = data;
        this.viewPager = mViewPager;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs instead of throwing.
        return userInfos == null ? 0 : userInfos.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The navigator still receives an indicator object; because its color is fully
        // transparent, nothing visible is drawn.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // transparent indicator line
        indicator.setColors(Color.parseColor("#00000000"));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // This reuses the list-row layout, so it must keep views with the ids tv_title and
        // iv_company for the lookups below.
        titleView.setContentView(R.layout.item_first_pager_company_second);
        TextView textView = titleView.findViewById(R.id.tv_title);
        ImageView iv_company = titleView.findViewById(R.id.iv_company);
        // No size or color is set here; they come only from the listener below once it fires.
        textView.setText(userInfos.get(index).getName());
        Glide.with(context)
                .load(userInfos.get(index).getImg())
                .error(R.mipmap.iv_default_head)
                .into(iv_company);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured from getTitleView, so each tab selects its own page.
                viewPager.setCurrentItem(index);
            }
        });
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int index, int totalCount) {
                // When deselected, the text is 14sp regular gray; when selected, it is 16sp bold
                // dark.
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextSize(14);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(16);
            }

            // Both swipe-progress callbacks are empty, so the text changes all at once on
            // selection instead of blending during a drag.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        return titleView;
    }
}
