/*
 * Connects StartSecondLbClassFragment's recyclerView field to the view with id recyclerView inside
 * the given layout, and clears that field again on unbind.
 */
package com.obvotix.midou.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.midou.R;

/**
 * Binds the job list of StartSecondLbClassFragment.
 */
public class StartSecondLbClassFragment_ViewBinding implements Unbinder {
  private StartSecondLbClassFragment target;

  @UiThread
  public StartSecondLbClassFragment_ViewBinding(StartSecondLbClassFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the layout lacks this id or the view is not
    // a RecyclerView, so a successful bind never leaves the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartSecondLbClassFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
