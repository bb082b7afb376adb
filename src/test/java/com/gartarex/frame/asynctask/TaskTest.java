/*
 * Runs OssUploadFilesTask from the test thread against the object store of the server that
 * AppTestBase starts. It checks that the result comes back as an EventBus message delivered on the
 * main thread, with the file's public URL, and that the exact bytes were stored under bucket and
 * key. The Receiver records what arrived and on which thread, while the test polls the main looper
 * until the message lands.
 */
package com.gartarex.frame.asynctask;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.gartarex.AppTestBase;
import com.gartarex.alibabaoss.OssUploadFilesTask;
import com.gartarex.frame.model.MsgBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The upload goes to the object store of the server stand-in that AppTestBase starts (gartarex.ossEndpoint). */
@RunWith(RobolectricTestRunner.class)
public class TaskTest extends AppTestBase {

    /**
     * With ThreadMode.MAIN, EventBus delivers on the main looper. The test therefore has to idle
     * that looper before msg can be set.
     */
    public static class Receiver {
        MsgBean msg;
        Thread thread;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handlerMeg(MsgBean msg) {
            this.msg = msg;
            thread = Thread.currentThread();
        }
    }

    /** The homework screen starts the upload on the main thread and waits for MsgBean flag 47. */
    @Test
    public void uploadRunsOffTheMainThreadAndPostsItsResult() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A one-byte file makes the stored content easy to compare exactly.
        File photo = new File(context.getCacheDir(), "a.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(1);
        }
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);

        // As the asserts show, the public URL is the prefix, then the key prefix hw/, then the
        // file name.
        new OssUploadFilesTask(47, context, this, Arrays.asList(photo), "example-bucket", "https://example-bucket.oss.example/", "hw/").run();
        // Nothing has arrived when run returns, so the upload and its post happen later and not
        // inside run.
        assertNull(receiver.msg);
        // Polls at most 500 × 20 ms = 10 s, idling the main looper each round so the main-thread
        // delivery can run.
        for (int i = 0; i < 500 && receiver.msg == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unregistering comes before the asserts, so the receiver leaves the default bus even when
        // an assert fails.
        EventBus.getDefault().unregister(receiver);

        assertNotNull(receiver.msg);
        assertEquals(47, receiver.msg.getFlag());
        assertEquals(Arrays.asList("https://example-bucket.oss.example/hw/a.jpg"), (List<String>) receiver.msg.getObject());
        assertSame(Looper.getMainLooper().getThread(), receiver.thread);
        Map<String, byte[]> stored = server.objects();
        // The object key is the bucket, then the key prefix, then the name:
        // example-bucket/hw/a.jpg. The set holds only that one object.
        assertEquals(Collections.singleton("example-bucket/hw/a.jpg"), stored.keySet());
        assertArrayEquals(new byte[]{1}, stored.get("example-bucket/hw/a.jpg"));
    }
}
