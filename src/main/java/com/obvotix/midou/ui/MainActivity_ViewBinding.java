/*
 * Connects MainActivity to its layout. The constructor finds the four icons and four labels by id
 * and stores them in the activity's fields, then attaches listeners to the four bar containers
 * that forward clicks to onViewClicked. unbind reverses this by clearing the activity's view
 * fields and the listeners, and it may be called only once.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private MainActivity target;

  /**
   * Containers are kept so that unbind can remove their click listeners.
   */
  private View viewStart;

  private View viewFind;

  private View viewMessage;

  private View viewMy;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; a missing id or a wrong type
    // makes binding fail, and the quoted text names the field in the error.
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_main_start, "field 'ivStart'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_main_start, "field 'tvStart'", TextView.class);
    target.ivFind = Utils.findRequiredViewAsType(source, R.id.iv_main_find, "field 'ivFind'", ImageView.class);
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_main_find, "field 'tvFind'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_main_message, "field 'ivMessage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'tvMessage'", TextView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_main_my, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_main_my, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main_start, "method 'onViewClicked'");
    viewStart = view;
    // The debouncing listener ignores further clicks on bound views until the main thread has
    // handled the current one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_find, "method 'onViewClicked'");
    viewFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_message, "method 'onViewClicked'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_my, "method 'onViewClicked'");
    viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears target first so that a repeated call is caught by the check. It then removes fields
    // and listeners so the views no longer call into the activity.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStart = null;
    target.tvStart = null;
    target.ivFind = null;
    target.tvFind = null;
    target.ivMessage = null;
    target.tvMessage = null;
    target.ivMy = null;
    target.tvMy = null;

    viewStart.setOnClickListener(null);
    viewStart = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewMy.setOnClickListener(null);
    viewMy = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
