/*
 * Gson target for server replies whose data is one object. code and msg are read as strings, and
 * data is a DataBean holding the union of fields that different replies fill: user, pay switch,
 * version, payment and conversion result. There are no setters, so values come only from parsing;
 * any field a reply omits stays null, or 0 for the two int fields.
 */
package com.lanrilia.pdf_two.bean;

/**
 * 服务器返回：data 为单个对象
 */
public class BaseDataListBean {

    /**
     * Kept as a String, so callers compare it to "200" as text; a JSON number such as 200 is still
     * read into it by Gson as the string "200".
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One flat class for every endpoint that uses this wrapper, so a memberFlag or appVersionCode
     * of 0 cannot be told apart from one the reply left out.
     */
    public static class DataBean {
        //用户
        private String userName;
        /**
         * Gson matches each field to the JSON key of the same spelling, so renaming any field here
         * breaks parsing of that key.
         */
        private String app_sso_token;
        private String phonenumber;
        private String vipExpirationTime;
        /**
         * SplashActivity treats 1 as a member and every other value, including an absent 0, as
         * not.
         */
        private int memberFlag;
        //支付开关
        private String paySwitch;
        //版本更新
        private String appDescription;
        private String appVersionName;
        private String appDownloadUrl;
        private int appVersionCode;
        //支付宝
        private String payBody;
        //微信
        private String appid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        //转换结果
        private String yunFilePath;

        public String getUserName() {
            return userName;
        }

        public String getApp_sso_token() {
            return app_sso_token;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getVipExpirationTime() {
            return vipExpirationTime;
        }

        public int getMemberFlag() {
            return memberFlag;
        }

        public String getPaySwitch() {
            return paySwitch;
        }

        public String getAppDescription() {
            return appDescription;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public String getPayBody() {
            return payBody;
        }

        public String getAppid() {
            return appid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getYunFilePath() {
            return yunFilePath;
        }
    }
}
