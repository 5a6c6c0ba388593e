/*
 * Connects FindSecondActivity's view fields and its back button to views found under a root view,
 * and releases them again. The one-argument constructor uses the window's decor view as that root.
 * The two-argument constructor lets the base binding run first, fills each field by id and type,
 * then attaches a debounced click listener to iv_back that calls onViewClicked. unbind may run
 * only once: it clears the fields and the listener, then defers to the base unbind.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;

public class FindSecondActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set while bound. unbind nulls it, so a second unbind call throws.
   */
  private FindSecondActivity target;

  private View backView;

  @UiThread
  public FindSecondActivity_ViewBinding(FindSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSecondActivity_ViewBinding(final FindSecondActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept only so unbind can remove the listener, which holds the activity.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv_title = null;
    target.tv_content = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.avi = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
