/*
 * Extends the parent binder: the super constructor binds the job list first, then this constructor
 * binds the iv_bg picture. unbind clears its own field before delegating to the parent, so both
 * levels are released.
 */
package com.obvotix.midou.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obvotix.midou.R;

/**
 * Binds the company picture of FirstPageCompanyFragment above its job list.
 */
public class FirstPageCompanyFragment_ViewBinding extends StartSecondLbClassFragment_ViewBinding {
  private FirstPageCompanyFragment target;

  @UiThread
  public FirstPageCompanyFragment_ViewBinding(FirstPageCompanyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FirstPageCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Throws on a second call; this target is separate from the one the parent binder keeps.
    this.target = null;

    target.ivBg = null;

    super.unbind();
  }
}
