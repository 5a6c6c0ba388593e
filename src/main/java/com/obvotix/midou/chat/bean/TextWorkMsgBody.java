/*
 * Holds three strings that ChatRoomAdapter shows in a work row: primary in the main text view,
 * secondary in the copy label, and tertiary in a second text view.
 */
package com.obvotix.midou.chat.bean;

/**
 * 消息内容体封装：文本消息
 */
public class TextWorkMsgBody extends MsgBody {


    private String primaryText;
    private String secondaryText;

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getTertiaryText() {
        return tertiaryText;
    }

    private String tertiaryText;

    public void setPrimaryText(String extra) {
        this.primaryText = extra;
    }

    public void setSecondaryText(String extra) {
        this.secondaryText = extra;
    }

    public void setTertiaryText(String extra) {
        this.tertiaryText = extra;
    }

    @Override
    public String toString() {
        return "TextMsgBody{" +
                "message='" + primaryText + '\'' +
                ", message1='" + secondaryText + '\'' +
                ", message2='" + tertiaryText + '\'' +
                '}';
    }


}
