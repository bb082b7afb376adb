/*
 * Opens the app's SQLite file through OrmLite and creates the two tables from the UserInfo and
 * ShopListBean classes when the file is first made. getHelper hands out one shared helper, and
 * UserDao and ShopUserDao get their Dao objects from it.
 */
package com.gartarex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gartarex.bean.ShopListBean;
import com.gartarex.bean.UserInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The local database: the logged-in user (tb_user) and the current shop (tb_shop_user).
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "gartarex.db";
    /**
     * onCreate runs only when the file is first created; onUpgrade is empty, so raising this
     * number leaves the existing tables and rows as they are.
     */
    private static final int DB_VERSION = 1;
    private static DBHelper instance;
    private final Context context;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /** one helper per application object (a test host makes a new one for each test) */
    public static synchronized DBHelper getHelper(Context context) {
        // Keyed on the application context, so callers may pass any Activity or Service context
        // and still share one helper.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            // A different application object replaces the old helper, which is closed first so its
            // database connection is released.
            if (instance != null) {
                instance.close();
            }
            instance = new DBHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, UserInfo.class);
            TableUtils.createTable(connectionSource, ShopListBean.class);
        } catch (SQLException e) {
            // Wrapped as unchecked because onCreate cannot throw SQLException; the exception
            // reaches whoever opened the database.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
