/*
 * Binds the four views that FirstPageFragment uses and wires the ll_search view to its
 * onViewClicked through a debouncing listener. The search view is kept in a field so unbind can
 * detach that listener. unbind also nulls the fragment's view fields, and
 * FirstPageFragment.onSuccess checks vpClass to ignore replies that arrive after that.
 */
package com.obvotix.midou.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.midou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the home tab's lists, class tabs and pager, and routes the search bar's click.
 */
public class FirstPageFragment_ViewBinding implements Unbinder {
  private FirstPageFragment target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View searchView;

  @UiThread
  public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
    this.target = target;

    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpClass = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vpClass'", ViewPager.class);
    searchView = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // double tap opens search once.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPageFragment target = this.target;
    // Throws when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTop = null;
    target.rvCompany = null;
    target.magicIndicator = null;
    target.vpClass = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
