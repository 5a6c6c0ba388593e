// Stand-in for Umeng analytics (com.umeng.analytics), an analytics service that no registry serves:
// a plain stand-in; nothing leaves the device.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
