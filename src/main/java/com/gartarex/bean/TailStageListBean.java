/*
 * Holds one stage entry of a balance-payment order as two strings, the stage and the commodity
 * name, both null until set.
 */
package com.gartarex.bean;

/**
 * 尾款单期
 */
public class TailStageListBean {

    //阶段
    private String stageType;
    //商品
    private String commodityName;

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }
}
