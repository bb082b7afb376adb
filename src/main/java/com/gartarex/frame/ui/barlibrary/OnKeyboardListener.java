package com.gartarex.frame.ui.barlibrary;

/**
 * The interface On keyboard listener.
 */
public interface OnKeyboardListener {
    /**
     * On keyboard change.
     *
     * @param isPopup        the is popup
     * @param keyboardHeight the keyboard height
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
