/*
 * Runs sign-in in two ways: a phone number with an SMS code, and a one-key login through the
 * UMVerify SDK whose token is exchanged with the server. Clicks arrive in onViewClicked.
 * sendSmsCode, login and loginWithYouMeng each set loginType and then post through HttpRequest
 * with this activity as the callback, so onSuccess knows which reply it is parsing. The one-key
 * path ends by passing the phone number returned by the server, with a fixed code, into the same
 * permission request and login() that the SMS path uses. A successful login saves the profile to
 * PreferenceStore, opens MainActivity, finishes this screen and posts two UserInfoEvents.
 */
package com.obvotix.midou.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.transition.Explode;
import android.transition.Transition;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.obvotix.midou.R;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.base.BaseApplication;
import com.obvotix.midou.base.BaseResponse;
import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.response.LoginResponse;
import com.obvotix.midou.response.YouMengResponse;
import com.obvotix.midou.util.DeviceInfoUtils;
import com.obvotix.midou.util.ToastHelper;
import com.obvotix.midou.util.VerifyCodeTimer;
import com.obvotix.midou.dialog.DialogBuilder;

import java.util.HashMap;
import java.util.List;

import event.UserInfoEvent;
import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Flipped by the agreement icon. The login button refuses to proceed while it is false, but
     * the one-key path reaches login() without checking it.
     */
    private boolean agreed = false;
    /**
     * Picks the onSuccess branch: 0 for the SMS-code reply, 1 for the login reply, 2 for the
     * one-key token exchange. It holds whichever request was started last, so any reply is parsed
     * by that request's branch.
     */
    private int loginType;
    private UMVerifyHelper umVerifyHelper;
    private UMTokenResultListener umTokenListener;
    /**
     * Set from a token callback whose code is "600000" and read by loginWithYouMeng.
     */
    private String ymToken;
    /**
     * phone and code are what login() sends. They come from the input fields on a button click, or
     * from the server reply in the one-key branch of onSuccess.
     */
    private String phone;
    private String code;

    /**
     * Besides returning the layout, it puts one-second Explode enter and exit transitions on the
     * window.
     */
    @Override
    protected int getLayoutId() {
        Transition enterTrans = new Explode().setDuration(1000);
        getWindow().setEnterTransition(enterTrans);

        Transition exitTrans = new Explode().setDuration(1000);
        getWindow().setExitTransition(exitTrans);
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
    }

    /**
     * Starts the one-key flow by itself after a two-second sleep on a new thread. If the sleep is
     * interrupted, startOneKeyLogin is not called.
     */
    @Override
    protected void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    startOneKeyLogin();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * Handles all six clicks that the binding class routes here.
     */
    @OnClick({R.id.iv_agree, R.id.tv_get_code, R.id.tv_login, R.id.tv_user_agreement, R.id.tv_privacy_agreement, R.id.tv_login_youmeng})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            // The icon shows the state being switched to. From false it sets icon_login_agreed,
            // then agreed becomes true.
            case R.id.iv_agree:
                if (agreed) {
                    ivAgree.setImageResource(R.mipmap.icon_login_agree);
                } else {
                    ivAgree.setImageResource(R.mipmap.icon_login_agreed);
                }
                agreed = !agreed;
                break;
            // Sending a code needs only a non-empty phone field. The agreement state is not
            // checked here.
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastHelper.showToastCenter("请输入手机号");
                    return;
                }
                sendSmsCode();
                break;
            case R.id.tv_login:
                // Checks run in order: click throttle, phone, code, agreement. The first one that
                // fails shows a toast where it has one and stops the click.
                if (!isNotFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastHelper.showToastCenter("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastHelper.showToastCenter("请输入验证码");
                    return;
                }
                if (!agreed) {
                    ToastHelper.showToastCenter("为了更好的为您服务，请勾选用户协议");
                    return;
                }
                // Copied into fields because login() runs later from the permission callback and
                // reads these fields, not the EditTexts.
                phone = etPhone.getText().toString();
                code = etCode.getText().toString();
                requestPhonePermission();
                break;
            // Both agreement links open H5Activity with a url and a type: 0 for the user
            // agreement, 1 for the privacy agreement.
            case R.id.tv_user_agreement:
                bundle = new Bundle();
                bundle.putString("url", ApiUrls.USER_AGREEMENT_URL);
                bundle.putInt("type", 0);
                launchActivity(H5Activity.class, bundle);
                break;
            case R.id.tv_privacy_agreement:
                bundle = new Bundle();
                bundle.putString("url", ApiUrls.PRIVACY_AGREEMENT_URL);
                bundle.putInt("type", 1);
                launchActivity(H5Activity.class, bundle);
                break;
            // Lets the user start the one-key flow again by hand.
            case R.id.tv_login_youmeng:
                startOneKeyLogin();
                break;
        }
    }

    /**
     * Asks for READ_PHONE_STATE and calls login() whether it is granted or denied. A denial only
     * adds a toast first, so login always goes ahead.
     */
    private void requestPhonePermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils.show("权限获取失败，部分功能将受影响");
                        login();
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        login();
                    }
                });

    }

    /**
     * Sends the phone, the stored "token" preference (empty when none is saved), the app id and
     * the channel id twice, once as a map and once as HttpParams, and both go to HttpRequest.post.
     * loginType 0 makes a code-200 reply start the countdown.
     */
    private void sendSmsCode() {
        loginType = 0;
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", etPhone.getText().toString());
        params.put("token", PreferenceStore.getInstance().getString("token", ""));
        params.put("app_id", ApiUrls.getAppId());
        params.put("chan_id", ApiUrls.getChannelId());
        HttpParams httpParams  = new HttpParams();
        httpParams.put("phone", etPhone.getText().toString());
        httpParams.put("token", PreferenceStore.getInstance().getString("token", ""));
        httpParams.put("app_id", ApiUrls.getAppId());
        httpParams.put("chan_id", ApiUrls.getChannelId());
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.post(ApiUrls.SEND_CODE_URL, params, httpParams,LoginActivity.this);
    }

    /**
     * Sends phone and code with the device identifiers from DeviceInfoUtils, os "1", the stored
     * token, app id and channel id. idfa and androidid go as empty strings. The map and the
     * HttpParams carry the same values.
     */
    private void login() {
        loginType = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("idfa", "");
        params.put("imei", DeviceInfoUtils.getImei(this));
        params.put("oaid", DeviceInfoUtils.getDeviceToken(BaseApplication.getInstance()));
        params.put("androidid", "");
        params.put("os", "1");
        params.put("token", PreferenceStore.getInstance().getString("token", ""));
        params.put("app_id", ApiUrls.getAppId());
        params.put("chan_id", ApiUrls.getChannelId());
        HttpParams httpParams  = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("code", code);
        httpParams.put("idfa","");
        httpParams.put("imei", DeviceInfoUtils.getImei(this));
        httpParams.put("oaid", DeviceInfoUtils.getDeviceToken(BaseApplication.getInstance()));
        httpParams.put("androidid", "");
        httpParams.put("os", "1");
        httpParams.put("token", PreferenceStore.getInstance().getString("token", ""));
        httpParams.put("app_id", ApiUrls.getAppId());
        httpParams.put("chan_id", ApiUrls.getChannelId());
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.post(ApiUrls.LOGIN_URL, params, httpParams,LoginActivity.this);
    }

    /**
     * Sends only the one-key token and os "1". Branch 2 of onSuccess reads the phone number from
     * the reply.
     */
    private void loginWithYouMeng() {
        loginType = 2;
        HashMap<String, String> params = new HashMap<>();
        params.put("ymtoken", ymToken);
        params.put("os", "1");
        HttpParams httpParams  = new HttpParams();
        httpParams.put("ymtoken", ymToken);
        httpParams.put("os", "1");
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.post(ApiUrls.YOUMENG_LOGIN_URL, params, httpParams,LoginActivity.this);
    }

    /**
     * Reads a string from the app's manifest meta-data. It returns "" when there is no
     * ApplicationInfo or meta-data bundle, or when the package lookup fails. A key missing from
     * the bundle yields null from Bundle.getString.
     */
    public String getMetaData(String key) {
        String value = "";
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (null == appInfo) return "";
            Bundle bundle = appInfo.metaData;
            if (null == bundle) return "";
            value = bundle.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.e("key=", key);
        return value;
    }

    /**
     * Each call builds a new token listener, gets the helper with it, configures the auth page and
     * asks for a login token with a 5000 ms timeout.
     */
    public void startOneKeyLogin() {
        umTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // Only code "600000" stores the token and starts the server exchange. Any
                    // other success code leads to no action.
                    if ("600001".equals(tokenRet.getCode())) {
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        ymToken = tokenRet.getToken();
                        loginWithYouMeng();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // The auth page is closed before the code is inspected. resetAuth runs after the
                // try block, so it runs even when parsing throws.
                umVerifyHelper.quitLoginPage();
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    if ("600015".equals(tokenRet.getCode())) {
                        ToastHelper.showToastCenter("请求超时,建议切换到其他登录方式");
                    }
                    if ("600007".equals(tokenRet.getCode())) {
                        ToastHelper.showToastCenter("SIM卡无法检测");
                    }
                    if ("700000".equals(tokenRet.getCode())) {
                    }
                    // 移动网络未开启或获取手机号失败时，提示跳转到网络设置
                    if ("600008".equals(tokenRet.getCode())
                            || "600012".equals(tokenRet.getCode())) {
                        // Shown for codes 600008 and 600012, with the title chosen by which one
                        // arrived. The positive button opens the data roaming settings screen and
                        // the negative one only shows a toast.
                        new DialogBuilder.Builder(LoginActivity.this)
                                .setTitle("600008".equals(tokenRet.getCode()) ? "移动网络未开启" : "获取手机号失败")
                                .setMessage("一键登录功能，请确保您的终端设备已经开启了4G网络（联通、移动支持3G网络，但可能会失败）。是否跳转至设置页面进行网络设置?")
                                .setPositiveButton("去设置", new DialogBuilder.DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, int position) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", new DialogBuilder.DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, int position) {
                                        ToastHelper.showToastCenter("请用账号密码登录");
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                resetAuth();
            }
        };
        // The SDK key is read from the manifest meta-data "UMENG_VERIFY". The listener is set
        // again after the UI is configured, just before the token request.
        umVerifyHelper = UMVerifyHelper.getInstance(this, umTokenListener);
        umVerifyHelper.setAuthSDKInfo(getMetaData("UMENG_VERIFY"));
        configAuthUi();
        umVerifyHelper.setAuthListener(umTokenListener);
        umVerifyHelper.getLoginToken(this, 5000);
    }


    /**
     * 清除授权回调、点击监听和自定义布局
     */
    private void resetAuth() {
        // Called after a token failure, on click code 700001, before parsing the server's one-key
        // reply, and in onDestroy. This clears the helper after each attempt.
        umVerifyHelper.setAuthListener(null);
        umVerifyHelper.setUIClickListener(null);
        umVerifyHelper.removeAuthRegisterViewConfig();
        umVerifyHelper.removeAuthRegisterXmlConfig();
    }

    /**
     * 授权页点击事件与界面配置
     */
    private void configAuthUi() {
        //清除老ui
        umVerifyHelper.removeAuthRegisterXmlConfig();
        // Registrations from an earlier attempt are removed before the new listener and config are
        // set, so a repeated startOneKeyLogin begins with none left over.
        umVerifyHelper.removeAuthRegisterViewConfig();
        // 授权页点击事件
        umVerifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // Only "700001" acts: it closes the auth page and resets the helper. Every other
                // code is ignored.
                switch (code) {
                    case "700000":
                        break;
                    case "700001":
                        umVerifyHelper.quitLoginPage();
                        resetAuth();
                        break;
                    case "700002":
                        break;
                    default:
                        break;
                }
            }
        });
        // 授权页UI配置
        UMAuthUIConfig uiConfig = new UMAuthUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavTextColor(Color.parseColor("#000000"))
                .setNavTextSize(16)
                .setNavText("一键登录")
                .setNavColor(Color.parseColor("#E50000"))
                .setNavReturnImgPath("close_dark")
                .setNavReturnImgWidth(30)
                .setNavReturnImgHeight(30)
                .setWebNavTextColor(Color.parseColor("#000000"))
                .setWebNavColor(Color.parseColor("#ffffff"))
                .setWebNavTextSize(16)
                .setLogoImgPath("2131558406")
                .setLogoHeight(60)
                .setLogoWidth(60)
                .setLogoOffsetY(40)
                .setNumFieldOffsetY(140)
                .setLogBtnHeight(40)
                .setLogBtnOffsetY(220)
                .setSwitchOffsetY(280)
                .setSwitchAccHidden(false)
                .setSwitchAccText("验证码登录")
                .setSwitchAccTextSize(13)
                .setSwitchAccTextColor(Color.parseColor("#999999"))
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#E50000"))
                .setSloganHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setAppPrivacyOne("《用户协议》", ApiUrls.USER_AGREEMENT_URL)
                .setAppPrivacyTwo("《隐私条款》", ApiUrls.PRIVACY_AGREEMENT_URL)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAuthPageActIn("fade_entry", "fade_entry")
                .setAuthPageActOut("fade_exit", "fade_exit")
                .setDialogHeight(500)
                .setDialogWidth(300)
                .setDialogAlpha(0.9f)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .create();
        //设置授权页样式
        umVerifyHelper.setAuthUIConfig(uiConfig);
    }

    @Override
    public void onSuccess(String response) {
        // The branch depends only on loginType, not on which URL the reply came from.
        switch (loginType) {
            case 0:
                // On code 200 it starts a VerifyCodeTimer on tvGetCode with 60000 ms total (1000 *
                // 60) and 1000 ms steps.
                if (new Gson().fromJson(response, BaseResponse.class).getCode() == 200) {
                    ToastHelper.showToastCenter("发送成功");
                    new VerifyCodeTimer(tvGetCode, 1000 * 60, 1000).start();
                }
                break;
            case 1:
                try {
                    LoginResponse resp = new Gson().fromJson(response, LoginResponse.class);
                    // Codes 200 and 3 are both accepted. Each profile field is saved as "" when
                    // null, so later reads of these keys return a string. A reply without data
                    // throws, and the catch leaves the user on this screen.
                    if (resp.getCode() == 200||resp.getCode()==3) {
                        PreferenceStore.getInstance().putString("login_name", resp.getData().getInfo().getName() == null ? "" : resp.getData().getInfo().getName());
                        PreferenceStore.getInstance().putString("login_phone", resp.getData().getInfo().getPhone() == null ? "" : resp.getData().getInfo().getPhone());
                        PreferenceStore.getInstance().putString("login_sex", resp.getData().getInfo().getSex() == null ? "" : resp.getData().getInfo().getSex());
                        PreferenceStore.getInstance().putString("login_introduce", resp.getData().getInfo().getIntroduce() == null ? "" : resp.getData().getInfo().getIntroduce());
                        PreferenceStore.getInstance().putString("login_school", resp.getData().getInfo().getSchool() == null ? "" : resp.getData().getInfo().getSchool());
                        PreferenceStore.getInstance().putString("login_age", resp.getData().getInfo().getAge() == null ? "" : resp.getData().getInfo().getAge());
                        PreferenceStore.getInstance().putString("login_image", resp.getData().getInfo().getImage() == null ? "" : resp.getData().getInfo().getImage());
                        PreferenceStore.getInstance().putString("login_token", resp.getData().getToken() == null ? "" : resp.getData().getToken());
                        // The order is: open MainActivity, finish this activity, then post the
                        // image event (type 0) and the phone event (type 1).
                        launchActivity(MainActivity.class);
                        ActivityStack.finishActivity(LoginActivity.this);
                        EventBus.getDefault().post(new UserInfoEvent(0, resp.getData().getInfo().getImage() == null ? "" : resp.getData().getInfo().getImage()));
                        EventBus.getDefault().post(new UserInfoEvent(1, resp.getData().getInfo().getPhone() != null ? resp.getData().getInfo().getPhone() : ""));
                    } else {
                        ToastHelper.showToastCenter(resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    // The auth page is closed and the helper reset before the reply is parsed, so
                    // a reply without code 200 also leaves no auth page open.
                    umVerifyHelper.quitLoginPage();
                    resetAuth();
                    YouMengResponse resp = new Gson().fromJson(response, YouMengResponse.class);
                    if (resp.getCode() == 200) {
                        // The server's phone number and the fixed code "111111" feed the normal
                        // login. login() sets loginType to 1, so its reply takes branch 1.
                        phone = resp.getData().getPhone();
                        code = "111111";
                        requestPhonePermission();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Failures for any loginType are only written to the log. No toast appears and the timer does
     * not start.
     */
    @Override
    public void onFailure(String error) {
        Log.e("sujd****", "---" + error);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // umVerifyHelper is non-null only once startOneKeyLogin has run, so cleanup is skipped if
        // the one-key flow never started.
        if(umVerifyHelper != null) {
            umVerifyHelper.quitLoginPage();
            resetAuth();
        }
    }
}
