/*
 * Pairs two int positions that are read and set independently; both start at 0, so an unset value
 * equals the first item.
 */
package com.gartarex.bean;

/**
 * Tapped picture: article index and picture position.
 */
public class PicPositionBean {

    private int index;
    private int position;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
