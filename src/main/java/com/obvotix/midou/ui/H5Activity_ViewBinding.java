/*
 * Binds H5Activity's title, WebView and progress bar fields by id and type, and routes debounced
 * back-button clicks to onViewClicked. unbind reverses this once, then calls the base unbind.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;

public class H5Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound. unbind nulls it, so a repeat call throws.
   */
  private H5Activity target;

  private View backView;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Held so unbind can detach the listener, which captures the activity.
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
    H5Activity target = this.target;
    // Guards against a second unbind after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.progressBar = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
