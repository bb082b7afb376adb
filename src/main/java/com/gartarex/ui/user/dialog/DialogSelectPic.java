package com.gartarex.ui.user.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.frame.model.MsgBean;
import com.lxj.xpopup.core.BottomPopupView;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom popup to pick the source of a new avatar: "拍照" posts MsgBean flag 8 (camera),
 * "从相册选择" flag 9 (gallery), on the EventBus given by setEventBus; then it closes.
 * Its rows are built in code.
 */
public class DialogSelectPic extends BottomPopupView {
    private EventBus eventBus;

    public DialogSelectPic(Context context) {
        super(context);
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.addView(row("拍照", 8));
        panel.addView(row("从相册选择", 9));
        panel.addView(row("取消", 0));
        // No layout id, so the popup's content box (its first child) is still empty.
        ((ViewGroup) getChildAt(0)).addView(panel, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView row(String text, final int flag) {
        int h = (int) (50 * getResources().getDisplayMetrics().density);
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(flag == 0 ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag != 0 && eventBus != null) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(flag);
                    eventBus.post(msgBean);
                }
                dismiss();
            }
        });
        return row;
    }

    @Override
    protected int getPopupWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
