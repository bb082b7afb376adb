/*
 * Wraps a single list of FunctionIconListBean; the setter keeps the given list itself and the
 * getter returns it, null until set.
 */
package com.gartarex.bean;

import java.util.List;

public class FunctionModel {
    private List<FunctionIconListBean> functionIconListBeans;

    public List<FunctionIconListBean> getFunctionIconListBeans() {
        return functionIconListBeans;
    }

    public void setFunctionIconListBeans(List<FunctionIconListBean> functionIconListBeans) {
        this.functionIconListBeans = functionIconListBeans;
    }
}
