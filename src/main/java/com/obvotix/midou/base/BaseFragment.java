/*
 * Base class for fragments: onCreateView inflates getLayoutId, binds views and calls initView;
 * initData runs later in onActivityCreated; views are unbound in onDestroyView. All fragments
 * share one static 500 ms fast-click timer.
 */
package com.obvotix.midou.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvotix.midou.util.DeviceInfoUtils;

import page.BasePage;

/**
 * 抽象的Fragment基类（主要规定Fragment必须要实现的一些东西）
 *
 */
public abstract class BaseFragment extends Fragment implements BasePage {

	private Unbinder unbinder;
	/**
	 * Static and shared by all BaseFragment instances, separate from BaseActivity's one-second
	 * timer.
	 */
	private static long lastClickTime;

	public boolean isNotFastClick(){
		long now = System.currentTimeMillis();
		// Example: taps at 2000 and 2400 ms give 400<500, so false; a tap at 2900 gives 500≥500,
		// so true.
		boolean notFastClick = (now - lastClickTime >= CLICK_INTERVAL_MS);
		lastClickTime = now;
		return notFastClick;
	}
	private static final int CLICK_INTERVAL_MS = 500;
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflating with a null parent means the root's layout_* attributes are not resolved
		// against a container.
		View view = inflater.inflate(getLayoutId(), null);
		// Views are bound before initView so that bound fields are ready to use.
		unbinder = ButterKnife.bind(this, view);
		initView();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Bindings are released with the view; the fragment itself may live on and run
		// onCreateView and initView again.
		unbinder.unbind();
	}

	/**
	 * -----------------------------------------------子类必须实现的抽象方法-----------------------------------------------
	 */
	protected abstract void initView();

	protected abstract void initData();

	protected abstract int getLayoutId();

	protected void launchActivity(Context context, Class<? extends BaseActivity> cls) {
		this.launchActivity(context, cls, null);
	}

	/**
	 * 启动activity方法
	 */
	protected void launchActivity(Context context, Class<? extends BaseActivity> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		context.startActivity(intent);
	}

	protected void launchActivityForResult(Context context, Class<? extends BaseActivity> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent(context, cls);
		intent.putExtras(bundle);
		// The result is delivered to the host activity's onActivityResult, not to this fragment.
		getActivity().startActivityForResult(intent, requestCode);
	}

	public int getStatusBarHeight() {
		return  DeviceInfoUtils.getStatusBarHeight(getContext());
	}
}
