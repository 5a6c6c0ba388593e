/*
 * Video message body: the file fields from FileMsgBody plus a duration and the cover's width and
 * height.
 */
package com.obvotix.midou.chat.bean;

public class VideoMsgBody extends FileMsgBody {

    private long duration;   //视频时长
    /**
     * These width and height fields are separate from ImageMsgBody's.
     */
    private int width;  //视频封面宽度
    private int height; //视频封面高度

    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }


    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
