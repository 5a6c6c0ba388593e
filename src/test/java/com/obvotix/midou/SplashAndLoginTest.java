/*
 * Robolectric tests of the splash and login screens: the agreement dialog, the splash countdown
 * and its skip, and a device upload that fails offline. They also cover SMS login with its
 * code-button countdown and input checks, and one-tap login with and without a token from
 * UMVerifyHelper. Time is advanced with idleFor, and each screen a tap starts is read from the
 * activity's Robolectric shadow. State shared between tests, namely a logger handler and the
 * one-tap answer, is undone in finally blocks.
 */
package com.obvotix.midou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.ui.LoginActivity;
import com.obvotix.midou.ui.MainActivity;
import com.obvotix.midou.ui.StartActivity;
import com.umeng.umverify.UMVerifyHelper;

import org.junit.Test;

import agreement.AgreementHelper;

public class SplashAndLoginTest extends AppTest {

    @Test
    public void agreeingRegistersTheDeviceThenCountsDownToLogin() {
        StartActivity splash = agreeAndRegister();
        assertTrue(AgreementHelper.isAgreed(splash));
        assertFalse(PreferenceStore.getInstance().getString("uid", "").isEmpty());
        // After 1000 ms the label reads 2s, and 3000 ms more are enough for the countdown to open
        // LoginActivity and finish the splash.
        idleFor(1000);
        assertEquals("2s", ((TextView) splash.findViewById(R.id.tv_time)).getText().toString());
        idleFor(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingLeavesTheApp() {
        StartActivity splash = start(StartActivity.class, null);
        // The dialog is found by its 同意并继续 text, and its negative button must finish the splash
        // without storing consent.
        clickDialog(dialogOf(splash, "同意并继续"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertFalse(AgreementHelper.isAgreed(splash));
    }

    @Test
    public void skipGoesToMainWhenLoggedIn() {
        StartActivity splash = agreeAndRegister();
        PreferenceStore.getInstance().putString("login_token", "t");
        splash.findViewById(R.id.tv_start).performClick();
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // The 3000 ms wait outlasts the countdown, so a null next intent shows that the skip
        // cancelled it.
        idleFor(3000);
        assertNull("the countdown opened another screen", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aFailedDeviceUploadStillCountsDownToLogin() {
        StartActivity splash = start(StartActivity.class, null);
        clickDialog(dialogOf(splash, "同意并继续"), DialogInterface.BUTTON_POSITIVE);
        // With the network cut, the upload must fail with the 请求失败 toast, and the countdown must
        // still open LoginActivity after a further 4000 ms.
        offline(() -> {
            idleFor(3000);
            waitFor(() -> "请求失败".equals(toast()));
            idleFor(4000);
            assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        });
    }

    @Test
    public void smsLoginStoresTheProfileAndOpensMainAndLogsNoBodies() {
        agreeAndRegister();
        // java.util.logging shares loggers by name, so anything logged under OkGo during the login
        // is copied into the byte buffer.
        java.util.logging.Logger log = java.util.logging.Logger.getLogger("OkGo");
        java.io.ByteArrayOutputStream logged = new java.io.ByteArrayOutputStream();
        java.util.logging.StreamHandler handler = new java.util.logging.StreamHandler(logged, new java.util.logging.SimpleFormatter());
        log.addHandler(handler);
        try {
            LoginActivity login = login("13800001111");
            assertEquals("13800001111", PreferenceStore.getInstance().getString("login_phone", ""));
            next(login, MainActivity.class);
            // StreamHandler buffers its output, so it must be flushed before the buffer is read.
            handler.flush();
            // contains("") is always true, so this check also fails when no token was stored at
            // all.
            assertFalse("a token was logged", logged.toString().contains(PreferenceStore.getInstance().getString("login_token", "")));
        } finally {
            // Removing the handler in finally stops it from collecting output in later tests, even
            // when an assertion fails.
            log.removeHandler(handler);
        }
    }

    @Test
    public void sendingACodeCountsDownOnTheButton() {
        agreeAndRegister();
        LoginActivity login = start(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800002222");
        login.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> "发送成功".equals(toast()));
        TextView button = login.findViewById(R.id.tv_get_code);
        // The button stays disabled through the countdown, and advancing 60 000 ms must restore
        // its text and enable it.
        assertFalse(button.isEnabled());
        idleFor(60_000);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void loginRefusesEmptyFieldsUnagreedTermsAndAWrongCode() {
        agreeAndRegister();
        LoginActivity login = start(LoginActivity.class, null);
        TextView phone = login.findViewById(R.id.et_phone);
        TextView code = login.findViewById(R.id.et_code);
        // This tap comes before any phone is typed, so it is refused and no code is sent. The
        // 000000 typed later therefore cannot match.
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入手机号", toast());
        // Each later tap clears one refusal and meets the next, in order: phone, code, then the
        // unticked agreement.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入手机号", toast());
        phone.setText("13800003333");
        pause();
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入验证码", toast());
        code.setText("000000");
        pause();
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("为了更好的为您服务，请勾选用户协议", toast());
        login.findViewById(R.id.iv_agree).performClick();
        shadowOf(login.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        pause();
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("", PreferenceStore.getInstance().getString("login_token", ""));
    }

    @Test
    public void oneTapLoginFailsWithoutACarrierNetwork() {
        agreeAndRegister();
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.tv_login_youmeng).performClick();
        idleFor(100);
        assertNotNull(dialogOf(login, "去设置"));
        assertEquals("", PreferenceStore.getInstance().getString("login_token", ""));
    }

    @Test
    public void oneTapLoginWithATokenLogsInItsPhone() {
        agreeAndRegister();
        // The one-tap helper is set to answer with a token for this phone. The finally block sets
        // it back to null, so later tests get no token, as in the no-network case.
        UMVerifyHelper.answerTokenForTest("13800004444");
        try {
            LoginActivity login = start(LoginActivity.class, null);
            shadowOf(login.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
            login.findViewById(R.id.tv_login_youmeng).performClick();
            waitFor(() -> !PreferenceStore.getInstance().getString("login_token", "").isEmpty());
            assertEquals("13800004444", PreferenceStore.getInstance().getString("login_phone", ""));
        } finally {
            UMVerifyHelper.answerTokenForTest(null);
        }
    }
}
