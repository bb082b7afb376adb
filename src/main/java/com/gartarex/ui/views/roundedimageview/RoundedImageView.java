package com.gartarex.ui.views.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

import com.gartarex.ui.views.CustomRoundAngleImageView;

/**
 * Rounded-corner cover image of the column lists; the same view as CustomRoundAngleImageView.
 */
public class RoundedImageView extends CustomRoundAngleImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
