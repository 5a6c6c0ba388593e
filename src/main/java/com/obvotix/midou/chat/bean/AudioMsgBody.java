/*
 * Audio message body: the file fields from FileMsgBody plus a duration.
 */
package com.obvotix.midou.chat.bean;

public class AudioMsgBody extends FileMsgBody {

    /**
     * 音频时长
     */
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
