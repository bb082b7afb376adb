package com.gartarex.bean;

import java.io.Serializable;

/**
 * PPT page picture of a class; held by the Serializable ProgramaClassDetailBean.
 */
public class RogramaClassPicPPTListBean implements Serializable {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
