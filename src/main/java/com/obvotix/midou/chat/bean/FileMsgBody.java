/*
 * Mutable holder for a file message: the remote and local locations of the file, its name and
 * size, an extra string, and the remote and local locations of a thumbnail. The audio, image and
 * video bodies extend it and add their own fields.
 */
package com.obvotix.midou.chat.bean;

public class FileMsgBody extends MsgBody {

    private String fileUrl;   //文件网络地址
    private long fileSize;
    private String fileName;
    private String extra;  //附加信息
    private String localPath;  //文件本地地址

    /**
     * These thumbnail fields are separate from ImageMsgBody's thumbPath2 and thumbUrl2, which are
     * what ChatRoomAdapter reads.
     */
    private String thumbUrl;
    private String thumbPath;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getExtra() {
        return extra;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
