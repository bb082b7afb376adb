/*
 * Centered consent popup built on XPopup's CenterPopupView. It joins five text parts into one
 * message and makes the two bracketed agreement titles tappable: each is coloured and opens its
 * own activity. Both bottom buttons forward the tapped view to an optional listener and then
 * dismiss the popup. The width is capped at the screen width minus 30dp.
 */
package com.gartarex.ui.home.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.gartarex.R;
import com.gartarex.ui.user.UserXieYiActivity;
import com.gartarex.ui.user.UserYinSiActivity;
import com.gartarex.utils.screen.DensityUtil;
import com.gartarex.utils.screen.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

public class DialogAgreement extends CenterPopupView {
    private Context context;
    private LinearLayout linear_ok;
    private LinearLayout linear_cancle;
    private AppCompatTextView tv_agreement;
    /**
     * The five parts are concatenated in this order, and every span offset in onCreate is computed
     * from their lengths. Editing a part's text keeps the spans aligned, but reordering or
     * inserting parts would move the links onto the wrong text.
     */
    private String partOne = "感谢您信任并使用示例应用,当您在开始使用时,请仔细阅读";
    private String partTwo = "《隐私协议》";
    private String partThre = "和" ;
    private String partFour = "《用户协议》";
    private String partFive = " (点击查看全部),在使用过程中会请求系统相关操作权限,在此之前我们会征求您的同意,若选择不同意,软件部分功能将不能使用.我们会全力保护您的信息安全.具体说明如下:";

    private EventBus eventBus;

    public DialogAgreement(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Set this before a button is tapped to learn which button closed the popup; the callback is
     * skipped while it is null.
     */
    public void setOnPopupViewChildClickListener(OnPopupViewChildClickListener onPopupViewChildClickListener) {
        this.onPopupViewChildClickListener = onPopupViewChildClickListener;
    }

    protected OnPopupViewChildClickListener onPopupViewChildClickListener;

    public interface OnPopupViewChildClickListener {
        void onPopupViewChildClick(View view);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        linear_cancle = findViewById(R.id.linear_cancle);
        linear_ok = findViewById(R.id.linear_ok);
        tv_agreement = findViewById(R.id.tv_agreement);
        // The joined string is partOne + partTwo + partThre + partFour + partFive, and the two
        // link ranges below are derived from those lengths.
        StringBuffer stringBuffer = new StringBuffer().append(partOne).append(partTwo).append(partThre).append(partFour).append(partFive);
        String stringAll = stringBuffer.toString();
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringAll);
        // The privacy link covers [partOne.length, partOne.length + 6), because partTwo is six
        // characters including the brackets. Tapping it starts UserYinSiActivity from the popup's
        // context.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, UserYinSiActivity.class);
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Clearing the underline overrides ClickableSpan's default link style. The colour
                // comes from the separate ForegroundColorSpan over the same range.
                ds.setUnderlineText(false);
            }
        },partOne.length(),partOne.length()+partTwo.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")),partOne.length(),partOne.length()+partTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The user-agreement link starts after partTwo and the one-character partThre. If partOne
        // has length L, the privacy link covers L to L+6, the joining character sits at L+6, and
        // this span covers L+7 to L+13.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, UserXieYiActivity.class);
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },partOne.length()+partTwo.length()+partThre.length(),partOne.length()+partTwo.length()+partThre.length()+partFour.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")),partOne.length()+partTwo.length()+partThre.length(),partOne.length()+partTwo.length()+partThre.length()+partFour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped link from flashing a background colour.
        tv_agreement.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
        // Cancel and OK behave the same here; the listener must tell them apart by the view id it
        // receives. The popup is dismissed whether or not a listener is set.
        linear_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupViewChildClickListener != null) {
                    onPopupViewChildClickListener.onPopupViewChildClick(v);
                }
                dismiss();
            }
        });

        linear_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupViewChildClickListener != null) {
                    onPopupViewChildClickListener.onPopupViewChildClick(v);
                }
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    /**
     * Caps the popup at the screen width minus 30dp. For example, on a 1080px-wide screen where
     * 30dp converts to 90px, the limit is 990px.
     */
    @Override
    protected int getMaxWidth() {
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
        dismiss();
    }
}
