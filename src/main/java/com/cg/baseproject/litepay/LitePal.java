/*
 * Static entry points for the local SQLite store. Each query method starts a new FluentQuery, so
 * chains never share state. Writes and deletes are delegated to DataHandler. initialize must run
 * before any other call, otherwise the first database access throws IllegalStateException.
 */
package com.cg.baseproject.litepay;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cg.baseproject.litepay.crud.DataHandler;
import com.cg.baseproject.litepay.crud.LitePalSupport;

import java.util.Collection;
import java.util.List;

/**
 * 本地数据库（SQLite）的入口；使用前在 Application 中调用 initialize。
 * 实体类继承 LitePalSupport，表按实体类的字段建立（见 DataHandler）
 */
public class LitePal {

    private LitePal() {
    }

    public static void initialize(Context context) {
        // Only stores the application context; the database file is opened on first use.
        DataHandler.init(context);
    }

    /**
     * conditions[0] 为 where 子句（用 ? 占位），其后为各占位的值，如 where("uid = ? and projectId = ?", "1", "2")
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery offset(int value) {
        return new FluentQuery().offset(value);
    }

    public static SQLiteDatabase getDatabase() {
        return DataHandler.getDatabase();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        // All rows with all columns, in no set order.
        return new FluentQuery().find(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    /**
     * 删除满足条件的行，没有条件时删除全部
     *
     * @return 删除的行数
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        // The table is created first if needed, so a class that was never used returns 0.
        return DataHandler.deleteAll(modelClass, conditions);
    }

    /**
     * 在一个事务中保存全部对象
     */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return DataHandler.saveAll(collection);
    }
}
