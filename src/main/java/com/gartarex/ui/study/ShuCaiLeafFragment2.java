package com.gartarex.ui.study;

/**
 * One page of XuCaiFragment's pager: the articles of one ARTICLE_TYPE (setLableId). It is the
 * material list of ShuCaiLeafFragment, whose layout and ButterKnife binding it takes over
 * (ButterKnife falls back to the superclass's _ViewBinding).
 */
public class ShuCaiLeafFragment2 extends ShuCaiLeafFragment {
}
