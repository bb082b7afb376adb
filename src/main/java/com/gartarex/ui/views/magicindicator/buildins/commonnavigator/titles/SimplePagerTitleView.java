/*
 * Centred single-line title text with 10dp side padding. Its colour switches between normalColor
 * and selectedColor as CommonNavigator calls onSelected and onDeselected. The selected flag lets
 * each colour setter apply a new colour at once to the current state. setbolo and setnormal change
 * only the typeface weight.
 */
package com.gartarex.ui.views.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title text in the normal colour, or the selected colour while its page is shown.
 * setbolo() and setnormal() make the text bold or normal.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;
    private boolean selected;

    public SimplePagerTitleView(Context context) {
        super(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setPadding(pad, 0, pad, 0);
        setSingleLine();
        // Both colours start as the TextView's current text colour, so selection shows no change
        // until setSelectedColor is called.
        normalColor = getCurrentTextColor();
        selectedColor = normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // Repaints with the colour of the current state, so a change to the colour not in use
        // stays hidden until the state flips.
        setTextColor(selected ? selectedColor : normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        setTextColor(selected ? selectedColor : normalColor);
    }

    public void setbolo() {
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    public void setnormal() {
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }

    @Override
    public void onSelected() {
        selected = true;
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected() {
        selected = false;
        setTextColor(normalColor);
    }

    @Override
    public void onEnter(float fraction) {
    }

    @Override
    public void onLeave(float fraction) {
    }
}
