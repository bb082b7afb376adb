package com.gartarex.bean;

/**
 * 提现
 */
public class TiXianBean {
}
