package com.obvotix.midou.chat.bean;

/**
 * The kinds of chat message: text, picture, the contact card and the job card.
 */
public enum MsgType {
    /**
     * Saved messages keep msgType strings rather than these names; see ChatMessageEntity.
     */
    TEXT,
    IMAGE,
    TEXT_PHONE,
    TEXT_WORK
}
