/*
 * Connects StartSecondCompanyActivity to its layout. The constructor finds each required view and
 * stores it in the activity's fields. It also puts a debounced click listener on the back view
 * that calls onViewClicked. unbind undoes both steps and can run only once per binding.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StartSecondCompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StartSecondCompanyActivity target;

    private View backView;

    @UiThread
    public StartSecondCompanyActivity_ViewBinding(StartSecondCompanyActivity target) {
        // Uses the window's decor view as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartSecondCompanyActivity_ViewBinding(final StartSecondCompanyActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws when the view is missing or has another type. The quoted text names the field in
        // that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.vp_class = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vp_class'", ViewPager.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);

        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap closes the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        StartSecondCompanyActivity target = this.target;
        // target is cleared below, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.vp_class = null;
        target.magic_indicator = null;

        // Removing the listener stops the back view from keeping a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;


        super.unbind();
    }
}
