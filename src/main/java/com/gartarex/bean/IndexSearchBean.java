/*
 * Mutable data holder for one group of search results: a type code with its label, a total count,
 * two lists of ProgramaClassDetailBean and one of DocumentListBean. Each field sits behind a plain
 * getter and setter.
 */
package com.gartarex.bean;

import java.util.List;

public class IndexSearchBean {
    private int type;
    private String typeLabel;
    /**
     * The three lists start null, and the setters keep the given list, so the bean and the caller
     * share it.
     */
    private List<ProgramaClassDetailBean> programaListBeans;
    private List<DocumentListBean> documentListBeanList;
    private List<ProgramaClassDetailBean> programaClassListBeans;
    /**
     * Starts at 0 and is never derived from the list sizes, so it must be set separately.
     */
    private int totalNum=0;

    public List<ProgramaClassDetailBean> getProgramaClassListBeans() {
        return programaClassListBeans;
    }

    public void setProgramaClassListBeans(List<ProgramaClassDetailBean> programaClassListBeans) {
        this.programaClassListBeans = programaClassListBeans;
    }

    public List<DocumentListBean> getDocumentListBeanList() {
        return documentListBeanList;
    }

    public void setDocumentListBeanList(List<DocumentListBean> documentListBeanList) {
        this.documentListBeanList = documentListBeanList;
    }

    public List<ProgramaClassDetailBean> getProgramaListBeans() {
        return programaListBeans;
    }

    public void setProgramaListBeans(List<ProgramaClassDetailBean> programaListBeans) {
        this.programaListBeans = programaListBeans;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
