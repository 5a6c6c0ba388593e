// Stand-in for Umeng one-tap sign-in (com.umeng.umverify), a carrier sign-in service that is not
// rebuilt. This host has no carrier network, so a token request fails with 600008 (mobile network
// off), answered on the main thread; only a test's own call to answerTokenForTest makes it answer a
// token ("umverify:" and the phone), code 600000.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    private static String testToken;
    private UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public static void answerTokenForTest(String phone) {
        testToken = phone == null ? null : "umverify:" + phone;
    }

    public void setAuthSDKInfo(String info) {
    }

    /**
     * Nothing is reported here; the SDK answers through the token listener.
     */
    public void checkEnvAvailable(int type) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void quitLoginPage() {
    }

    /**
     * The timeout is ignored and the answer is posted at once. The SDK fails a request that runs
     * past the timeout.
     */
    public void getLoginToken(Context context, int timeout) {
        final UMTokenResultListener target = listener;
        final String token = testToken;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                if (token != null) {
                    target.onTokenSuccess("{\"code\":\"600000\",\"token\":\"" + token + "\"}");
                } else {
                    target.onTokenFailed("{\"code\":\"600008\",\"msg\":\"mobile network is off\"}");
                }
            }
        });
    }
}
