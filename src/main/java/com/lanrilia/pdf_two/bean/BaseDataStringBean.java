/*
 * Gson target for replies whose data is a plain string, which GeneralActivity reads after checking
 * that code equals "200".
 */
package com.lanrilia.pdf_two.bean;

/**
 * 服务器返回：data 为字符串
 */
public class BaseDataStringBean {

    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
