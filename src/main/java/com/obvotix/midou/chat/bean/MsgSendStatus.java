package com.obvotix.midou.chat.bean;

/**
 * Where a message is on its way out.
 */
public enum MsgSendStatus {
    /**
     * Only these two states exist; there is no failed state.
     */
    SENDING,
    SENT
}
