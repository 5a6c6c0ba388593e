/*
 * Image message body that adds its own thumbnail path and URL, a compress flag, and a pixel width
 * and height to FileMsgBody. ChatRoomAdapter reads thumbPath2 first and falls back to thumbUrl2.
 */
package com.obvotix.midou.chat.bean;

public class ImageMsgBody extends FileMsgBody {

    private String thumbPath2; //图片缩略图本地地址
    private String thumbUrl2;  //图片缩率图网络地址
    private boolean compress;

    public ImageMsgBody() {

    }


    /**
     * Both path and url must be non-null, since toString is called on each. The flag is passed
     * through as compress.
     */
    public static ImageMsgBody create(String path, String url, boolean original) {
        return new ImageMsgBody(path.toString(), url.toString(), original);
    }
    /**
     * The third argument is stored as compress, unchanged.
     */
    public ImageMsgBody(String thumbPath2, String thumbUrl2, boolean original) {
        this.thumbPath2 = thumbPath2;
        this.thumbUrl2 = thumbUrl2;
        this.compress = original;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public String getThumbPath2() {
        return thumbPath2;
    }

    public String getThumbUrl2() {
        return thumbUrl2;
    }

    public int getWidth() {
        return width;
    }


    /**
     * Lists only this class's own fields, not the inherited file fields.
     */
    @Override
    public String toString() {
        return "ImageMsgBody{" +
                "thumbPath='" + thumbPath2 + '\'' +
                ", thumbUrl='" + thumbUrl2 + '\'' +
                ", compress=" + compress +
                ", height=" + height +
                ", width=" + width +
                '}';
    }


    public boolean isCompress() {
        return compress;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    /**
     * Height and width are declared here and are set only through their setters.
     */
    private int height; //图片高度
    private int width;     //图片宽度

    public void setHeight(int height) {
        this.height = height;
    }

    public void setThumbPath2(String thumbPath2) {
        this.thumbPath2 = thumbPath2;
    }

    public void setThumbUrl2(String thumbUrl2) {
        this.thumbUrl2 = thumbUrl2;
    }
}
