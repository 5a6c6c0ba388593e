/*
 * Connects CooperationActivity's title and content text views and its back button to views found
 * under a source view, sends back clicks to onViewClicked through a debouncing listener, and
 * undoes all of it in unbind, which may run only once per binding.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;

public class CooperationActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private CooperationActivity target;

    private View backView;

    @UiThread
    public CooperationActivity_ViewBinding(CooperationActivity activity) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CooperationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;

        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }

    @UiThread
    public CooperationActivity_ViewBinding(final CooperationActivity activity, View source) {
        super(activity, source);

        target = activity;

        // Throws if the id is absent or the view is not a TextView; the quoted text names the
        // field in that error.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }
}
