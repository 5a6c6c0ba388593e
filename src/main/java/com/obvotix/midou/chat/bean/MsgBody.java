/*
 * Base for all message bodies. It is Serializable and holds a MsgType.
 */
package com.obvotix.midou.chat.bean;

import java.io.Serializable;

/**
 * 封装消息内容体类
 */
public class MsgBody implements Serializable {

    public MsgType getType() {
        return type;
    }

    public void setType(MsgType type) {
        this.type = type;
    }

    private MsgType type;
}
