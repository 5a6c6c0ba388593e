/*
 * Points SearchDetailActivity's view fields at views found under a root view and routes
 * back-button clicks to onViewClicked. unbind later clears these fields. The one-argument
 * constructor uses the window's decor view as the root, and super binds the inherited fields.
 * unbind may run only once.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;

public class SearchDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SearchDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View backButton;

  @UiThread
  public SearchDetailActivity_ViewBinding(SearchDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    SearchDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tv_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_empty = null;
    target.avi = null;

    backButton.setOnClickListener(null);
    backButton = null;

    super.unbind();
  }

  @UiThread
  public SearchDetailActivity_ViewBinding(SearchDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The view is looked up by id and cast to the field's type. The quoted text names the field in
    // the error if the view is missing or has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    View view;
    // The description names the handler method in the error raised if the back button is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backButton = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap closes
    // the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }
}
