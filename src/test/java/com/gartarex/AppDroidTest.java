/*
 * Checks that AppDroid.onCreate reloads the logged-in user and the chosen shop from the rows
 * stored through UserDao and ShopUserDao. It also checks that onCreate leaves both null once those
 * tables are emptied.
 */
package com.gartarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gartarex.bean.ShopListBean;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.ShopUserDao;
import com.gartarex.db.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDroidTest {

    @Test
    public void storedUserAndShopAreBackAfterRestart() {
        AppDroid app = (AppDroid) RuntimeEnvironment.getApplication();
        // Before any row is stored, the app starts with no user.
        assertNull(app.getUserInfo());
        // as the login and shop screens store them
        UserInfo user = new UserInfo();
        user.setBusinessId(7);
        user.setToken("tok-7");
        user.setNickName("Ann");
        UserDao userDao = new UserDao(app);
        // Earlier tests may have left rows, so both tables are emptied first and only this test's
        // rows can be reloaded.
        userDao.deleteAll();
        userDao.add(user);
        // update must overwrite the stored row, so the reload later shows the nickname Bea and not
        // Ann.
        user.setNickName("Bea");
        userDao.update(user);
        ShopListBean shop = new ShopListBean();
        shop.setShopId(3);
        shop.setShopName("Shop A");
        ShopUserDao shopUserDao = new ShopUserDao(app);
        shopUserDao.deleteAll();
        shopUserDao.add(shop);

        // Clearing the in-memory values makes the next onCreate the only source of what the
        // asserts read.
        app.setUserInfo(null);
        app.setShopListBean(null);
        app.onCreate();

        assertEquals(7, app.getUserInfo().getBusinessId());
        assertEquals("tok-7", app.getUserInfo().getToken());
        assertEquals("Bea", app.getUserInfo().getNickName());
        assertEquals(3, app.getShopListBean().getShopId());
        assertEquals("Shop A", app.getShopListBean().getShopName());

        // logout as SetActivity does it
        userDao.deleteAll();
        shopUserDao.deleteAll();
        // With both tables empty, onCreate must leave the user and the shop null.
        app.onCreate();
        assertNull(app.getUserInfo());
        assertNull(app.getShopListBean());
    }
}
