/*
 * Holds one history row made of a remark and a creation date, both strings stored without parsing
 * or checks.
 */
package com.gartarex.bean;

/**
 * Redeem code history row.
 */
public class ExchangeListBean {

    private String remark;
    private String createDate;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
