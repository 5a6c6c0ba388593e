/*
 * Connects MyContactActivity to its layout. The constructor finds the title, list, empty text and
 * loading indicator by id and stores them in the activity's fields, and forwards clicks on the
 * back view to onViewClicked. unbind clears these fields and the listener, and throws if called
 * again.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;

public class MyContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyContactActivity target;

  private View viewBack;

  @UiThread
  public MyContactActivity_ViewBinding(MyContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContactActivity_ViewBinding(final MyContactActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // The back view is bound only as a click target, with no matching field in the activity, so it
    // is found without a type check.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind hit the exception.
    MyContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tv_empty = null;
    target.avi = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
