/*
 * Runs the splash screen. On first launch it shows an agreement dialog and starts app services
 * only after agreement. It then stores a default city and schedules a device-info upload, which is
 * the only step taken when agreement was given earlier. The upload's reply, success or failure,
 * starts a countdown that ticks each second and then opens LoginActivity or MainActivity,
 * depending on the stored login_token. The skip button cancels the pending tick and navigates at
 * once. The back key is swallowed.
 */
package com.obvotix.midou.ui;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import agreement.AgreementHelper;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.wang.avi.AVLoadingIndicatorView;
import com.obvotix.midou.R;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.base.BaseApplication;
import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.dialog.DialogBuilder;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.GetTokenResponse;
import com.obvotix.midou.util.AppManager;
import com.obvotix.midou.util.DeviceInfoUtils;
import com.obvotix.midou.util.ToastHelper;

import java.util.HashMap;

public class StartActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    /**
     * Example: starting at 2, the first tick shows "2s" and leaves 1, the second shows "1s" and
     * leaves 0, and the third navigates, about three seconds after startCountdown.
     */
    private int countdownSeconds = 2;//剩余时间

    /**
     * Created with no Looper, so it is bound to the main thread that builds the activity, and its
     * messages may update views.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 100 are handled, and both the countdown and the skip button
            // use that value.
            if (msg.what == 100) {
                // Any value of 0 or below takes the navigate branch.
                if (countdownSeconds > 0) {
                    tv_time.setText(countdownSeconds + "s");
                    countdownSeconds--;
                    countdownHandler.sendEmptyMessageDelayed(100, 1000);
                } else {
                    if (TextUtils.isEmpty(PreferenceStore.getInstance().getString("login_token", ""))) {
                        // LoginActivity opens with a scene transition, while MainActivity uses
                        // launchActivity.
                        startActivity(new Intent(StartActivity.this, LoginActivity.class), ActivityOptions.makeSceneTransitionAnimation(StartActivity.this).toBundle());
                    } else {
                        launchActivity(MainActivity.class);
                    }
                    // The splash is finished after navigating, so back from the next screen does
                    // not return here.
                    ActivityStack.finishActivity(StartActivity.this);
                }
            }
        }
    };

    /**
     * 检查隐私协议是否已同意
     */
    private void checkPrivacyAgreement() {
        // AgreementHelper keeps the agreed flag across launches, so the dialog shows only until
        // the user agrees once.
        if (!AgreementHelper.isAgreed(this)) {
            // 首次启动，显示隐私协议弹窗
            String message = getPrivacyMessage();
            new DialogBuilder.Builder(this)
                    .setTitle("用户协议与隐私协议")
                    .setMessage(message)
                    .setPositiveButton("同意并继续", new DialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            dialog.dismiss();
                            // The flag is saved before the services start, so a later launch takes
                            // the other branch.
                            AgreementHelper.setAgreed(StartActivity.this, true);
                            
                            // 在用户同意后才初始化敏感功能
                            BaseApplication.getInstance().initDeviceId();
                            BaseApplication.getInstance().initDatabaseAndNetwork();
                            BaseApplication.getInstance().initUmeng();
                            BaseApplication.getInstance().initCrashReport();
                            
                            PreferenceStore.getInstance().putString("location_city", "北京市");
                            // The upload is scheduled only after agreeing. Refusing exits the app,
                            // so no device info is sent.
                            postDeviceInfo("北京市");
                        }
                    })
                    .setNegativeButton("不同意", new DialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            // 用户不同意，退出应用
                            AppManager.getInstance().exitApp();
                        }
                    })
                    .show();
        } else {
            // 已经同意过协议，直接上传信息
            PreferenceStore.getInstance().putString("location_city", "北京市");
            postDeviceInfo("北京市");
        }
    }

    public void startCountdown() {
        // The first tick fires one second from now. The skip button gets its listener only here,
        // so it does nothing before the upload's reply.
        countdownHandler.sendEmptyMessageDelayed(100, 1000);
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotFastClick()) {
                    // The pending tick is removed, so the countdown opens no second screen.
                    countdownSeconds = -1;
                    countdownHandler.removeMessages(100);
                    if (TextUtils.isEmpty(PreferenceStore.getInstance().getString("login_token", ""))) {
                        launchActivity(LoginActivity.class);
                    } else {
                        launchActivity(MainActivity.class);
                    }
                    ActivityStack.finishActivity(StartActivity.this);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // 在启动时检查隐私协议
        checkPrivacyAgreement();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(String data) {
        try {
            Gson gson = new Gson();
            GetTokenResponse response = gson.fromJson(data, GetTokenResponse.class);
            // The token and uid are saved before the countdown starts, so the next screen can use
            // them. If data or userInfos is missing, a toast shows and the countdown starts anyway.
            PreferenceStore.getInstance().putString("token", response.getData().getToken());
            // The id is turned into a string by concatenation before it is stored.
            PreferenceStore.getInstance().putString("uid", response.getData().getUserInfos().getId() + "");


            tv_time.setVisibility(View.VISIBLE);
            startCountdown();
        } catch (Exception e) {
            ToastHelper.showToastCenter("解析出错");
            tv_time.setVisibility(View.VISIBLE);
            startCountdown();
        }
    }

    /**
     * 获取隐私协议消息
     */
    private String getPrivacyMessage() {
        // Builds HTML markup with br line breaks and anchor links to the user-agreement and
        // privacy URLs.
        return "感谢您选择" + getResources().getString(R.string.app_name) + "!<br>"
                + "我们非常重视您的个人信息和隐私保护。<br>"
                + "为了更好地保障您的个人权益,在您使用我们的产品前,请务必审慎阅读<a href=\"" + ApiUrls.USER_AGREEMENT_URL + "\">《用户协议》</a>与<a href=\"" + ApiUrls.PRIVACY_AGREEMENT_URL + "\">《隐私协议》</a>内的所有条款"
                + "您点击同意并继续的行为即表示您已阅读完毕并同意以上协议的全部内容。<br>"
                + "如您同意以上协议内容,请点击同意并继续,开始我们的产品和服务!";
    }

    /**
     * 上传设备信息
     */
    private void postDeviceInfo(String city) {
        // The request is built 3000 ms later on the main thread, so the device values are read
        // when it runs, not when it is scheduled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> paramsMap = new HashMap<>();
                // androidid, phone, user_id and idfa are sent empty, os is fixed at "1", and area
                // is the city argument.
                paramsMap.put("imei", DeviceInfoUtils.getImei(StartActivity.this));
                paramsMap.put("androidid", "");
                paramsMap.put("phone", "");
                paramsMap.put("chan_id", ApiUrls.getChannelId());
                paramsMap.put("app_id", ApiUrls.getAppId());
                paramsMap.put("oaid", DeviceInfoUtils.getDeviceToken(BaseApplication.getInstance()));
                paramsMap.put("ua", DeviceInfoUtils.getUserAgent());
                paramsMap.put("ua2", DeviceInfoUtils.getWebUserAgent(StartActivity.this));
                paramsMap.put("ip", DeviceInfoUtils.getIp(StartActivity.this));

                paramsMap.put("pv", DeviceInfoUtils.getPv());
                paramsMap.put("pe", DeviceInfoUtils.getPe());
                paramsMap.put("pt", DeviceInfoUtils.getPt());

                paramsMap.put("os", "1");
                paramsMap.put("user_id", "");
                paramsMap.put("idfa", "");
                paramsMap.put("area", city);//上传地址

                // Holds the same keys and values as paramsMap, and both go to post.
                HttpParams params = new HttpParams();
                params.put("imei", DeviceInfoUtils.getImei(StartActivity.this));
                params.put("androidid", "");
                params.put("phone", "");
                params.put("chan_id", ApiUrls.getChannelId());
                params.put("app_id", ApiUrls.getAppId());
                params.put("oaid", DeviceInfoUtils.getDeviceToken(BaseApplication.getInstance()));
                params.put("ua", DeviceInfoUtils.getUserAgent());
                params.put("ua2", DeviceInfoUtils.getWebUserAgent(StartActivity.this));
                params.put("ip", DeviceInfoUtils.getIp(StartActivity.this));

                params.put("pv", DeviceInfoUtils.getPv());
                params.put("pe", DeviceInfoUtils.getPe());
                params.put("pt", DeviceInfoUtils.getPt());

                params.put("os", "1");
                params.put("user_id", "");
                params.put("idfa", "");
                params.put("area", city);

                HttpRequest httpRequest = new HttpRequest();
                // This activity is the callback, so either reply starts the countdown.
                httpRequest.post(ApiUrls.DEVICE_INFO_URL, paramsMap, params, StartActivity.this);
            }
        }, 3000);
    }

    @Override
    public void onFailure(String data) {
        ToastHelper.showToastCenter("请求失败");
        // The countdown starts anyway, so the splash is not left for good; the next launch
        // uploads the device info again.
        tv_time.setVisibility(View.VISIBLE);
        startCountdown();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so it cannot close the splash.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
