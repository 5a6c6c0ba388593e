/*
 * Builds every endpoint address by appending a path to one base string, which is read from a
 * system property once, when the class loads. Setting the property later does not change these
 * constants. The app id and the channel id that go with requests also come from here, and the
 * channel is read from BaseApplication on each call.
 */
package com.obvotix.midou.request;

import com.obvotix.midou.base.BaseApplication;

/**
 * The API's addresses. The server is a setting, the system property midou.api (the API stand-in on
 * this machine sets it), with this machine's port 8090 when it is not set.
 */
public class ApiUrls {

    /**
     * Each path below is appended with no separator of its own, so a base set through the property
     * must end with a slash; a base of x/ gives x/api/login.
     */
    public static final String BASE_URL = System.getProperty("midou.api", "http://localhost:8090/");

    /**
     * The two agreement addresses sit under page/ rather than api/.
     */
    public static final String USER_AGREEMENT_URL = BASE_URL + "page/agreement";
    public static final String PRIVACY_AGREEMENT_URL = BASE_URL + "page/privacy";
    public static final String DEVICE_INFO_URL = BASE_URL + "api/device";
    public static final String SEND_CODE_URL = BASE_URL + "api/sendCode";
    public static final String LOGIN_URL = BASE_URL + "api/login";
    public static final String YOUMENG_LOGIN_URL = BASE_URL + "api/oneTapLogin";
    public static final String jobDetailUrl = BASE_URL + "api/jobDetail";
    public static final String addCollectUrl = BASE_URL + "api/addCollect";
    public static final String cancelCollectUrl = BASE_URL + "api/cancelCollect";
    public static final String addContactUrl = BASE_URL + "api/addContact";
    public static final String CONTACT_URL = BASE_URL + "api/contact";
    public static final String TASK_LIST = BASE_URL + "api/taskList";
    public static final String SEARCH_URL = BASE_URL + "api/search";
    public static final String SEARCH_CATEGORIES = BASE_URL + "api/categories";
    public static final String HELP_LIST = BASE_URL + "api/config";
    public static final String HELP_CENTER = BASE_URL + "api/helpCenter";
    public static final String MY_COLLECT = BASE_URL + "api/myCollect";
    public static final String MY_CONTACT = BASE_URL + "api/myContact";
    public static final String UPLOAD_IMAGE = BASE_URL + "api/upload";
    public static final String UPDATE_USER_INFO = BASE_URL + "api/updateUser";

    public static String getAppId() {
        return "1";
    }

    public static String getChannelId() {
        // Relies on BaseApplication.getInstance(), so it can only be called once the application
        // object exists.
        return BaseApplication.getInstance().getChannel();
    }
}
