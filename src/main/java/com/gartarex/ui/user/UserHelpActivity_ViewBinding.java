/*
 * Binds the help activity's back and top layouts from a view hierarchy, sends back-row clicks to
 * the activity's OnClick handler, and undoes both on unbind. Unbind works only once per binding.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class UserHelpActivity_ViewBinding implements Unbinder {
    private UserHelpActivity target;

    private View linearBackView;

    public UserHelpActivity_ViewBinding(UserHelpActivity target) {
        // Searching the window's decor view means the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserHelpActivity_ViewBinding(final UserHelpActivity target, View source) {
        this.target = target;

        View view;
        // A missing view makes this throw, with the message naming the field and method that need
        // it.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        // Kept so unbind can still clear the listener after the target's field is nulled.
        linearBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        UserHelpActivity target = this.target;
        // Nulling the target below makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.linearTop = null;

        linearBackView.setOnClickListener(null);
        linearBackView = null;

    }
}
