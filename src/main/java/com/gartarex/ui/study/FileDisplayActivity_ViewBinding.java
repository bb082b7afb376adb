/*
 * Binds FileDisplayActivity's header, reader and icon views from a root view, and sends taps on
 * both the share icon and the back icon to the activity's single OnClick, which switches on view
 * id. Lookups fail at once when an id or class does not match the layout. unbind clears the six
 * fields and both listeners and throws if called a second time.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.study.view.FileReaderView;

public class FileDisplayActivity_ViewBinding implements Unbinder {
    private FileDisplayActivity target;

    private View ivShareClickView;
    private View ivBackClickView;

    /**
     * The decor view is used as the root, so this must run after the layout has been set on the
     * window.
     */
    public FileDisplayActivity_ViewBinding(FileDisplayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FileDisplayActivity_ViewBinding(final FileDisplayActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.linearBack = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        target.documentReaderView = Utils.findRequiredViewAsType(source, R.id.documentReaderView, "field 'documentReaderView'", FileReaderView.class);
        // ivShare is bound even when init later hides it, because the id must exist in the layout
        // whatever the share flag says.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'OnClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareClickView = view;
        // Debouncing drops fast repeat taps before they reach OnClick; the back branch adds its
        // own AntiShake check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before the fields makes a repeated unbind throw instead of running
        // twice.
        FileDisplayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.linearBack = null;
        target.linearTop = null;
        target.documentReaderView = null;
        target.ivShare = null;
        target.ivBack = null;

        // Detaching the listeners releases the anonymous classes holding target, so the icon views
        // stop referencing the activity.
        ivShareClickView.setOnClickListener(null);
        ivShareClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
