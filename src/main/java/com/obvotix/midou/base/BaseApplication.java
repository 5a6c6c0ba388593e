/*
 * Sets up app-wide services when the process starts and exposes them through static getters.
 * onCreate stores the instance; sets up AppManager, preferences, toasts and activity tracking;
 * then runs the device-id, database-and-network, analytics and crash-report steps. Each step first
 * checks whether the user agreement was accepted, and before that only an analytics pre-init runs.
 * The device id, database session and ready flag stay null or false until their steps complete.
 */
package com.obvotix.midou.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.obvotix.midou.db.DaoMaster;
import com.obvotix.midou.db.DaoSession;
import com.obvotix.midou.util.AppManager;
import com.obvotix.midou.util.OaidHelper;
import com.obvotix.midou.util.ToastStyle;

import org.greenrobot.greendao.database.Database;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import agreement.AgreementHelper;
import okhttp3.OkHttpClient;

public class BaseApplication extends Application {

    /**
     * Set in onCreate; null before then.
     */
    private static BaseApplication instance;

    /**
     * Read from the APK once and cached for the whole process.
     */
    private static String channel;

    /**
     * Null until the OAID callback delivers a value.
     */
    private static volatile String deviceId;

    private static volatile boolean ready;

    private static final String DB_NAME = "chat.db";

    /**
     * Null until initDatabase runs, which requires an accepted agreement.
     */
    private static DaoSession daoSession;

    /**
     * Stores the id before marking the app ready, so a reader that sees ready reads the id.
     */
    private OaidHelper.OaidCallback deviceIdListener = new OaidHelper.OaidCallback() {
        @Override
        public void onOaidResult(String oaid) {
            deviceId = oaid;
            setReady(true);
        }
    };

    private void initDatabase() {
        // Opens the database file named by DB_NAME. An upgrade keeps the stored chats and only
        // creates the tables that are missing.
        DaoMaster.OpenHelper openHelper = new DaoMaster.OpenHelper(this, DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DaoMaster.createAllTables(db, true);
            }
        };
        // Opens or creates the database file synchronously on the calling thread, which is the
        // main thread when called from onCreate.
        SQLiteDatabase database = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // Full request and response bodies carry tokens and personal data, so only a debuggable
        // build logs them.
        loggingInterceptor.setPrintLevel((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        //cookie管理
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        //配置超时时间
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        // NO_CACHE with retry count 0 means each request goes to the network once, with no
        // automatic retry.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(0);
    }

    public String getMetaDataString(String name) {
        // Returns "" when the application info or its meta-data is missing. Bundle.getString
        // returns null for an absent key, so callers can also get null.
        String value = "";
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                return value;
            }

            Bundle metaData = applicationInfo.metaData;
            if (metaData == null) {
                return value;
            }

            value = metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.e("key=", name);
        return value;
    }

    public String getMetaDataInt(String name) {
        String value = "";
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                return value;
            }

            Bundle metaData = applicationInfo.metaData;
            if (metaData == null) {
                return value;
            }

            // Bundle.getInt returns 0 for an absent key, so a missing entry gives "0" rather than
            // "".
            value = String.valueOf(metaData.getInt(name));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.e("key=", name + "       value=" + value);
        return value;
    }

    public String getChannel() {
        if (channel == null) {
            // Walle returns the channel written into the APK and falls back to the APP_CHANNEL
            // meta-data value. getInstance() is non-null here because onCreate sets it first.
            channel = WalleChannelReader.getChannel(getInstance(), getMetaDataInt("APP_CHANNEL"));
        }
        return channel;
    }

    public void initCrashReport() {
        if (!AgreementHelper.isAgreed(BaseApplication.this)) {
            return;
        }
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    public void initDeviceId() {
        if (!AgreementHelper.isAgreed(BaseApplication.this)) {
            return;
        }
        // The id arrives asynchronously through deviceIdListener, which also sets the ready flag.
        OaidHelper helper = new OaidHelper(deviceIdListener);
        helper.initOaid(getApplicationContext());
    }

    public void initDatabaseAndNetwork() {
        if (!AgreementHelper.isAgreed(BaseApplication.this)) {
            return;
        }
        initOkGo();
        initDatabase();
    }

    public void initUmeng() {
        if (!AgreementHelper.isAgreed(BaseApplication.this)) {
            // Before consent, only the pre-init runs; the full init with the device type happens
            // once the agreement is accepted.
            UMConfigure.preInit(this, getMetaDataString("UMENG_KEY"), getChannel());
        } else {
            UMConfigure.init(this, getMetaDataString("UMENG_KEY"), getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setLogEnabled(false);
            // 选择AUTO页面采集模式，可减少手动调用的工作量
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMVerifyHelper mAlicomAuthHelper = UMVerifyHelper.getInstance(this, new UMTokenResultListener() {
                @Override
                public void onTokenSuccess(String s) {

                }

                @Override
                public void onTokenFailed(String s) {

                }
            });
            // 检查当前网络环境是否可用
            mAlicomAuthHelper.setAuthSDKInfo(getMetaDataString("UMENG_VERIFY"));
            mAlicomAuthHelper.checkEnvAvailable(2);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initUmeng, because getChannel reads getInstance().
        instance = this;
        AppManager.getInstance().init(instance);
        PreferenceStore.init(this);
        ToastUtils.init(this, new ToastStyle());
        registerActivityLifecycleCallbacks(ActivityStack.getLifecycleCallbacks());

        // Each of these four steps returns early or pre-inits when consent is missing, so this
        // order only matters once the agreement is accepted.
        initDeviceId();
        initDatabaseAndNetwork();
        initUmeng();
        initCrashReport();

    }

    public static BaseApplication getInstance() {
        return instance;
    }


    public static String getStoredDeviceId() {
        // Can be null until the OAID callback has run.
        return BaseApplication.deviceId;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static boolean isReady() {
        // Becomes true once the OAID result has stored the device id.
        return ready;
    }

    /**
     * Written from the OAID callback; the field is volatile, so readers on other threads see it.
     */
    public static void setReady(boolean ready) {
        BaseApplication.ready = ready;
    }
}
