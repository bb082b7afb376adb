/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.gartarex.bean.zuoye;

public class SchoolBean {
}
