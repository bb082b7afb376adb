/*
 * Receives WeChat's callback intent, lets the WeChat API route it to onReq or onResp, and closes
 * at once without showing anything. Only a successful authorization answer becomes an EventBus
 * message, and that message carries the auth code. Requests from WeChat and every other kind of
 * answer are dropped.
 */
package com.gartarex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gartarex.frame.model.MsgBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat answers with the result of a login (or share) request.
 * An authorization code is handed to the login and withdrawal screens as MsgBean flag 39.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // The screen closes right after the intent is handed on, because it exists only to take
        // the callback.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the running activity is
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
        // A canceled or denied login, and any answer that is not a SendAuth answer, posts nothing,
        // so waiting screens get no event for it.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            MsgBean msgBean = new MsgBean();
            msgBean.setFlag(39);
            msgBean.setObject(((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(msgBean);
        }
    }
}
