/*
 * Binds the picture and phone views and attaches a debouncing click listener to each of the five
 * entry rows, all forwarding to onViewClicked, which tells the rows apart by view id. The rows are
 * kept in a fixed array so unbind can detach each listener and drop each reference.
 */
package com.obvotix.midou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.midou.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the me tab's picture and phone, and routes its five entries' clicks to onViewClicked.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * The size matches the ids array in the constructor, and slot i holds the view for ids[i].
   */
  private final View[] entries = new View[5];

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    int[] ids = {R.id.ll_profile, R.id.ll_collect, R.id.ll_contact, R.id.ll_help, R.id.ll_cooperation};
    for (int i = 0; i < ids.length; i++) {
      // Each row is required, so a layout missing one throws here.
      entries[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      entries[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvPhone = null;
    // Walks the full array; the constructor filled every slot.
    for (int i = 0; i < entries.length; i++) {
      entries[i].setOnClickListener(null);
      entries[i] = null;
    }
  }
}
