/*
 * Reads and writes the logged-in user row through an OrmLite Dao taken from the shared DBHelper;
 * update rewrites a row that is already stored.
 */
package com.gartarex.db;

import android.content.Context;

import com.gartarex.bean.UserInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * The stored logged-in user; callers keep at most one row (deleteAll, then add).
 */
public class UserDao {
    private Dao<UserInfo, Integer> dao;

    public UserDao(Context context) {
        try {
            dao = DBHelper.getHelper(context).getDao(UserInfo.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void add(UserInfo userInfo) {
        try {
            dao.create(userInfo);
        } catch (SQLException e) {
            // Failures in add, update and deleteAll are printed and swallowed, so callers cannot
            // tell that a write failed.
            e.printStackTrace();
        }
    }

    public void update(UserInfo userInfo) {
        try {
            // OrmLite matches the row by the object's id field, so only an already stored row
            // changes; an object with no matching id changes nothing.
            dao.update(userInfo);
        } catch (SQLException e) {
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

    /** the stored user, or null */
    public UserInfo getUser() {
        try {
            List<UserInfo> users = dao.queryForAll();
            // Takes the first row of an unordered queryForAll, so with more than one row stored,
            // which row comes back is not fixed.
            return users.isEmpty() ? null : users.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
