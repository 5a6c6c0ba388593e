/*
 * Drives the job detail screen and the chat room it opens, through the app's real screens and the
 * API server that AppTest starts. Helpers open a detail page and wait for its reply, sign up from
 * it to reach the chat, and copy the chat list's adapter data. The tests then check the outcome
 * through views, toasts, intents that screens started and the chat message table of the database.
 */
package com.obvotix.midou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvotix.midou.base.BaseApplication;
import com.obvotix.midou.chat.ChatRoomActivity;
import com.obvotix.midou.chat.bean.MsgType;
import com.obvotix.midou.db.ChatMessageEntityDao;
import com.obvotix.midou.fragment.MessageFragment;
import com.obvotix.midou.ui.DetailActivity;
import com.obvotix.midou.ui.H5Activity;
import com.obvotix.midou.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import message.ChatMessage;

public class DetailAndChatTest extends AppTest {

    /**
     * Passes the id as the "job_id" extra and returns only once the title view has text, that is
     * once the detail reply has been applied on the main looper.
     */
    private static DetailActivity detail(String jobId) {
        Bundle extras = new Bundle();
        extras.putString("job_id", jobId);
        DetailActivity detail = start(DetailActivity.class, extras);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_job_title)).getText().length() > 0);
        return detail;
    }

    /** Signs up for the job on its detail page and opens the chat that it starts. */
    private static ChatRoomActivity signUp(String jobId) {
        // These permissions are granted before the join tap, so a permission check on the way into
        // the chat finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DetailActivity detail = detail(jobId);
        // Lets the one-second click throttle pass, since the login clicked shortly before; without
        // it the join tap could be dropped.
        pause();
        // Clears intents started earlier so that next() below reads the one the join tap starts.
        drainStarted();
        detail.findViewById(R.id.tv_join).performClick();
        // The join reply comes from OkHttp's threads, so this polls the looper until the detail
        // screen has started an activity; next() then asserts that it is the chat room.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return next(detail, ChatRoomActivity.class);
    }

    private static ArrayList<ChatMessage> messages(ChatRoomActivity chat) {
        // Copies the adapter's list at call time, so messages added later do not change the list a
        // test already holds.
        return new ArrayList<>(((com.chad.library.adapter.base.BaseQuickAdapter<ChatMessage, ?>) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter()).getData());
    }

    @Test
    public void detailCollectsUncollectsAndRecommends() {
        loggedInMain("13800010001");
        DetailActivity detail = detail("101");
        // The money and requirement texts come from the server's reply for job 101.
        assertEquals("150元/天", ((TextView) detail.findViewById(R.id.tv_job_money)).getText().toString());
        assertEquals("性别：不限", ((TextView) detail.findViewById(R.id.tv_job_requirement)).getText().toString());
        // The right-hand icon toggles: the first tap collects and the second uncollects, and each
        // waits for its toast because the reply is asynchronous.
        detail.findViewById(R.id.iv_right).performClick();
        waitFor(() -> "已收藏".equals(toast()));
        detail.findViewById(R.id.iv_right).performClick();
        waitFor(() -> "取消收藏".equals(toast()));
        // The first recommended row starts the detail of job 102; the intent is only read here,
        // never opened.
        clickRow(detail.findViewById(R.id.rv_recommend), 0);
        assertEquals("102", shadowOf(detail).getNextStartedActivity().getStringExtra("job_id"));

        // Join and collect tapped before the detail reply: join waits for it, and each reply is
        // taken as the answer to its own request.
        Bundle extras = new Bundle();
        extras.putString("job_id", "103");
        // Lets the throttle pass so that both early taps below are handled.
        pause();
        DetailActivity early;
        // tap() idles the looper before and after each click, so both click handlers have run
        // before this block ends and the page's detail reply is taken in.
        synchronized (api) {
            early = start(DetailActivity.class, extras);
            tap(early.findViewById(R.id.tv_join));
            tap(early.findViewById(R.id.iv_right));
        }
        // Waits for the collect toast and the title together, since the two replies can arrive in
        // either order.
        waitFor(() -> "已收藏".equals(toast()) && ((TextView) early.findViewById(R.id.tv_job_title)).getText().length() > 0);
        // The title must be job 103's, showing that the detail reply was not mixed up with the
        // join or collect reply.
        assertEquals("活动促销员", ((TextView) early.findViewById(R.id.tv_job_title)).getText().toString());
    }

    @Test
    public void anUnknownJobIsRefusedAndClosed() {
        // Registers the device without logging in; job 999 is then answered with the "岗位不存在" toast
        // and the page closes.
        agreeAndRegister();
        Bundle extras = new Bundle();
        extras.putString("job_id", "999");
        DetailActivity detail = start(DetailActivity.class, extras);
        waitFor(() -> "岗位不存在".equals(toast()));
        // Checks isFinishing rather than destroyed, because screens here are only destroyed
        // through destroyFinished.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void signUpOpensTheChatWithTheJobAndContactCards() {
        loggedInMain("13800010002");
        ChatRoomActivity chat = signUp("101");
        ArrayList<ChatMessage> messages = messages(chat);
        // The chat opened by sign-up starts with exactly two cards: the job at index 0, then the
        // contact at index 1.
        assertEquals(2, messages.size());
        assertEquals(MsgType.TEXT_WORK, messages.get(0).getMsgType());
        assertEquals(MsgType.TEXT_PHONE, messages.get(1).getMsgType());
        // texts() gathers the visible text of the whole window, so this checks what the cards
        // actually show.
        String screen = texts(chat.getWindow().getDecorView());
        assertTrue(screen, screen.contains("餐厅服务员") && screen.contains("150元/天") && screen.contains("电话：13800000101"));
        // Opening job 101 again after sign-up shows the sign-up count.
        assertTrue(texts(detail("101").getWindow().getDecorView()).contains("已报名1个"));
    }

    @Test
    public void aSentTextIsSavedAndShownAgainFromTheMessagesTab() {
        MainActivity main = loggedInMain("13800010003");
        ChatRoomActivity chat = signUp("104");
        ((TextView) chat.findViewById(R.id.et_content)).setText("你好，还招人吗");
        // Typing text makes the send button visible.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
        chat.findViewById(R.id.btn_send).performClick();
        // The sent text is appended after the two cards, at index 2, with direction "right".
        assertEquals("right", messages(chat).get(2).getDirection());
        // Three rows for job 104, namely the two cards plus the sent text, show that the cards are
        // stored too.
        assertEquals(3, BaseApplication.getDaoSession().getChatMessageDao().queryBuilder().where(ChatMessageEntityDao.Properties.JobId.eq("104")).count());
        tap(main.findViewById(R.id.ll_main_message));
        // The messages tab is found by its fragment tag, the class name.
        View tab = main.getSupportFragmentManager().findFragmentByTag(MessageFragment.class.getName()).getView();
        waitFor(() -> texts(tab).contains("你好，还招人吗"));
        // The fragment starts the chat through the main activity, which is why next() reads it
        // from main.
        clickRow(tab.findViewById(R.id.rv_message), 0);
        ChatRoomActivity again = next(main, ChatRoomActivity.class);
        String screen = texts(again.getWindow().getDecorView());
        assertTrue(screen, screen.contains("线上作业辅导") && screen.contains("80元/小时"));
        // The reopened chat is rebuilt from the stored messages, keeping the order: cards first,
        // then the text at index 2.
        assertEquals("right", messages(again).get(2).getDirection());
        assertEquals("你好，还招人吗", ((com.obvotix.midou.chat.bean.TextMsgBody) messages(again).get(2).getBody()).getMessage());
    }

    @Test
    public void aPickedPictureShowsAsAPictureMessage() throws Exception {
        loggedInMain("13800010004");
        ChatRoomActivity chat = signUp("107");
        // The add button opens the bottom panel that holds the photo entry.
        chat.findViewById(R.id.ivAdd).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.bottom_layout).getVisibility());
        // tap() is used so that the debounce is open again; the photo entry starts a screen of the
        // picture library.
        tap(chat.findViewById(R.id.rlPhoto));
        assertTrue(shadowOf(chat).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib"));
        File picture = new File(chat.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The picker screen is not driven: the selector's result listener is called directly with
        // one LocalMedia whose path is the three-byte file in the cache directory.
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // The picture message is appended at once at index 2, after the two cards.
        ChatMessage last = messages(chat).get(2);
        assertEquals(MsgType.IMAGE, last.getMsgType());
        assertEquals("right", last.getDirection());
    }

    @Test
    public void copyActsForTheContactType() {
        loggedInMain("13800010005");
        // Job 101's contact card is a phone number.
        ChatRoomActivity dial = signUp("101");
        // clickRow also lays out the list, so the view holder at position 1 exists for the lookup
        // below.
        clickRow(dial.findViewById(R.id.rv_chat_list), 1);
        RecyclerView rows = dial.findViewById(R.id.rv_chat_list);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chat_item_content_copy).performClick();
        waitFor(() -> shadowOf(dial).peekNextStartedActivity() != null);
        Intent dialer = shadowOf(dial).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        // The dial intent carries the number from job 101's contact card.
        assertEquals("tel:13800000101", dialer.getDataString());

        // signUp pauses and drains the started intents again, so the dial intent does not disturb
        // this second chat.
        ChatRoomActivity page = signUp("105");
        clickRow(page.findViewById(R.id.rv_chat_list), 1);
        ((RecyclerView) page.findViewById(R.id.rv_chat_list)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chat_item_content_copy).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        // For job 105 the copy button opens the web page screen, with a url ending in
        // "page/apply".
        assertTrue(web.getStringExtra("url").endsWith("page/apply"));

        ChatRoomActivity wechat = signUp("102");
        clickRow(wechat.findViewById(R.id.rv_chat_list), 1);
        ((RecyclerView) wechat.findViewById(R.id.rv_chat_list)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chat_item_content_copy).performClick();
        // For job 102 the outcome is a toast, whose text is matched here.
        waitFor(() -> "您未安装微信".equals(toast()));
    }
}
