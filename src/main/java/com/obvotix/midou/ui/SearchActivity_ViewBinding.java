/*
 * Connects SearchActivity to its layout through ButterKnife. It looks up the search box and the
 * two grids, and routes clicks on the back and search views to onViewClicked. The constructor
 * fills the activity's fields and keeps both clickable views so unbind can remove their listeners
 * and clear every reference. Each lookup is required, so a layout missing any of these ids fails
 * when binding starts.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private SearchActivity target;
    private View ivBackView;
    private View tvSearchView;

    /**
     * Searches the activity window's decor view for the ids.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.et_start_search = null;
        target.rv_hot = null;
        target.rv_recommend = null;
        // Detaching the listeners first stops the released views from calling into the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvSearchView.setOnClickListener(null);
        this.tvSearchView = null;
        super.unbind();
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        super(target, source);
        this.target = target;
        target.et_start_search = Utils.findRequiredViewAsType(source, R.id.et_start_search, "field 'et_start_search'", EditText.class);
        target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
        target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
        // Back and search have no fields, so these views are kept here only so their listeners can
        // be removed.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        this.tvSearchView = view;
        // Both listeners call the same onViewClicked, which tells back and search apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
