/*
 * Describes one file the user has picked, keeping both a path and a network path plus a name, a
 * type code and a selection flag. All accessors are plain reads and writes.
 */
package com.gartarex.bean.zuoye;

public class SelectFileBean {

    private String path;
    private String netPath;
    private String fileName;
    /**
     * New instances start with type 1 unless setFileType is called.
     */
    private int fileType = 1;
    /**
     * Starts false, so a fresh entry reports isShowSelect() as false until set.
     */
    private boolean showSelect = false;



    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getNetPath() {
        return netPath;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
