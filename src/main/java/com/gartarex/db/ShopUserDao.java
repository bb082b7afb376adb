/*
 * Reads and writes the current shop row through an OrmLite Dao taken from the shared DBHelper.
 */
package com.gartarex.db;

import android.content.Context;

import com.gartarex.bean.ShopListBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * The stored current shop; callers keep at most one row (deleteAll, then add).
 */
public class ShopUserDao {
    private Dao<ShopListBean, Integer> dao;

    public ShopUserDao(Context context) {
        try {
            // The constructor throws an unchecked exception if the Dao cannot be made, so a built
            // ShopUserDao never holds a null dao.
            dao = DBHelper.getHelper(context).getDao(ShopListBean.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void add(ShopListBean shopListBean) {
        try {
            dao.create(shopListBean);
        } catch (SQLException e) {
            // Write failures are printed and swallowed, so the caller gets no signal and a
            // following getShop may return null or an older row.
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** the stored shop, or null */
    public ShopListBean getShop() {
        try {
            List<ShopListBean> shops = dao.queryForAll();
            // With more than one row, the first one returned by queryForAll wins; no order is
            // requested.
            return shops.isEmpty() ? null : shops.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
