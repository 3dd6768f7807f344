/*
 * Gson target for replies whose data is a list of OfficeDataBean; data is null when the reply
 * omits it and empty when the array is empty.
 */
package com.lanrilia.pdf_two.bean;

import java.util.List;

/**
 * 服务器返回：data 为列表
 */
public class BaseWordListBean {

    private String code;
    private String msg;
    private List<OfficeDataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<OfficeDataBean> getData() {
        return data;
    }
}
