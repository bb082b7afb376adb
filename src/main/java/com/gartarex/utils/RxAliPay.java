package com.gartarex.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Alipay app payment as an Observable. requestPay() emits the result only when Alipay reports the
 * payment done (resultStatus 9000); anything else ends in a PayFailedException carrying the
 * status. Alipay runs on a worker thread, the result arrives on the main thread.
 */
public class RxAliPay {
    private Activity activity;
    private String orderInfo;

    public RxAliPay with(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        return this;
    }

    public Observable<PayResult> requestPay() {
        final Activity activity = this.activity;
        final String orderInfo = this.orderInfo;
        return Observable.create(new ObservableOnSubscribe<PayResult>() {
            @Override
            public void subscribe(ObservableEmitter<PayResult> emitter) {
                PayResult payResult;
                try {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    payResult = new PayResult(result);
                } catch (RuntimeException e) {
                    emitter.onError(new PayFailedException("", "支付失败"));
                    return;
                }
                if (payResult.isSucceed()) {
                    emitter.onNext(payResult);
                    emitter.onComplete();
                } else {
                    String status = payResult.getResultStatus();
                    emitter.onError(new PayFailedException(status != null ? status : "", payResult.getErrInfo()));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
