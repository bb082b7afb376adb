/*
 * Runs RxAliPay.requestPay for a test activity and records what one Observer receives: the result,
 * the error, whether the stream ended and which looper delivered the result. pay waits for that
 * answer. The two tests then check an unpaid order and a payment reported as done.
 */
package com.gartarex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTaskAnswer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The payment outcome as the purchase screens receive it. */
@RunWith(RobolectricTestRunner.class)
public class RxAliPayTest {
    private PayResult paid;
    private Throwable error;
    private boolean done;
    private Looper deliveredOn;

    @After
    public void tearDown() {
        // Sets the answer back to 6001 after each test, so an answer changed by one test does not
        // carry into the next.
        PayTaskAnswer.set("6001");
    }

    private void pay() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new RxAliPay().with(activity, "order=1").requestPay().subscribe(new Observer<PayResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PayResult payResult) {
                paid = payResult;
                deliveredOn = Looper.myLooper();
            }

            @Override
            public void onError(Throwable e) {
                error = e;
                done = true;
                deliveredOn = Looper.myLooper();
            }

            @Override
            public void onComplete() {
                done = true;
            }
        });
        // Alipay answers on a worker; the answer is handed to the main thread
        for (int i = 0; i < 500 && !done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", done);
        // Only onNext and onError set deliveredOn, so this checks the looper that delivered the
        // result itself.
        assertSame(Looper.getMainLooper(), deliveredOn);
    }

    @Test
    public void anUnpaidOrderEndsInPayFailedException() throws InterruptedException {
        pay();
        assertNull(paid);
        // The cast fails the test if the error is of any other type.
        PayFailedException e = (PayFailedException) error;
        assertEquals("6001", e.getErrCode());
        assertEquals("支付失败", e.getMessage());
    }

    @Test
    public void aPaymentAlipayReportsDoneIsEmitted() throws InterruptedException {
        PayTaskAnswer.set("9000");
        pay();
        assertNull(error);
        assertNotNull(paid);
        assertEquals("9000", paid.getResultStatus());
    }
}
