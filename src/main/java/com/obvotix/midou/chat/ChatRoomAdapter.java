/*
 * Feeds a list of ChatMessage items to a RecyclerView. For each message it picks one of six row
 * layouts from the message type and direction, then fills the row from the message body.
 * BaseQuickAdapter calls convert for each bound row, and convert fills the content through
 * bindContent. Text and image messages have separate sent and received layouts, chosen by whether
 * the direction is "right"; phone and work messages always use a received layout. Some child views
 * in phone and work rows are registered for click or long-click, so taps on them go to the
 * adapter's child-click listeners.
 */
package com.obvotix.midou.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.obvotix.midou.R;
import com.obvotix.midou.chat.bean.AudioMsgBody;
import com.obvotix.midou.chat.bean.FileMsgBody;
import com.obvotix.midou.chat.bean.ImageMsgBody;
import com.obvotix.midou.chat.bean.MsgBody;
import com.obvotix.midou.chat.bean.MsgType;
import com.obvotix.midou.chat.bean.TextMsgBody;
import com.obvotix.midou.chat.bean.TextPhoneMsgBody;
import com.obvotix.midou.chat.bean.TextWorkMsgBody;
import com.obvotix.midou.chat.bean.VideoMsgBody;
import com.obvotix.midou.chat.util.ImageLoader;

import message.ChatMessage;

import java.io.File;
import java.util.List;

public class ChatRoomAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {

    public ChatRoomAdapter(Context context, List<ChatMessage> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<ChatMessage>() {
            @Override
            protected int getItemType(ChatMessage message) {
                // Direction must be non-null. Only the exact value "right" counts as sent;
                // anything else is treated as received.
                boolean isSelfMessage = message.getDirection().equals("right");
                if (MsgType.TEXT == message.getMsgType()) {
                    return isSelfMessage ? TYPE_TEXT_SEND : TYPE_TEXT_RECEIVE;
                } else if (MsgType.IMAGE == message.getMsgType()) {
                    return isSelfMessage ? TYPE_IMAGE_SEND : TYPE_IMAGE_RECEIVE;
                } else if (MsgType.TEXT_PHONE == message.getMsgType()) {
                    return TYPE_TEXT_RECEIVE_PHONE;
                }else if (MsgType.TEXT_WORK == message.getMsgType()) {
                    return TYPE_TEXT_RECEIVE_WORK;
                }
                // Any other message type returns 0. Adding a type needs both a branch here and a
                // registered layout below.
                return 0;
            }
        });
        // Pairs each view type number with its row layout; the numbers only need to be distinct
        // from each other.
        getMultiTypeDelegate()
                .registerItemType(TYPE_TEXT_SEND, LAYOUT_TEXT_SEND)
                .registerItemType(TYPE_TEXT_RECEIVE, LAYOUT_TEXT_RECEIVE)
                .registerItemType(TYPE_IMAGE_SEND, LAYOUT_IMAGE_SEND)
                .registerItemType(TYPE_IMAGE_RECEIVE, LAYOUT_IMAGE_RECEIVE)
                .registerItemType(TYPE_TEXT_RECEIVE_PHONE, LAYOUT_TEXT_RECEIVE_PHONE)
                .registerItemType(TYPE_TEXT_RECEIVE_WORK, LAYOUT_TEXT_RECEIVE_WORK);
    }

    private static final int TYPE_TEXT_SEND = 1;
    private static final int TYPE_TEXT_RECEIVE = 2;
    private static final int TYPE_TEXT_RECEIVE_PHONE = 11;
    private static final int TYPE_TEXT_RECEIVE_WORK = 12;
    private static final int TYPE_IMAGE_SEND = 3;
    private static final int TYPE_IMAGE_RECEIVE = 4;

    private static final int LAYOUT_TEXT_SEND = R.layout.item_text_send;
    private static final int LAYOUT_TEXT_RECEIVE = R.layout.item_text_receive;
    private static final int LAYOUT_TEXT_RECEIVE_PHONE = R.layout.item_text_receive_phone;
    private static final int LAYOUT_TEXT_RECEIVE_WORK = R.layout.item_text_receive_work;
    private static final int LAYOUT_IMAGE_SEND = R.layout.item_image_send;
    private static final int LAYOUT_IMAGE_RECEIVE = R.layout.item_image_receive;

    // Only evaluates the message state; the results are not used.
    private void checkDirection(BaseViewHolder holder, ChatMessage message) {
        MsgBody body = message.getBody();
        if (body instanceof TextMsgBody || body instanceof AudioMsgBody || body instanceof VideoMsgBody || body instanceof FileMsgBody) {
            message.getStatus();
            message.getDirection().equals("right");
        } else if (body instanceof ImageMsgBody) {
            message.getDirection().equals("right");
        }
    }

    /**
     * Casts the body according to getMsgType, so the body class must match the type. For example,
     * a TEXT message whose body is not a TextMsgBody throws ClassCastException.
     */
    private void bindContent(BaseViewHolder holder, ChatMessage message) {
        if (message.getMsgType().equals(MsgType.TEXT)) {
            holder.setText(R.id.chat_item_content_text, ((TextMsgBody) message.getBody()).getMessage());
        } else if (message.getMsgType().equals(MsgType.IMAGE)) {
            ImageMsgBody imgBody = (ImageMsgBody) message.getBody();
            String url;

            // Prefers the local thumbnail when its path is set and the file still exists, and
            // otherwise uses the network thumbnail URL. For example, a path of "" or a path to a
            // deleted file both load thumbUrl2.
            if (TextUtils.isEmpty(imgBody.getThumbPath2())) {
                url = imgBody.getThumbUrl2();
                ImageLoader.load(mContext, url, holder.getView(R.id.bivPic));
            } else {
                File file = new File(imgBody.getThumbPath2());
                if (file.exists()) {
                    url = imgBody.getThumbPath2();
                    ImageLoader.load(mContext, url, holder.getView(R.id.bivPic));
                } else {
                    url = imgBody.getThumbUrl2();
                    ImageLoader.load(mContext, url, holder.getView(R.id.bivPic));
                }
            }
        } else if (message.getMsgType().equals(MsgType.TEXT_PHONE)) {
            ImageView image = holder.getView(R.id.chat_item_content_pic);
            TextPhoneMsgBody phoneMsgBody = (TextPhoneMsgBody) message.getBody();
            // contactType must be non-null. With "6", the contact string is loaded as an image
            // into the picture view; any other value shows the message as text.
            if (phoneMsgBody.getContactType().equals("6")) {
                // Both branches set the visibility of the picture view and the text view, because
                // rows are recycled and may still carry the other branch's state.
                image.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.chat_item_content_text, false);
                holder.setText(R.id.chat_item_content_copy, "长按图片保存到相册");
                Glide.with(mContext).load(phoneMsgBody.getContact()).into(image);
                // Click and long-click on the picture are reported to the adapter's child
                // listeners.
                holder.addOnClickListener(R.id.chat_item_content_pic);
                holder.addOnLongClickListener(R.id.chat_item_content_pic);
            } else {
                holder.setVisible(R.id.chat_item_content_text, true);
                image.setVisibility(View.GONE);
                holder.setText(R.id.chat_item_content_text, phoneMsgBody.getMessage());
                holder.setText(R.id.chat_item_content_copy, "复制加好友");
                // In the text case, only the copy label is clickable.
                holder.addOnClickListener(R.id.chat_item_content_copy);
            }
        } else if (message.getMsgType().equals(MsgType.TEXT_WORK)) {
            TextWorkMsgBody workMsgBody = ((TextWorkMsgBody) message.getBody());
            // Three strings fill three text views, and the whole work row container is the click
            // target.
            holder.setText(R.id.chat_item_content_text, workMsgBody.getPrimaryText());
            holder.setText(R.id.chat_item_content_copy, workMsgBody.getSecondaryText());
            holder.setText(R.id.chat_item_content_text1, workMsgBody.getTertiaryText());
            holder.addOnClickListener(R.id.ll_text_receive_work);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatMessage message) {
        bindContent(holder, message);
        checkDirection(holder, message);
    }
}
