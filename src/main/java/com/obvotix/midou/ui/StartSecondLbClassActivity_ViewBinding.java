/*
 * Connects StartSecondLbClassActivity to its layout. Six view fields are filled from required
 * lookups, and the back view also gets a debounced click listener that calls onViewClicked. unbind
 * clears every field, removes that listener and throws if called a second time.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;

public class StartSecondLbClassActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StartSecondLbClassActivity target;

    private View backView;

    @UiThread
    public StartSecondLbClassActivity_ViewBinding(StartSecondLbClassActivity target) {
        // Searches the window's decor view for all bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartSecondLbClassActivity_ViewBinding(final StartSecondLbClassActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        // A single lookup serves both the iv_back field and the click handler. The message names
        // both uses in case the view is missing.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is stored, and throws a
        // typed error if it is not.
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        // Repeated taps within the debounce window are ignored, so onViewClicked runs once per
        // burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Each required lookup throws when its view is missing, so a layout without these ids
        // fails when the activity binds.
        target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vp_class = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vp_class'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StartSecondLbClassActivity target = this.target;
        // The target is cleared right after this check, so calling unbind twice ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_title = null;
        target.tv_title = null;
        target.iv_back = null;
        target.iv_top_bg = null;
        target.tabLayout = null;
        target.vp_class = null;

        // Detaching the listener stops the back view from keeping a reference to the activity
        // through the handler.
        backView.setOnClickListener(null);
        backView = null;


        super.unbind();
    }
}
