/*
 * A MagicIndicator title tab that just switches text colour. The indicator calls onSelected or
 * onDeselected as the page changes, and the text takes the matching stored colour. Both colours
 * must be set before the first selection event, and the swipe-progress callbacks are left empty,
 * so the colour jumps rather than fades.
 */
package com.obvotix.midou.view;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A pager title in the normal colour, or the selected colour while its page is shown.
 */
public class ColorPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    /**
     * Both colours start at 0, a fully transparent colour, until their setters are called.
     */
    private int normalColor;
    private int selectedColor;

    public ColorPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // A 10dp side padding converted to pixels. At density 3 that is 30 px on each side, with
        // the cast rounding down.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // The normal colour is applied at once, so the tab shows it even before any selection
        // event.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        // Only stored here. The text takes this colour at the next onSelected.
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    /**
     * Left empty, so there is no colour blend while swiping between pages.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
