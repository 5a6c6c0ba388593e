/*
 * Holds a contact type, a contact string and a message text. ChatRoomAdapter loads the contact as
 * an image when contactType is "6" and otherwise shows the message text.
 */
package com.obvotix.midou.chat.bean;

/**
 * 消息内容体封装：文本消息
 */
public class TextPhoneMsgBody extends MsgBody {


    private String contactType;
    private String contact;
    private String message;  // 消息内容

    public TextPhoneMsgBody() {
        super();
    }

    /**
     * The argument becomes the message text. contactType and contact stay null, and contactType
     * must be set before the adapter binds this body.
     */
    public TextPhoneMsgBody(String webUrl) {
        this.message = webUrl;
    }

    public String getContact() {
        return contact;
    }

    public String getContactType() {
        return contactType;
    }

    public String getMessage() {
        return message;
    }


    public void setContact(String extra) {
        this.contact = extra;
    }

    public void setContactType(String extra) {
        this.contactType = extra;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "TextMsgBody{" +
                "message='" + message + '\'' +
                ", contact_type='" + contactType + '\'' +
                ", contact='" + contact + '\'' +
                '}';
    }


}
