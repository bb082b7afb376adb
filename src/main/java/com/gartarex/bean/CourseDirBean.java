/*
 * Declares two private fields with no methods to read or set them.
 */
package com.gartarex.bean;

public class CourseDirBean {
    private String title;
    private int courseNum;
}
