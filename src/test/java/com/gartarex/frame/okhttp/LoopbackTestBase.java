package com.gartarex.frame.okhttp;

import com.gartarex.AppDroid;
import com.gartarex.bean.UserInfo;

import org.junit.After;
import org.junit.Before;

/** Test base: for each test a LoopbackServer on the app's base address and a logged-in user (business 7, token tok-7). */
public abstract class LoopbackTestBase {
    static {
        LoopbackServer.setBaseUrl();
    }

    protected LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        UserInfo user = new UserInfo();
        user.setBusinessId(7);
        user.setToken("tok-7");
        AppDroid.getInstance().setUserInfo(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
