/*
 * Points ShowBigPicActivity's iv_big field at the PinchImageView found under a root view, by
 * default the window's decor view, and nulls it again in unbind. A second unbind throws.
 */
package com.obvotix.midou.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obvotix.midou.R;
import com.obvotix.midou.base.BaseActivity_ViewBinding;
import com.obvotix.midou.view.PinchImageView;

public class ShowBigPicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShowBigPicActivity target;

  @UiThread
  public ShowBigPicActivity_ViewBinding(ShowBigPicActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    ShowBigPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.iv_big = null;

    super.unbind();
  }

  @UiThread
  public ShowBigPicActivity_ViewBinding(ShowBigPicActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a PinchImageView.
    target.iv_big = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'iv_big'", PinchImageView.class);
  }
}
