/*
 * Supplies a MagicIndicator navigator with one text tab per class entry and a short rounded line
 * under the selected tab, all tied to a ViewPager. The navigator reads getCount for the number of
 * tabs, calls getTitleView once per index and calls getIndicator once. Tapping a tab moves the
 * pager to the same index, so the list order must match the pager's page order.
 */
package com.obvotix.midou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.obvotix.midou.response.HelpResponse;
import com.obvotix.midou.view.ColorPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.List;

public class ClassTitleAdapter extends CommonNavigatorAdapter {
    /**
     * This is the same list object the caller passed in, and its index order is the tab order.
     */
    private List<HelpResponse.DataDTO.ClassDTO> classes;
    private ViewPager viewPager;

    public ClassTitleAdapter(List<HelpResponse.DataDTO.ClassDTO> data, ViewPager mViewPager) {
        this.classes = data;
        this.viewPager = mViewPager;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs instead of throwing.
        return classes == null ? 0 : classes.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The line sizes are converted from dp through UIUtil.dip2px, so they scale with screen
        // density.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Because MODE_EXACTLY is set above, the line keeps this fixed 10dp width instead of
        // stretching to the title's width.
        indicator.setLineHeight(UIUtil.dip2px(context, 5.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 10.0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
        // The line's leading edge speeds up and its trailing edge slows down (factor 2), so during
        // a swipe the line stretches and then shrinks back.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#73CFFB"));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorPagerTitleView titleView = new ColorPagerTitleView(context);
        // index runs from 0 to getCount()-1, so it always names an existing entry.
        titleView.setText(classes.get(index).getTitle());
        titleView.setTextSize(16);
        titleView.getPaint().setFakeBoldText(true);
        titleView.setNormalColor(Color.parseColor("#333333"));
        // The selected text uses the same color as the indicator line.
        titleView.setSelectedColor(Color.parseColor("#73CFFB"));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured from the enclosing call, so each tab jumps to its own page.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }
}
