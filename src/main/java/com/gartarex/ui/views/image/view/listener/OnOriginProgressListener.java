package com.gartarex.ui.views.image.view.listener;

import android.view.View;

/**
 * Loading progress of an original image, shown in the viewer's progress layout (parentView).
 */
public interface OnOriginProgressListener {

    void progress(View parentView, int progress);

    void finish(View parentView);
}
