/*
 * Connects DetailActivity's eighteen view fields and its four clickable views (back, right icon,
 * sign-up button and the rl_my_wdbz row) to views found under a source view, sending every click
 * to onViewClicked through debouncing listeners. unbind clears the fields and detaches the
 * listeners, and may run only once per binding.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; null means the binding is already released and a second unbind throws.
     */
    private DetailActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these four views.
     */
    private View backView;
    private View rightView;
    private View joinView;
    private View wdbzView;

    @UiThread
    public DetailActivity_ViewBinding(DetailActivity activity) {
        // Searches the whole window from its decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        DetailActivity target = this.target;
        // A second call fails fast here rather than touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping references to the released views.
        target.nestedScrollview = null;
        target.iv_detail_top_bg = null;
        target.title = null;
        target.ivBack = null;
        target.iv_right = null;
        target.tvTitle = null;
        target.tv_job_title = null;
        target.tv_job_money = null;
        target.tv_job_address = null;
        target.tv_job_requirement = null;
        target.tv_job_requirement2 = null;
        target.tv_job_number = null;
        target.rv_head = null;
        target.iv_company = null;
        target.tv_company_title = null;
        target.rv_recommend = null;
        target.tv_join = null;
        target.avi = null;

        // Listeners are removed because each anonymous listener captures the activity.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        joinView.setOnClickListener(null);
        joinView = null;
        wdbzView.setOnClickListener(null);
        wdbzView = null;

        // The base binding releases its own part after this class's fields are gone.
        super.unbind();
    }

    @UiThread
    public DetailActivity_ViewBinding(final DetailActivity activity, View source) {
        super(activity, source);

        target = activity;

        // Each lookup throws when the id is missing or the view has another type; the quoted text
        // names the field in that error.
        activity.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
        activity.iv_detail_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_detail_top_bg, "field 'iv_detail_top_bg'", ImageView.class);
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);

        View view;
        // One lookup serves both the field and the click: castView checks the type, and the same
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops rapid repeat taps, then hands the view to onViewClicked,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        activity.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tv_job_title = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tv_job_title'", TextView.class);
        activity.tv_job_money = Utils.findRequiredViewAsType(source, R.id.tv_job_money, "field 'tv_job_money'", TextView.class);
        activity.tv_job_address = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tv_job_address'", TextView.class);
        activity.tv_job_requirement = Utils.findRequiredViewAsType(source, R.id.tv_job_requirement, "field 'tv_job_requirement'", TextView.class);
        activity.tv_job_requirement2 = Utils.findRequiredViewAsType(source, R.id.tv_job_requirement2, "field 'tv_job_requirement2'", TextView.class);
        activity.tv_job_number = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'tv_job_number'", TextView.class);
        activity.rv_head = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rv_head'", RecyclerView.class);
        activity.iv_company = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'iv_company'", CircleImageView.class);
        activity.tv_company_title = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tv_company_title'", TextView.class);
        activity.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);

        // Same pattern for the sign-up button, whose view both shows the label set by the detail
        // reply and triggers the join request.
        view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onViewClicked'");
        activity.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
        joinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        // Bound only as a field; it has no click handler.
        activity.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);

        // This row only has a click handler, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.rl_my_wdbz, "method 'onViewClicked'");
        wdbzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }
}
