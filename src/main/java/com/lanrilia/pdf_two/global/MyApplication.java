/*
 * Application entry point run once per process start: it stores the application context in a
 * static field, starts the X5 web-view core, restores the saved token into static state, and
 * initialises crash reporting, analytics and the ad SDK in that order. Static fields here hold
 * app-wide state (token, membership flags, language) that other classes read directly. getToken
 * turns a raw token into a lower-cased MD5 string, and the two flag getters map stored integers to
 * booleans.
 */
package com.lanrilia.pdf_two.global;

import android.content.Context;
import android.util.Log;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.lanrilia.pdf_two.utils.EncryptUtils;
import com.lanrilia.pdf_two.utils.PreferenceUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends BaseApplication {
    /**
     * Assigned in onCreate before anything else runs, so it is null until the application has been
     * created.
     */
    public static Context context;

    public static String language = "0";

    /**
     * Both flags are ints where only the value 1 counts as true in getVip and getOpenVip; 0, 2 or
     * any other value reads as false.
     */
    public static int openVip;
    public static int isVip; //是否开通会员
    public static boolean isOpenAd; //是否开启广告

    /**
     * 每次启动APP 都会调用一次该方法
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        initX5browser();
        // access_token is declared further down with an initial empty string; its static
        // initialiser runs before onCreate, so this saved value replaces it, and a missing
        // preference leaves it empty.
        MyApplication.access_token = PreferenceUtils.getString(this, AppConstant.TOKEN, "");

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        /***友盟***/
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        /***TT广告SDK***/
        TTAdManagerHolder.init(this);

    }

    private void initX5browser() {
        //搜集本地tbs内核信息并上报服务器，服务器返回结果决定使用哪个内核。
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。

                Log.d("app", " onViewInitFinished is " + isX5Core);

            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Lets the X5 core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);

        QbSdk.setTbsListener(new TbsListener() {

            @Override
            public void onInstallFinish(int code) {
                Log.d("app", " onInstallFinish is " + code);
          }

            @Override
            public void onDownloadProgress(int progress) {
                Log.d("app", " onDownloadProgress is " + progress);

            }

            @Override
            public void onDownloadFinish(int code) {
                Log.d("app", " onDownloadFinish is " + code);

            }
        });
    }


    public static String access_token = "";

    public static String device_token = "";


    public static String getToken(String token) {
        String mD5Token = EncryptUtils.encryptMD5ToString(token);
        // The hash is computed before this check, but an empty token returns two spaces instead of
        // a hash.
        if (token.equals("")) {
            return "" + ("  ");
        }
        // Lower-cases the MD5 string, so a token always yields the same lower-case form whatever
        // case EncryptUtils returns.
        return mD5Token.toLowerCase();
    }

    public static boolean getVip() {
        return isVip == 1 ? true : false;
    }

    public static boolean getOpenVip() {
        return openVip == 1 ? true : false;
    }
}
