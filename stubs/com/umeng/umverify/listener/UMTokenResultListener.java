// Stand-in for Umeng one-tap sign-in's token listener (com.umeng.umverify), a sign-in service.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
