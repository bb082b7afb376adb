/*
 * Carries one event: an int flag and three untyped payload slots, all set and read through plain
 * getters and setters.
 */
package com.gartarex.frame.model;

/***
 * EventBus 消息: a flag telling the receivers what happened, and up to three payloads.
 */
public class MsgBean {
    private int flag;
    /**
     * Payloads are plain Object, so receivers must check the flag before casting; a slot not set
     * is null, and a wrong cast fails at the receiver.
     */
    private Object object;
    private Object objectTwo;
    private Object objectThree;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObjectTwo() {
        return objectTwo;
    }

    public void setObjectTwo(Object objectTwo) {
        this.objectTwo = objectTwo;
    }

    public Object getObjectThree() {
        return objectThree;
    }

    public void setObjectThree(Object objectThree) {
        this.objectThree = objectThree;
    }
}
