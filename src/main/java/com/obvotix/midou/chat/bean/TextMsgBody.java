/*
 * Holds a message text and an optional extra string. ChatRoomAdapter shows getMessage in text
 * rows.
 */
package com.obvotix.midou.chat.bean;

/**
 * 消息内容体封装：文本消息
 */
public class TextMsgBody extends MsgBody {

    private String message;  // 消息内容
    private String extra;  // 附加信息

    public TextMsgBody() {
        super();
    }

    /**
     * The argument becomes the message text, and extra stays null.
     */
    public TextMsgBody(String webUrl) {
        this.message = webUrl;
    }

    public String getExtra() {
        return extra;
    }

    public String getMessage() {
        return message;
    }


    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "TextMsgBody{" +
                "message='" + message + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
