/*
 * Collects query parts through chained setters that change this object and return it. SQL is built
 * only when find or count is called. Each of those first calls DataHandler.getDatabase(Class), so
 * the table exists before the query runs. Placeholder values are bound through getArgs, while the
 * where text, the column names and the order column are appended as text.
 */
package com.cg.baseproject.litepay;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cg.baseproject.litepay.crud.DataHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 链式查询：LitePal.where(...).order(...).offset(...).limit(...).find(Class)
 */
public class FluentQuery {

    String[] mColumns;
    String[] mConditions;
    String mOrderBy;
    /**
     * -1 means unset for both mLimit and mOffset; setting either one adds a LIMIT clause.
     */
    int mLimit = -1;
    int mOffset = -1;

    /**
     * 只查询这些列（其余字段保持默认值）
     */
    public FluentQuery select(String... columns) {
        mColumns = columns;
        return this;
    }

    /**
     * conditions[0] 为 where 子句（用 ? 占位），其后为各占位的值
     */
    public FluentQuery where(String... conditions) {
        mConditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        mLimit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        mOffset = value;
        return this;
    }

    private String getWhere() {
        // A null, missing or blank clause adds no WHERE, so every row matches.
        if (mConditions == null || mConditions.length == 0 || mConditions[0] == null || mConditions[0].trim().length() == 0) {
            return "";
        }
        return " WHERE " + mConditions[0];
    }

    private String[] getArgs() {
        if (mConditions == null || mConditions.length <= 1) {
            return null;
        }
        String[] args = new String[mConditions.length - 1];
        System.arraycopy(mConditions, 1, args, 0, args.length);
        return args;
    }

    public <T> List<T> find(Class<T> modelClass) {
        SQLiteDatabase db = DataHandler.getDatabase(modelClass);
        StringBuilder sql = new StringBuilder("SELECT ");
        if (mColumns == null || mColumns.length == 0) {
            sql.append('*');
        } else {
            // id is always selected first so rows keep their key; an id given in select is skipped
            // to avoid listing it twice.
            sql.append(DataHandler.ID);
            for (String column : mColumns) {
                if (!DataHandler.ID.equalsIgnoreCase(column)) {
                    sql.append(", ").append(column);
                }
            }
        }
        sql.append(" FROM \"").append(DataHandler.getTableName(modelClass)).append('"').append(getWhere());
        if (mOrderBy != null && mOrderBy.trim().length() > 0) {
            sql.append(" ORDER BY ").append(mOrderBy);
        }
        if (mLimit >= 0 || mOffset >= 0) {
            // SQLite needs a LIMIT before OFFSET, and -1 means no limit: offset(20) alone gives
            // "LIMIT -1 OFFSET 20", while limit(10).offset(20) gives "LIMIT 10 OFFSET 20".
            sql.append(" LIMIT ").append(mLimit >= 0 ? mLimit : -1);
            if (mOffset >= 0) {
                sql.append(" OFFSET ").append(mOffset);
            }
        }
        List<T> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql.toString(), getArgs());
        try {
            while (cursor.moveToNext()) {
                list.add(DataHandler.fromCursor(modelClass, cursor));
            }
        } catch (Exception e) {
            throw new RuntimeException("读取" + modelClass.getSimpleName() + "失败", e);
        } finally {
            cursor.close();
        }
        return list;
    }

    public int count(Class<?> modelClass) {
        SQLiteDatabase db = DataHandler.getDatabase(modelClass);
        // Uses only the where clause and its args; select, order, limit and offset are ignored.
        String sql = "SELECT COUNT(*) FROM \"" + DataHandler.getTableName(modelClass) + "\"" + getWhere();
        Cursor cursor = db.rawQuery(sql, getArgs());
        try {
            // An empty result gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
