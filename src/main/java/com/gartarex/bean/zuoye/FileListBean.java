package com.gartarex.bean.zuoye;

/**
 * Uploaded file of a mission record; type 1 image, 2 file.
 */
public class FileListBean {

    private int type;
    private String fileName;
    private String filePath;

    public void setType(int type) {
        this.type = type;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
