package com.gartarex.ui.study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Area of the document screen that holds a document reader; the file itself is opened with
 * QbSdk.openFileReader. stop() releases whatever reader is shown in it.
 */
public class FileReaderView extends FrameLayout {

    public FileReaderView(Context context) {
        super(context);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stop() {
        removeAllViews();
    }
}
