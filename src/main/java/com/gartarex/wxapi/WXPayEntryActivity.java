/*
 * Receives WeChat Pay's callback intent, lets the WeChat API route it to onReq or onResp, and
 * closes at once without showing anything. Only a pay answer with ERR_OK is posted on the default
 * EventBus.
 */
package com.gartarex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gartarex.frame.model.MsgBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat Pay answers with the result of a payment.
 * A payment that succeeded reaches the purchase screens as MsgBean flag 17.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate. onNewIntent uses it again, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest payment callback when the activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The answer is matched by its command type, not its class. Any errCode other than ERR_OK,
        // such as a user cancel, posts nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            MsgBean msgBean = new MsgBean();
            // The message carries no object, so receivers learn only that a payment succeeded.
            msgBean.setFlag(17);
            EventBus.getDefault().post(msgBean);
        }
    }
}
