/*
 * Sends requests of each kind the screens build (entity, entity list, simple and multipart)
 * through TaskExecutor and OkHttpTask to the LoopbackServer. Each test checks what reached the
 * server (method, path, user headers, body fields and an MD5 sign) and what the listener received.
 * Result is that listener: send starts the task and blocks on a latch until dataSucceed or
 * dataFailed records the outcome and its thread. The server's set answer drives success,
 * server-code failures and unreadable replies, while no network and a bad address must fail with
 * no hit on the server.
 */
package com.gartarex.frame.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartarex.AppDroid;
import com.gartarex.bean.ShopListBean;
import com.gartarex.bean.UserInfo;
import com.gartarex.frame.asynctask.TaskExecutor;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Requests built as the screens build them, sent through OkHttpTask on TaskExecutor to a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpTaskTest extends LoopbackTestBase {

    /** Runs the task as the screens do and waits for the listener. */
    private static class Result extends SimpleOkHttpListener<Object> {
        /**
         * It counts down once, on the first callback of either kind.
         */
        final CountDownLatch done = new CountDownLatch(1);
        InfoResult<Object> result;
        boolean succeeded;
        Thread thread;

        /**
         * Blocks the test thread for at most 10 s, and a missing callback fails with "no answer"
         * instead of hanging.
         */
        Result send(OkHttpRequest<?> request) throws InterruptedException {
            TaskExecutor.getInstance().start(new OkHttpTask(request, this));
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            return this;
        }

        @Override
        public void dataSucceed(int tag, InfoResult<Object> result) {
            finish(true, result);
        }

        @Override
        public void dataFailed(int tag, InfoResult<Object> result) {
            finish(false, result);
        }

        private void finish(boolean ok, InfoResult<Object> r) {
            succeeded = ok;
            result = r;
            // The thread is kept to show that the listener runs on a worker thread and not on the
            // main looper.
            thread = Thread.currentThread();
            done.countDown();
        }
    }

    /**
     * Builds the expected sign: the MD5 of the pair string with the key appended, written as 32
     * uppercase hex digits.
     */
    private static String sign(String pairs) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest((pairs + "&key=YOUR_SIGN_KEY").getBytes(StandardCharsets.UTF_8));
        // A signum of 1 reads the digest as non-negative, and %032x pads with zeros so a digest
        // that starts with zero bytes still gives 32 digits.
        return String.format("%032x", new BigInteger(1, md5)).toUpperCase();
    }

    @Test
    public void entityRequestIsSignedAndItsBeanParsed() throws Exception {
        server.answer = "{\"code\":1,\"desc\":\"ok\",\"data\":{\"id\":7,\"token\":\"tok-8\",\"nickName\":\"Ann\",\"studyMemberStatus\":1}}";
        OkEntityRequest<UserInfo> request = new OkEntityRequest<>(11, Constants.look_user, UserInfo.class);
        request.addParams("businessId", 7);
        // The asserts tie X-Type VIPCustomer to these two calls. X-Token and X-UserId come from
        // the user that LoopbackTestBase sets (token tok-7, business 7).
        request.setHeader(true);
        request.setType(2);
        Result r = new Result().send(request);

        assertEquals("POST", server.method);
        assertEquals("/lookUser", server.path);
        assertEquals("tok-7", server.headers.getFirst("X-Token"));
        assertEquals("7", server.headers.getFirst("X-UserId"));
        assertEquals("VIPCustomer", server.headers.getFirst("X-Type"));
        JSONObject body = JSON.parseObject(server.body);
        // Numbers travel as text, so businessId 7 arrives as the string "7", and the sign covers
        // the pair businessId=7.
        assertEquals("7", body.get("businessId"));
        assertEquals(sign("businessId=7"), body.get("sign"));

        assertTrue(r.succeeded);
        // The listener runs on the task's worker thread. BaseActivity moves results to the main
        // thread itself, as BaseActivityRequestTest checks.
        assertNotEquals(Looper.getMainLooper().getThread(), r.thread);
        // The state follows the reply's code 1, and getData keeps the raw data text next to the
        // parsed bean.
        assertEquals(1, r.result.getState());
        UserInfo user = (UserInfo) r.result.getT();
        assertEquals(7, user.getBusinessId());
        assertEquals("tok-8", user.getToken());
        assertEquals("Ann", user.getNickName());
        assertEquals(1, user.getStudyMemberStatus());
        assertTrue(r.result.getData().contains("Ann"));
    }

    @Test
    public void listRequestGivesListOfBeans() throws Exception {
        server.answer = "{\"code\":1,\"desc\":\"ok\",\"data\":[{\"shopId\":3,\"shopName\":\"A\"},{\"shopId\":4,\"shopName\":\"B\"}]}";
        // The list request is given the element class and parses data into a List of it, in reply
        // order.
        OkEntityListRequest<List<ShopListBean>> request = new OkEntityListRequest<>(12, Constants.shopList, ShopListBean.class);
        request.addParams("businessId", 7);
        Result r = new Result().send(request);

        assertEquals("/shopList", server.path);
        assertTrue(r.succeeded);
        List<ShopListBean> shops = (List<ShopListBean>) r.result.getT();
        assertEquals(2, shops.size());
        // Index 1 is the second array entry, shop 4 named B.
        assertEquals(4, shops.get(1).getShopId());
        assertEquals("B", shops.get(1).getShopName());
    }

    @Test
    public void simpleRequestSendsNumbersAsTextAndListsAsArrays() throws Exception {
        // A simple request leaves data unparsed, so with the default answer getT stays null.
        OkSimpleRequest<String> request = new OkSimpleRequest<>(13, Constants.submitMissionRecord);
        // userId is added before price, yet the signed text starts with price, so pairs are signed
        // in key order and not in the order they were added.
        request.addParams("userId", 7);
        request.addParams("price", 10.5);
        request.addParams("content", "");
        // A List value is sent as a JSON array, not as text.
        request.addParams("fileList", Arrays.asList("a.jpg", "b.pdf"));
        Result r = new Result().send(request);

        JSONObject body = JSON.parseObject(server.body);
        assertEquals("7", body.get("userId"));
        // The double 10.5 arrives as the text "10.5", just as the int 7 arrives as "7".
        assertEquals("10.5", body.get("price"));
        assertEquals(Arrays.asList("a.jpg", "b.pdf"), body.getJSONArray("fileList"));
        // empty values and lists are left out of the signature
        assertEquals(sign("price=10.5&userId=7"), body.get("sign"));
        assertTrue(r.succeeded);
        assertNull(r.result.getT());
        assertEquals("ok", r.result.getDesc());
    }

    @Test
    public void multipartRequestUploadsTheFileAndSignedFields() throws Exception {
        // The photo is written to the cache folder so the multipart part has real bytes and a file
        // name to check.
        File photo = new File(AppDroid.getInstance().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("JPEG-BYTES".getBytes(StandardCharsets.UTF_8));
        }
        OkSimpleRequest<String> request = new OkSimpleRequest<>(14, Constants.updateUser);
        request.addParams("businessId", 7);
        request.addParams("nickName", "Ann");
        request.addParams("files", photo);
        // setFile(true) switches the body to multipart/form-data, and the File value becomes a
        // part named by its key that carries the file's name.
        request.setFile(true);
        request.setHeader(true);
        Result r = new Result().send(request);

        assertTrue(server.headers.getFirst("Content-Type").startsWith("multipart/form-data"));
        assertTrue(server.body.contains("name=\"files\"; filename=\"head.jpg\""));
        assertTrue(server.body.contains("JPEG-BYTES"));
        assertTrue(server.body.contains("name=\"nickName\""));
        // A text field's value sits between the blank line that ends its part headers and the CRLF
        // before the next boundary.
        assertTrue(server.body.contains("\r\n\r\nAnn\r\n"));
        // The file part is left out of the sign, so only businessId and nickName are signed, in
        // key order.
        assertTrue(server.body.contains(sign("businessId=7&nickName=Ann")));
        assertEquals("tok-7", server.headers.getFirst("X-Token"));
        assertTrue(r.succeeded);
    }

    @Test
    public void serverCodeOtherThanOneFailsWithItsCodeAndDesc() throws Exception {
        // Any code other than 1 fails even when data is present, and that data is not parsed.
        server.answer = "{\"code\":-4,\"desc\":\"登录失效\",\"data\":{\"id\":1}}";
        OkEntityRequest<UserInfo> request = new OkEntityRequest<>(15, Constants.look_user, UserInfo.class);
        request.addParams("businessId", 7);
        Result r = new Result().send(request);

        assertFalse(r.succeeded);
        // The state takes the server's code, -4 here, and desc takes its text.
        assertEquals(-4, r.result.getState());
        assertEquals("登录失效", r.result.getDesc());
        assertNull(r.result.getT());
    }

    @Test
    public void replyThatIsNotJsonFails() throws Exception {
        // This server always answers with HTTP 200, so only the reading of the reply can reject an
        // HTML page like this one.
        server.answer = "<html><body>502 Bad Gateway</body></html>";
        Result r = new Result().send(new OkSimpleRequest<String>(19, Constants.versionRenewal));

        assertFalse(r.succeeded);
        assertEquals("服务器数据格式错误，请稍后重试!", r.result.getDesc());
        // an upload's reply is read the same way
        OkSimpleRequest<String> upload = new OkSimpleRequest<>(20, Constants.updateUser);
        upload.addParams("businessId", 7);
        // A multipart request with no file part reads the same non-JSON answer and fails as well.
        upload.setFile(true);
        assertFalse(new Result().send(upload).succeeded);
    }

    @Test
    public void loggedOutRequestSendsEmptyUserHeaders() throws Exception {
        // With no user, X-Token and X-UserId are still sent as empty strings, while X-Type is left
        // out.
        AppDroid.getInstance().setUserInfo(null);
        new Result().send(new OkSimpleRequest<String>(16, Constants.versionRenewal));

        assertEquals("", server.headers.getFirst("X-Token"));
        assertEquals("", server.headers.getFirst("X-UserId"));
        assertNull(server.headers.getFirst("X-Type"));
    }

    @Test
    public void noNetworkFailsWithoutCallingTheServer() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) AppDroid.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports no active network, so the task fails with state -1000 before any
        // connection is made.
        shadowOf(cm).setActiveNetworkInfo(null);
        Result r = new Result().send(new OkSimpleRequest<String>(17, Constants.versionRenewal));

        assertFalse(r.succeeded);
        assertEquals(-1000, r.result.getState());
        // hits counts the requests the server handled, so 0 shows that nothing was sent.
        assertEquals(0, server.hits);
    }

    @Test
    public void badAddressFails() throws Exception {
        // An address with no scheme fails with state -1 and its own desc, and no request reaches
        // the server.
        Result r = new Result().send(new OkSimpleRequest<String>(18, "127.0.0.1/versionRenewal"));

        assertFalse(r.succeeded);
        assertEquals(-1, r.result.getState());
        assertEquals("请求地址出错!", r.result.getDesc());
        assertEquals(0, server.hits);
    }
}
