/*
 * Base class for screens: it inflates a layout, binds views with ButterKnife, registers with
 * AppManager and EventBus, and runs subclass setup in a fixed order. onCreate calls getLayoutId,
 * binds views, applies the immersion status bar, calls initView, sizes the iv view to the status
 * bar height, and then calls initData. onDestroy undoes the binding, the EventBus subscription and
 * the registration. Each screen also hides the keyboard on taps outside a focused EditText, reacts
 * to two app-wide events, and shares one fast-click timer.
 */
package com.obvotix.midou.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.obvotix.midou.R;
import com.obvotix.midou.dialog.DialogBuilder;
import com.obvotix.midou.ui.H5Activity;
import com.obvotix.midou.ui.MyMessageActivity;
import com.obvotix.midou.util.AppManager;
import com.obvotix.midou.util.DeviceInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.AccountFrozenEvent;
import event.OpenMessageEvent;
import page.BasePage;

/**
 * 抽象的Activity基类（主要用于规定Activity必须要实现的一些东西）
 *
 */
public abstract class BaseActivity extends FragmentActivity implements BasePage {


    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Every subclass layout needs a view with id iv inside a LinearLayout. Binding requires it,
     * and setStatusBarHeight casts its layout params to LinearLayout.LayoutParams.
     */
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Static, so one timestamp is shared by every BaseActivity instance; a tap on one screen can
     * block a tap on another within a second.
     */
    private static long lastClickTime;
    /**
     * Non-null while the account-frozen dialog is open, which stops repeated events from stacking
     * dialogs.
     */
    private DialogBuilder dialog;
    private static final int CLICK_INTERVAL_MS = 1000;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event always continues to super, so the touched
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点击编辑框之外，隐藏键盘
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        boolean result = false;
        // A null focus or a focused view that is not an EditText returns false, so the keyboard is
        // left alone.
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Example: an EditText at left 40, top 200, 300 wide and 100 tall counts as touched
            // only when 40<x<340 and 200<y<300. A tap at (100,350) is outside, so the keyboard
            // hides. The comparisons are strict, so a tap exactly on an edge counts as outside.
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }


    public boolean isNotFastClick() {
        // The first call returns true because lastClickTime starts at 0. Calls at 5000 and 5600 ms
        // give 600<1000, so false, yet lastClickTime still becomes 5600. A tap at 6300 then also
        // returns false, so taps must pause a full second.
        long now = System.currentTimeMillis();
        boolean notFastClick = (now - lastClickTime >= CLICK_INTERVAL_MS);
        lastClickTime = now;
        return notFastClick;
    }


    /**
     * 把iv的高度设为状态栏高度
     */
    public void setStatusBarHeight() {
        // This only works after binding has set iv; onCreate calls it after initView.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        linearParams.height = DeviceInfoUtils.getStatusBarHeight(this);
        iv.setLayoutParams(linearParams);
    }


    /**
     * -----------------------------------------------子类必须实现的抽象方法-----------------------------------------------
     */

    /**
     * 设置Activity根布局的id
     *
     * @return Activity根布局的id
     */
    protected abstract int getLayoutId();

    public void initImmersionBar() {
        // Dark status bar icons, for screens with light tops; subclasses may override this, and it
        // runs before initView.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    protected abstract void initView();

    protected abstract void initData();


    /**
     * -----------------------------------------------使用模板模式处理生命周期-----------------------------------------------
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // Registered here and unregistered in onDestroy, so a finished screen gets no events.
        EventBus.getDefault().register(this);
        // The content view must be set before ButterKnife.bind, or there are no views to bind.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        initView();
        // Runs after initView and before initData.
        setStatusBarHeight();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().removeActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMessage(OpenMessageEvent event) {
        // Every registered screen receives this event. The message screen ignores it; any other
        // screen starts the message screen, and CLEAR_TOP with SINGLE_TOP reuses an existing one
        // in the task and closes the screens above it.
        if (!(this instanceof MyMessageActivity)) {
            Intent intent = new Intent(this, MyMessageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessage(AccountFrozenEvent event) {
        // Repeated freeze events while the dialog is open are ignored.
        if (dialog == null) {
            dialog = new DialogBuilder.Builder(this)
                    .setTitle("安全提示")
                    .setMessage("该账户涉嫌违规操作被暂时冻结，请点击下方按钮了解详情及处理。")
                    .setNegativeButton("取消", new DialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            dialog.dismiss();
                            // Clearing the reference lets a later event show the dialog again.
                            BaseActivity.this.dialog = null;

                        }
                    })
                    .setPositiveButton("去处理", new DialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            Bundle bundle = new Bundle();
                            // The URL comes from the stored help_wdbz preference, with an empty
                            // default, and type 3 is passed along to H5Activity.
                            bundle.putString("url", PreferenceStore.getInstance().getString("help_wdbz", ""));
                            bundle.putInt("type", 3);
                            launchActivity(H5Activity.class, bundle);
                            dialog.dismiss();
                            BaseActivity.this.dialog = null;
                        }
                    })
                    .show();
        }
    }


    public void launchActivity(Class<?> cls) {
        this.launchActivity(cls, null);
    }

    /**
     * 启动activity方法
     */
    public void launchActivity(Class<?> cls, Bundle bundle) {
        // The bundle's extras are copied onto the intent only when it is not null.
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void launchActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


}
