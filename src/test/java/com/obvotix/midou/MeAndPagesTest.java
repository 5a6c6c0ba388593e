/*
 * Exercises the "me" tab and the pages reached from it or from the login and detail screens: the
 * profile form with its avatar upload, the collection and sign-up lists, the titled web pages, the
 * big picture viewer and the dialog shown for a frozen account. Each test registers the device
 * first, through a login or on its own, and then checks the outcome through toasts, stored
 * preferences, titles and started intents.
 */
package com.obvotix.midou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.dialog.PhotoSourceDialog;
import com.obvotix.midou.fragment.MyFragment;
import com.obvotix.midou.ui.CooperationActivity;
import com.obvotix.midou.ui.DetailActivity;
import com.obvotix.midou.ui.H5Activity;
import com.obvotix.midou.ui.HelpCenterActivity;
import com.obvotix.midou.ui.LoginActivity;
import com.obvotix.midou.ui.MainActivity;
import com.obvotix.midou.ui.MyCollectActivity;
import com.obvotix.midou.ui.MyContactActivity;
import com.obvotix.midou.ui.MyMessageActivity;
import com.obvotix.midou.ui.ShowBigPicActivity;
import com.obvotix.midou.ui.StartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MeAndPagesTest extends AppTest {

    /**
     * Reads the shared title bar's text view.
     */
    private static String title(android.app.Activity page) {
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void enter(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    @Test
    public void profileUploadsAnAvatarAndSavesAfterItsChecks() throws Exception {
        MainActivity main = loggedInMain("13800020001");
        View me = main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).getView();
        // The tab shows the phone number the test logged in with.
        assertEquals("13800020001", ((TextView) me.findViewById(R.id.tv_phone)).getText().toString());
        // Lets the splash timers run out, destroys the screens that finished meanwhile and clears
        // started intents, so next() reads only the profile screen.
        idleFor(3000);
        destroyFinished();
        drainStarted();
        tap(me.findViewById(R.id.ll_profile));
        MyMessageActivity profile = next(main, MyMessageActivity.class);
        // A single tap must start exactly one profile screen.
        assertNull("one tap started another profile screen", shadowOf(main).getNextStartedActivity());
        tap(profile.findViewById(R.id.iv_head));
        // The avatar tap shows the photo source dialog as the latest one; the cast fails if
        // another dialog came after it.
        PhotoSourceDialog source = (PhotoSourceDialog) ShadowDialog.getLatestDialog();
        pause();
        ArrayList<View> album = new ArrayList<>();
        source.getWindow().getDecorView().findViewsWithText(album, "相册", View.FIND_VIEWS_WITH_TEXT);
        // The album option is found by its text; the listener called at the save step below is
        // whatever the selector config holds at that point.
        album.get(0).performClick();
        File picture = new File(profile.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{9, 8, 7});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);

        View form = profile.getWindow().getDecorView();
        pause();
        // Each save tap reports the first empty field, in the order name, age, school, intro, so
        // one field is filled per step.
        tap(form.findViewById(R.id.tv_save));
        assertEquals("请填写名字", toast());
        enter(form, R.id.et_name, "小米");
        tap(form.findViewById(R.id.tv_save));
        assertEquals("请填写年龄", toast());
        enter(form, R.id.et_age, "20");
        tap(form.findViewById(R.id.tv_save));
        assertEquals("请填学校", toast());
        enter(form, R.id.et_school, "北京大学");
        tap(form.findViewById(R.id.tv_save));
        assertEquals("请填写简介", toast());
        enter(form, R.id.et_content, "周末有空");
        // Saved while the avatar's upload has no reply yet: each reply is taken as its own.
        synchronized (api) {
            // The picked avatar is delivered and save is tapped inside the block, before the
            // upload has a reply.
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
            tap(form.findViewById(R.id.tv_save));
        }
        // Waits until the stored image holds the uploaded file's path and the profile screen has
        // closed.
        waitFor(() -> PreferenceStore.getInstance().getString("login_image", "").contains("/files/") && profile.isFinishing());
        assertEquals("小米", PreferenceStore.getInstance().getString("login_name", ""));
        // The sex is never entered on the form, yet "2" is expected in the store after saving.
        assertEquals("2", PreferenceStore.getInstance().getString("login_sex", ""));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void myCollectionsAndSignUpsListTheirJobs() {
        MainActivity main = loggedInMain("13800020002");
        MyCollectActivity collections = start(MyCollectActivity.class, null);
        // Before anything is collected, the empty-state view shows.
        waitFor(() -> collections.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        Bundle extras = new Bundle();
        extras.putString("job_id", "108");
        DetailActivity detail = start(DetailActivity.class, extras);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_job_title)).getText().length() > 0);
        detail.findViewById(R.id.iv_right).performClick();
        waitFor(() -> "已收藏".equals(toast()));
        // The same permissions that signUp grants, held before the join tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pause();
        detail.findViewById(R.id.tv_join).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // A new collections screen loads the list again, now holding the one collected job.
        MyCollectActivity again = start(MyCollectActivity.class, null);
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        // Clears the chat started by the join, so next() reads the intent of the row tap.
        drainStarted();
        clickRow(again.findViewById(R.id.recyclerView), 0);
        assertEquals("108", next(again, DetailActivity.class).getIntent().getStringExtra("job_id"));
        MyContactActivity signUps = start(MyContactActivity.class, null);
        // The sign-ups list shows the title of the job joined above.
        waitFor(() -> texts(signUps.getWindow().getDecorView()).contains("仓库分拣员"));
    }

    @Test
    public void pagesOpenWithTheirTitles() {
        MainActivity main = loggedInMain("13800020003");
        LoginActivity login = start(LoginActivity.class, null);
        drainStarted();
        tap(login.findViewById(R.id.tv_privacy_agreement));
        H5Activity privacy = next(login, H5Activity.class);
        assertEquals("隐私协议", title(privacy));
        // The privacy page loads its url into the WebView; the shadow records the last url loaded.
        assertTrue(shadowOf(((android.webkit.WebView) privacy.findViewById(R.id.webView))).getLastLoadedUrl().endsWith("page/privacy"));

        HelpCenterActivity help;
        // The topic is tapped inside the block, before the help links have a reply.
        synchronized (api) {
            help = start(HelpCenterActivity.class, null);
            pause();
            help.findViewById(R.id.tv1).performClick();
        }
        // A topic tapped before its link arrives opens nothing.
        assertNull("a topic opened before its link came", shadowOf(help).getNextStartedActivity());
        assertEquals("帮助中心", title(help));
        idleFor(100);
        // Each try waits out the throttle and taps again, until the links reply lets the topic
        // open.
        waitFor(() -> {
            pause();
            tap(help.findViewById(R.id.tv4));
            return shadowOf(help).peekNextStartedActivity() != null;
        });
        H5Activity faq = next(help, H5Activity.class);
        assertEquals("详情", title(faq));
        assertTrue(faq.getIntent().getStringExtra("url").endsWith("page/cmgl"));

        Bundle extras = new Bundle();
        extras.putString("job_id", "101");
        DetailActivity detail = start(DetailActivity.class, extras);
        pause();
        // The rights row of the detail page opens the appeal rules page.
        tap(detail.findViewById(R.id.rl_my_wdbz));
        H5Activity rights = next(detail, H5Activity.class);
        assertEquals("申诉规则", title(rights));
        assertTrue(rights.getIntent().getStringExtra("url").endsWith("page/wdbz"));

        CooperationActivity cooperation = start(CooperationActivity.class, null);
        assertEquals("商务合作请发邮件至 bd@midou.example", ((TextView) cooperation.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void bigPictureSavesOnLongPressAndClosesOnTap() {
        agreeAndRegister();
        Bundle extras = new Bundle();
        // The picture is a file served by the API server.
        extras.putString("pic", api.getBaseUrl() + "files/qrcode.png");
        ShowBigPicActivity big = start(ShowBigPicActivity.class, extras);
        big.findViewById(R.id.iv_big).performLongClick();
        idleFor(100);
        ShadowActivity.PermissionsRequest asked = shadowOf(big).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The test delivers the permission result itself; a new int array is all zeros, which
        // equals PERMISSION_GRANTED for every permission.
        big.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        waitFor(() -> "图片已保存到相册".equals(toast()));
        // A plain tap closes the viewer.
        big.findViewById(R.id.iv_big).performClick();
        assertTrue(big.isFinishing());
    }

    @Test
    public void aFrozenAccountGetsTheDialogThatOpensTheAppealRules() {
        // The splash is kept so that it can be checked for the dialog below.
        StartActivity splash = agreeAndRegister();
        // A guest main screen fetches the help links; the test waits until "help_wdbz" is stored,
        // then finishes and destroys that screen.
        MainActivity guest = start(MainActivity.class, null);
        waitFor(() -> !PreferenceStore.getInstance().getString("help_wdbz", "").isEmpty());
        guest.finish();
        idleFor(3000);
        destroyFinished();
        // Logging in with this number is expected to bring up the "去处理" dialog.
        LoginActivity login = login("13900000003");
        waitFor(() -> dialogOf(login, "去处理") != null);
        // Only the live login screen may show the dialog, not the finished splash or guest screen.
        assertNull("a finished screen shows the dialog", dialogOf(splash, "去处理"));
        assertNull("a finished screen shows the dialog", dialogOf(guest, "去处理"));
        drainStarted();
        // The positive button opens the appeal rules page, with a url ending in "page/wdbz".
        clickDialog(dialogOf(login, "去处理"), DialogInterface.BUTTON_POSITIVE);
        H5Activity appeal = next(login, H5Activity.class);
        assertEquals("申诉规则", title(appeal));
        assertTrue(appeal.getIntent().getStringExtra("url").endsWith("page/wdbz"));
    }
}
