/*
 * Shows a chat screen for one job. Messages are kept per job_id in a local database and shown in a
 * RecyclerView through ChatRoomAdapter. Outgoing text is stored twice, as a message row and as a
 * ChatJobRecord summary, and a MessageRefreshEvent is then posted. The contact fields contactType,
 * phone1, phone2, contact and jobId are shared state. They come either from the launching intent's
 * extras in initData or from stored contact and job rows in loadHistoryMessages, and they drive
 * the contact request, its success handling and item clicks. A contact request shows the spinner
 * and posts to CONTACT_URL. onSuccess then copies phone2 and opens an app, a web page or the
 * dialer, depending on contactType.
 */
package com.obvotix.midou.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.wang.avi.AVLoadingIndicatorView;
import com.obvotix.midou.R;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;
import com.obvotix.midou.base.BaseApplication;
import com.obvotix.midou.base.BaseResponse;
import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.chat.bean.ImageMsgBody;
import com.obvotix.midou.chat.bean.MsgSendStatus;
import com.obvotix.midou.chat.bean.MsgType;
import com.obvotix.midou.chat.bean.TextMsgBody;
import com.obvotix.midou.chat.bean.TextPhoneMsgBody;
import com.obvotix.midou.chat.bean.TextWorkMsgBody;
import com.obvotix.midou.chat.util.ChatKeyboardHelper;
import com.obvotix.midou.chat.util.ChatLog;
import com.obvotix.midou.chat.util.PictureImageEngine;
import com.obvotix.midou.chat.view.StateButton;
import com.obvotix.midou.db.ChatJobRecord;
import com.obvotix.midou.db.ChatMessageEntityDao;
import com.obvotix.midou.db.ChatMessageEntity;
import com.obvotix.midou.dialog.DialogBuilder;
import com.obvotix.midou.downloadpic.PicDownloader;
import com.obvotix.midou.request.ApiUrls;
import com.obvotix.midou.request.HttpRequest;
import com.obvotix.midou.ui.DetailActivity;
import com.obvotix.midou.ui.H5Activity;
import com.obvotix.midou.ui.ShowBigPicActivity;
import com.obvotix.midou.util.ImageCompressEngine;
import com.obvotix.midou.util.PictureStyle;
import com.obvotix.midou.util.ToastHelper;

import message.ChatMessage;

import event.MessageRefreshEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomActivity extends BaseActivity {

    /**
     * Sender and receiver tags for outgoing (right) and incoming (left) messages; the same strings
     * are stored in the sender column and compared as literals in loadHistoryMessages.
     */
    public static final String DIRECTION_RIGHT = "right";
    public static final String DIRECTION_LEFT = "left";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.btn_send)
    StateButton mBtnSend;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ivAdd)
    ImageView mIvAdd;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.tv_get_hint)
    TextView tvGetHint;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    /**
     * Created in initViews; every display path adds ChatMessage items here, and
     * refreshMessageStatus looks items up by id in its data.
     */
    private ChatRoomAdapter adapter;

    /**
     * Database rows for the current job_id; created empty in initView and filled once by
     * loadHistoryMessages.
     */
    private List<ChatMessageEntity> dbMessages;

    /**
     * Contact channel code, sent with each contact request; onSuccess switches on "1" to "5" to
     * decide what to do with phone2.
     */
    private String contactType;
    //电话
    private String phone1;
    private String phone2;

    /**
     * Set from extras for the detail roads or from a stored job row, and passed to DetailActivity;
     * database queries and writes read job_id straight from the extras instead.
     */
    private String jobId;

    /**
     * Holds only the most recently written message row; each writer replaces it before inserting.
     */
    private ChatMessageEntity chatMessage;

    /**
     * Summary row for the chat, written with insertOrReplace and carrying the latest text, a type
     * code and the date from getCurrentDate.
     */
    private ChatJobRecord chatRecord;

    /**
     * Rebuilt by loadHistoryMessages from dbMessages and inserted at the top of the adapter in one
     * call.
     */
    private List<ChatMessage> messages;

    /**
     * Contact value sent with requests; the picture handlers also pass it as the image location to
     * show or download.
     */
    private String contact;

    private ImageView picView;

    /**
     * Camera and both storage permissions are requested together; a permanent denial opens the
     * permission settings page through XXPermissions, and any other denial shows a toast and
     * closes the chat.
     */
    private void requestStoragePermissions(){
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).permission(Manifest.permission.READ_EXTERNAL_STORAGE).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean isNeverAskAgain) {
                if (isNeverAskAgain){
                    XXPermissions.startPermissionActivity(ChatRoomActivity.this, permissions);
                }else {
                    ToastHelper.showToastCenter("存储权限未开启,聊天功能无法正常使用");
                    ActivityStack.finishActivity(ChatRoomActivity.this);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Here, the chat closes when not every permission was granted.
                if (!all){
                    ToastHelper.showToastCenter("存储权限未开启,聊天功能无法正常使用");
                    ActivityStack.finishActivity(ChatRoomActivity.this);
                }
            }
        });
    }

    /**
     * The same six fields go into both a map and HttpParams, and both are passed to post; token
     * and area come from PreferenceStore, with area falling back to a fixed city name. The type
     * argument is "2" from the phone button and "3" from the picture and copy item actions.
     */
    private void requestContactInfo(String type){
        // The spinner is hidden again in onFailure or onSuccess.
        avi.setVisibility(View.VISIBLE);
        avi.show();
        Map<String,String> map = new HashMap<>();
        map.put("token", PreferenceStore.getInstance().getString("token",""));
        map.put("job_id",jobId);
        map.put("type",type);
        map.put("contact_type",contactType);
        map.put("contact",contact);
        map.put("area",PreferenceStore.getInstance().getString("location_city","北京市"));

        HttpParams params = new HttpParams();
        params.put("token",PreferenceStore.getInstance().getString("token",""));
        params.put("job_id",jobId);
        params.put("type",type);
        params.put("contact_type",contactType);
        params.put("contact",contact);
        params.put("area",PreferenceStore.getInstance().getString("location_city","北京市"));

        new HttpRequest().post(ApiUrls.CONTACT_URL,map,params,this);
    }

    //创建左侧消息（模拟接收）
    private ChatMessage createLeftMessage(MsgType type) {
        // A random UUID id lets refreshMessageStatus find this item later; status starts as
        // SENDING.
        ChatMessage message = new ChatMessage();
        message.setId(UUID.randomUUID() + "");
        message.setSender(ChatRoomActivity.DIRECTION_LEFT);
        message.setReceiver(ChatRoomActivity.DIRECTION_RIGHT);
        message.setTime(System.currentTimeMillis());
        message.setStatus(MsgSendStatus.SENDING);
        message.setType(type);
        return message;
    }

    //创建右侧消息（模拟发送）
    private ChatMessage createRightMessage(MsgType type) {
        // Same shape as createLeftMessage with sender and receiver swapped, which is what marks
        // the message as outgoing.
        ChatMessage message = new ChatMessage();
        message.setId(UUID.randomUUID() + "");
        message.setSender(ChatRoomActivity.DIRECTION_RIGHT);
        message.setReceiver(ChatRoomActivity.DIRECTION_LEFT);
        message.setTime(System.currentTimeMillis());
        message.setStatus(MsgSendStatus.SENDING);
        message.setType(type);
        return message;
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1; no zero padding is applied, so month index 2 and
     * day 5 give a string ending in "-3-5".
     */
    private String getCurrentDate(){
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initKeyboardListeners() {
        // The helper is bound to the content, input, send, bottom and add views so it can switch
        // between the soft keyboard and the add panel; the touch listener below reuses it to close
        // both.
        final ChatKeyboardHelper keyboardHelper = ChatKeyboardHelper.with(this);
        keyboardHelper.bindContentLayout(mLlContent)
                .bindSendButton(mBtnSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindAddLayout(mLlAdd)
                .bindAddButton(mIvAdd);
        //列表高度变小时（如弹出键盘）滚动到最后一条消息
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list shrank, for example when the keyboard opens; the
                // scroll is posted so it runs after the new layout, and the size check avoids
                // scrolling to -1 on an empty list.
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(adapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });

        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardHelper.hideBottomLayout(false);
                keyboardHelper.hideSoftInput();
                mEtContent.clearFocus();
                // Returning false leaves the event to the RecyclerView, so a touch still scrolls
                // the list while it closes the panel and keyboard.
                return false;
            }
        });
    }

    private void loadHistoryMessages() {
        messages = new ArrayList<>();
        // Rows are matched on the job_id extra, not on the jobId field.
        dbMessages.addAll(BaseApplication.getDaoSession().getChatMessageDao().queryBuilder().where(ChatMessageEntityDao.Properties.JobId.eq(getIntent().getExtras().getString("job_id"))).list());
        //首次进入时添加岗位和联系方式消息
        if(dbMessages.size()==0){
            // On an empty history the job and contact messages are added to the adapter and stored
            // directly; dbMessages was filled before these inserts, so the loop below converts
            // nothing and messages stays empty.
            addWorkMessage();
            addPhoneMessage();
        }
        for(int i=0;i<dbMessages.size();i++){
            ChatMessage message;
            // msgType codes are "1" text, "3" contact and "4" job, and rows with other codes are
            // skipped. Each branch builds a fresh message, so restored items keep status SENDING
            // and get a new id and the current time.
            if(dbMessages.get(i).getMsgType().equals("1")){
                //文字信息
                if(dbMessages.get(i).getSender().equals("right")){
                    // Sender is compared with the literal "right"; any other value makes an
                    // incoming message.
                    message = createRightMessage(MsgType.TEXT);
                    TextMsgBody body = new TextMsgBody();
                    body.setMessage(dbMessages.get(i).getContent());
                    message.setBody(body);
                    messages.add(message);
                }else{
                    message = createLeftMessage(MsgType.TEXT);
                    TextMsgBody body = new TextMsgBody();
                    body.setMessage(dbMessages.get(i).getContent());
                    message.setBody(body);
                    messages.add(message);
                }
            }
            if(dbMessages.get(i).getMsgType().equals("3")){
                //对方电话信息
                message = createLeftMessage(MsgType.TEXT_PHONE);
                TextPhoneMsgBody body = new TextPhoneMsgBody();
                // String concatenation turns a null phone1, contact type or contact into the text
                // "null" rather than failing.
                body.setMessage(""+dbMessages.get(i).getPhone1());
                body.setContactType(""+dbMessages.get(i).getContactType());
                body.setContact(""+dbMessages.get(i).getContact());
                message.setBody(body);
                messages.add(message);
                // The last contact row in the list wins; this restores the shared contact fields
                // for chats opened by roads for which initData does not set them.
                contactType = dbMessages.get(i).getContactType();
                phone1 = dbMessages.get(i).getPhone1();
                phone2 = dbMessages.get(i).getPhone2();
                contact = dbMessages.get(i).getContact();
            }

            if(dbMessages.get(i).getMsgType().equals("4")){
                //对方岗位信息
                jobId = dbMessages.get(i).getJobId();
                message = createLeftMessage(MsgType.TEXT_WORK);
                TextWorkMsgBody body = new TextWorkMsgBody();
                // Job rows reuse the entity's phone columns. phone1 holds the job name, contact
                // holds the salary and contactType holds the province. This mirrors the argument
                // order in addWorkMessage.
                body.setPrimaryText(dbMessages.get(i).getPhone1());
                body.setSecondaryText(dbMessages.get(i).getContact());
                body.setTertiaryText(dbMessages.get(i).getContactType());
                message.setBody(body);
                messages.add(message);
            }
        }
        // Inserting at index 0 keeps any items already in the adapter after the history.
        adapter.addData(0,messages);
    }

    //发送图片消息
    private void sendImageMessage(String imagePath) {
        // Image messages are only shown; no database row or ChatJobRecord is written, so they do
        // not come back from loadHistoryMessages.
        ChatMessage message = createRightMessage(MsgType.IMAGE);
        ImageMsgBody body = new ImageMsgBody();
        body.setThumbPath2(imagePath);
        message.setBody(body);
        adapter.addData(message);
        refreshMessageStatus(message);
    }

    private void sendTextMessage(String content) {
        ChatMessage message = createRightMessage(MsgType.TEXT);
        TextMsgBody body = new TextMsgBody();
        body.setMessage(content);
        message.setBody(body);
        adapter.addData(message);
        refreshMessageStatus(message);
        // Text rows leave the four contact columns empty and use sender "right" and type "1",
        // matching the text branch in loadHistoryMessages.
        chatMessage = new ChatMessageEntity(null,getIntent().getExtras().getString("job_id"),"","","","",content,"right","1");
        BaseApplication.getDaoSession().getChatMessageDao().insertInTx(chatMessage);

        // The record carries the latest text, type "1", header extras and today's date;
        // insertOrReplace overwrites an existing row with the same key.
        chatRecord = new ChatJobRecord(null,getIntent().getExtras().getString("job_id"),content,getIntent().getExtras().getString("name"),"1",getIntent().getExtras().getString("img"),getCurrentDate(),getIntent().getExtras().getString("company_name"),getIntent().getExtras().getString("work_name"));
        BaseApplication.getDaoSession().getChatJobRecordDao().insertOrReplace(chatRecord);

        // Tells subscribers elsewhere that stored chats changed.
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    private void setItemClickListeners(){
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The copy view asks for contact info with type "3", the picture opens contact as
                // a large image, and the job card opens the job details.
                switch (view.getId()){
                    case R.id.chat_item_content_copy:
                        requestContactInfo("3");
                        break;
                    case R.id.chat_item_content_pic:
                        if(isNotFastClick()){
                            Bundle bundle = new Bundle();
                            bundle.putString("pic",contact);
                            launchActivity(ShowBigPicActivity.class,bundle);
                        }
                        break;
                    case R.id.ll_text_receive_work:
                        // From the chat_list road the job card opens DetailActivity for jobId;
                        // from any other road it finishes this activity instead.
                        if(getIntent().getExtras().getString("road").equals("chat_list")){
                            if(isNotFastClick()){
                                Bundle bundle = new Bundle();
                                bundle.putString("job_id",jobId);
                                launchActivity(DetailActivity.class,bundle);
                            }
                        }else{
                            ActivityStack.finishActivity(ChatRoomActivity.this);
                        }
                        break;
                }
            }
        });

        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.chat_item_content_pic:
                        requestContactInfo("3");
                        // A long press on the picture also starts a type "3" contact request while
                        // PicDownloader fetches contact; returning true consumes the long press so
                        // no click follows.
                        picView = view.findViewById(R.id.chat_item_content_pic);
                        PicDownloader.download(getApplicationContext(),contact);
                        break;
                }
                return true;
            }
        });
    }


    private void addPhoneMessage(){
        ChatMessage message = createLeftMessage(MsgType.TEXT_PHONE);
        TextPhoneMsgBody body = new TextPhoneMsgBody();
        // The body and the row use the shared contact fields as initData left them; the row's
        // column order is phone1, phone2, contactType, contact, content, sender, type.
        body.setMessage(""+phone1);
        body.setContactType(contactType);
        body.setContact(contact);
        message.setBody(body);
        adapter.addData(message);
        refreshMessageStatus(message);
        chatMessage = new ChatMessageEntity(null,getIntent().getExtras().getString("job_id"),phone1,phone2,contactType,contact,"","left","3");
        BaseApplication.getDaoSession().getChatMessageDao().insertInTx(chatMessage);
    }

    private void addWorkMessage(){
        ChatMessage message = createLeftMessage(MsgType.TEXT_WORK);
        TextWorkMsgBody body = new TextWorkMsgBody();
        body.setPrimaryText(getIntent().getExtras().getString("work_name"));
        // The salary text joins money and money_type with a currency character and slash when
        // money lacks the marker text, or with a slash alone when it contains it; money "5000" and
        // type "T" give "5000元/T". The same string is built again for the stored row.
        body.setSecondaryText(""+getIntent().getExtras().getString("money")+(getIntent().getExtras().getString("money").indexOf("面议")==-1?"元/":"/")+getIntent().getExtras().getString("money_type"));
        body.setTertiaryText(getIntent().getExtras().getString("province"));
        message.setBody(body);
        adapter.addData(message);
        refreshMessageStatus(message);
        // Job rows store work_name in phone1, province in contactType and the salary text in
        // contact, with type "4", which loadHistoryMessages reads back.
        chatMessage = new ChatMessageEntity(null,getIntent().getExtras().getString("job_id"),getIntent().getExtras().getString("work_name"),"",getIntent().getExtras().getString("province"),getIntent().getExtras().getString("money")+(getIntent().getExtras().getString("money").indexOf("面议")==-1?"元/":"/")+getIntent().getExtras().getString("money_type"),"","left","4");
        BaseApplication.getDaoSession().getChatMessageDao().insertInTx(chatMessage);

        // The first summary row uses a fixed greeting text with type "4".
        chatRecord = new ChatJobRecord(null,getIntent().getExtras().getString("job_id"),"您好您面试的岗位是什么？",getIntent().getExtras().getString("name"),"4",getIntent().getExtras().getString("img"),getCurrentDate(),getIntent().getExtras().getString("company_name"),getIntent().getExtras().getString("work_name"));
        BaseApplication.getDaoSession().getChatJobRecordDao().insertOrReplace(chatRecord);

        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    private void showShareTipDialog(){
        String share_tip = PreferenceStore.getInstance().getString("share_title","");
        // Nothing is shown when no share_title is stored.
        if(TextUtils.isEmpty(share_tip))return;
        new DialogBuilder.Builder(this).setTitle("温馨提示").setMessage(share_tip).setPositiveButton("确定", new DialogBuilder.DialogClickListener() {
            @Override
            public void onClick(Dialog dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

//    刷新消息状态
    private void refreshMessageStatus(ChatMessage message) {
        // Scrolling happens before the lookup; callers add the message just before, so the last
        // item is normally the one being refreshed.
        mRvChat.scrollToPosition(adapter.getItemCount() - 1);

        // Status is set on the same object the adapter holds, so notifyItemChanged redraws it as
        // SENT.
        message.setStatus(MsgSendStatus.SENT);
        // The loop finds the adapter position of the message by id. If the id is not found,
        // position stays 0 and the first item is refreshed instead.
        int position = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            ChatMessage item = adapter.getData().get(i);
            if (message.getId().equals(item.getId())) {
                position = i;
            }
        }
        adapter.notifyItemChanged(position);
    }

    protected void initViews() {
        // Binding must come first, since the adapter setup and listeners use the bound views.
        ButterKnife.bind(this);
        // The adapter starts empty; loadHistoryMessages fills it later.
        adapter = new ChatRoomAdapter(this, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);

        mRvChat.setLayoutManager(manager);
        mRvChat.setAdapter(adapter);

        initKeyboardListeners();
    }

    public boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        // Flag 0 asks for basic package info; the list is scanned linearly, and a null list counts
        // as not installed.
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onFailure(String msg) {
        // Any failed contact request hides the spinner and shows a fixed failure toast.
        avi.hide();
        ToastHelper.showToastCenter("复制失败！");
    }

    @Override
    public void onSuccess(String response) {
        avi.hide();
        BaseResponse baseResponse = new Gson().fromJson(response,BaseResponse.class);
        // Only code 200 triggers an action; every branch uses phone2 as the value to copy, open or
        // dial, and contact types outside "1" to "5" do nothing.
        if(baseResponse.getCode() == 200){
            ClipboardManager cm = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            switch (contactType){
                case "1":
                    // For "1" and "3", phone2 is copied and a messaging app's launch intent is
                    // started when its package is installed; otherwise a toast says the app is
                    // missing.
                    if(isAppInstalled("com.tencent.mm")){
                        cm.setText(phone2);
                        Intent wxintent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        startActivity(wxintent);
                    }else{
                        ToastHelper.showToastCenter("您未安装微信");
                    }
                    break;
                case "2":
                    // "2" does the same with a second messaging app package.
                    if(isAppInstalled("com.tencent.mobileqq")){
                        cm.setText(phone2);
                        Intent qqIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                        startActivity(qqIntent);
                    }else{
                        ToastHelper.showToastCenter("您未安装QQ");
                    }
                    break;
                case "3":
                    if(isAppInstalled("com.tencent.mm")){
                        cm.setText(phone2);
                        Intent wxintent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        startActivity(wxintent);
                    }else{
                        ToastHelper.showToastCenter("您未安装微信");
                    }

                    break;
                case "4":
                    // "4" treats phone2 as a URL and opens it in H5Activity with type 2.
                    Bundle bundle = new Bundle();
                    bundle.putString("url",phone2);
                    bundle.putInt("type",2);
                    launchActivity(H5Activity.class,bundle);
                    break;
                case "5":
                    // "5" opens the dialer prefilled with phone2 through a tel: URI; ACTION_DIAL
                    // needs no call permission because the user places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone2));
                    startActivity(intent);
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_get_work,R.id.tv_get_phone,R.id.rlPhoto,R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStack.finishActivity(ChatRoomActivity.this);
                break;
            case R.id.tv_get_work:
                // Same road rule as the job card click in setItemClickListeners.
                if(getIntent().getExtras().getString("road").equals("chat_list")){
                    if(isNotFastClick()){
                        Bundle bundle = new Bundle();
                        bundle.putString("job_id",jobId);
                        launchActivity(DetailActivity.class,bundle);
                    }
                }else{
                    ActivityStack.finishActivity(ChatRoomActivity.this);
                }
                break;
            case R.id.tv_get_phone:
                // The header phone action asks for contact info with type "2".
                requestContactInfo("2");
                break;
            case R.id.rlPhoto:
                // One image is picked from the gallery, with a camera entry and a compression
                // engine; the choice arrives in onResult.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectorUIStyle(new PictureStyle())
                        .setImageEngine(PictureImageEngine.getInstance())
                        .setCompressEngine(new ImageCompressEngine())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .setImageSpanCount(3)
                        .isPreviewImage(false)
                        .isPreviewVideo(false)
                        .isPreviewAudio(true)
                        .isDisplayCamera(true)
                        .isSelectZoomAnim(true)
                        .isFilterSizeDuration(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                if (result != null) {
                                    String path = "";
                                    // Each result's path falls back from compressed to sandbox to
                                    // real to original path; with one selection the loop yields
                                    // that item's path, and an empty path sends nothing.
                                    for (LocalMedia media : result) {
                                        path = media.getCompressPath();
                                        if (TextUtils.isEmpty(path)) {
                                            path = media.getSandboxPath();
                                        }
                                        if (TextUtils.isEmpty(path)) {
                                            path = media.getRealPath();
                                        }
                                        if (TextUtils.isEmpty(path)) {
                                            path = media.getPath();
                                        }
                                    }
                                    if (!TextUtils.isEmpty(path)) {
                                        sendImageMessage(path);
                                    }
                                }
                                // Logs the original path of each selected item.
                                if (result != null) {
                                    for (LocalMedia media : result) {
                                        ChatLog.log("获取图片路径成功:" + media.getPath());
                                    }
                                }
                            }
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.btn_send:
                // The field text is sent as it stands, with no empty check here, and the field is
                // then cleared.
                sendTextMessage(mEtContent.getText().toString());
                mEtContent.setText("");
                break;
        }
    }

    @Override
    protected void initData() {
        // Every extra read in this class assumes getExtras() and the road extra are non-null.
        tv_title.setText(getIntent().getExtras().getString("company_name"));
        // The detail_no road also supplies both phone values, and detail_no and detail_have both
        // supply jobId, contactType and contact; for other roads these are left for
        // loadHistoryMessages to restore from stored rows.
        if (getIntent().getExtras().getString("road").equals("detail_no")){
            phone1 = getIntent().getExtras().getString("copy_phone1");
            phone2 = getIntent().getExtras().getString("copy_phone2");
        }
        if(getIntent().getExtras().getString("road").equals("detail_no")||getIntent().getExtras().getString("road").equals("detail_have")){
            jobId = getIntent().getExtras().getString("job_id");
            contactType = getIntent().getExtras().getString("contact_type");
            contact = getIntent().getExtras().getString("contact");
        }

        // The hint bar shows the stored share_title and is hidden when none is set.
        String share_tip = PreferenceStore.getInstance().getString("share_title","");
        if(!TextUtils.isEmpty(share_tip)){
            tvGetHint.setVisibility(View.VISIBLE);
            tvGetHint.setText(share_tip);
        }else{
            tvGetHint.setVisibility(View.GONE);
        }

        // History loads before the click listeners are set; the listeners then read the shared
        // fields that loading may have filled.
        loadHistoryMessages();

        setItemClickListeners();
    }

    @Override
    protected void initView() {
        // dbMessages and the adapter must exist before initData calls loadHistoryMessages.
        requestStoragePermissions();
        dbMessages = new ArrayList<>();
        initViews();
    }

    @Override
    protected int getLayoutId() {
        // Layout whose view ids ButterKnife binds in initViews.
        return R.layout.activity_chat_room;
    }
}
