/*
 * Holds one file entry as an int type code with a file name and path. type starts at 0 until set,
 * a value that is neither of the two codes given above.
 */
package com.gartarex.bean.zuoye;

/**
 * File of a mission or record; type 1 image, 2 file.
 */
public class SchoolFileListBean {

    private int type;
    private String fileName;
    private String filePath;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
