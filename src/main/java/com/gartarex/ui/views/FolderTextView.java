package com.gartarex.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Long text that shows folded to a few lines with an ellipsis; a tap unfolds or folds it.
 * New text always starts folded, so a recycled row does not keep an earlier row's state.
 */
public class FolderTextView extends TextView implements View.OnClickListener {
    private static final int FOLD_LINES = 4;
    private boolean unfolded;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLD_LINES);
        setOnClickListener(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        unfolded = false;
        setMaxLines(FOLD_LINES);
        super.setText(text, type);
    }

    @Override
    public void onClick(View v) {
        unfolded = !unfolded;
        setMaxLines(unfolded ? Integer.MAX_VALUE : FOLD_LINES);
    }
}
