/*
 * Centered popup for entering a comment about the customer named in its header. Typed text is
 * mirrored into content, and the submit button's background switches between two drawables
 * depending on whether text is present. A tap with text posts a MsgBean with flag 7 and the text
 * on the injected EventBus, then dismisses. setEventBus must therefore be called before the user
 * can submit.
 */
package com.gartarex.ui.home.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.gartarex.R;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.utils.screen.DensityUtil;
import com.gartarex.utils.screen.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

public class DialogDianPing extends CenterPopupView {
    /**
     * May be set before or after the popup is created: onCreate applies the stored value, and
     * setCustomerName updates the view once it exists.
     */
    private String customerName = "";
    private Context context;
    private LinearLayout linear_cancle;
    private Button btn;
    private TextView tv_genjin_name;
    private EditText editText;
    /**
     * Always holds the current editor text, or an empty string. The submit handler reads this
     * field instead of reading the EditText.
     */
    private String content = "";

    private EventBus eventBus;

    public DialogDianPing(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        btn = findViewById(R.id.btn);
        tv_genjin_name = findViewById(R.id.tv_genjin_name);
        editText = findViewById(R.id.et_dianping_content);
        linear_cancle = findViewById(R.id.linear_cancle);
        linear_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored: the tap neither posts nor dismisses, so the dialog stays
                // open.
                if (!TextUtils.isEmpty(content)) {
                    MsgBean bean = new MsgBean();
                    bean.setFlag(7);
                    bean.setObject(content);
                    eventBus.post(bean);
                    DialogDianPing.this.dismiss();
                }
            }
        });
        // Applies a name set before onCreate, when the TextView did not yet exist.
        tv_genjin_name.setText(customerName);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Updates content on every edit, so deleting all text resets it to an empty string
                // and disables submission.
                if (!TextUtils.isEmpty(editable.toString())) {
                    content = editable.toString();
                } else {
                    content = "";
                }
                // shape4 marks the empty state and shape5 the ready state. The background is
                // changed only after an edit, so before the first keystroke it keeps the layout's
                // own style.
                if (TextUtils.isEmpty(content)) {
                    btn.setBackgroundResource(R.drawable.shape4);
                } else {
                    btn.setBackgroundResource(R.drawable.shape5);
                }
            }
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_dian_ping;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        // Width limit is the screen width minus 30dp; for a 1080px screen where 30dp is 90px, that
        // gives 990px.
        int width = ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(30);
        return width;
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void hide() {
        this.dismiss();
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Before onCreate the view is still null, so only the field is stored and onCreate shows it
     * later.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
        if (tv_genjin_name != null) {
            tv_genjin_name.setText(customerName);
        }
    }
}
