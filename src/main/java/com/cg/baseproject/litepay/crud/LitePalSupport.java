/*
 * Base class for entities that writes the object's own row through DataHandler. baseObjId links
 * the object to its row: insert, update and reads through fromCursor set it, and delete resets it.
 * save chooses between insert and update using isSaved, while delete also accepts a key taken from
 * the entity's id field.
 */
package com.cg.baseproject.litepay.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * 实体类的父类：save、update、delete 本对象对应的行
 */
public class LitePalSupport {

    /**
     * 对应行的 id，保存或查询后才有（0 为未保存）。transient：不作为列，也不进入 json
     */
    transient long baseObjId;

    /**
     * 对应行的 id；未保存过时取实体类 id 字段的值（如经 Intent 传递后的对象）
     */
    public long getBaseObjId() {
        // A positive baseObjId wins; otherwise the id field's value is used, and 0 when there is
        // none.
        if (baseObjId > 0) {
            return baseObjId;
        }
        try {
            java.lang.reflect.Field idField = DataHandler.getIdField(getClass());
            if (idField != null) {
                Object id = idField.get(this);
                return id == null ? 0 : ((Number) id).longValue();
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return 0;
    }

    public boolean isSaved() {
        // Looks only at baseObjId, so an object that has an id field value but a baseObjId of 0
        // counts as unsaved, and save() inserts a new row for it.
        return baseObjId > 0;
    }

    /**
     * 未保存时插入一行，保存过时更新该行
     *
     * @return 是否成功
     */
    public boolean save() {
        try {
            if (isSaved()) {
                // If the row no longer exists, update returns 0 and save reports false without
                // inserting.
                return update(baseObjId) > 0;
            }
            return DataHandler.insert(DataHandler.getDatabase(getClass()), this) != -1;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 用本对象全部字段的值更新 id 为 id 的行
     *
     * @return 更新的行数
     */
    public int update(long id) {
        try {
            SQLiteDatabase db = DataHandler.getDatabase(getClass());
            ContentValues values = DataHandler.toContentValues(this);
            // An entity with no column fields updates nothing and returns 0.
            if (values.size() == 0) {
                return 0;
            }
            int rows = db.update(DataHandler.quote(DataHandler.getTableName(getClass())), values,
                    DataHandler.ID + " = ?", new String[]{String.valueOf(id)});
            // A successful update binds this object to the given row.
            if (rows > 0) {
                baseObjId = id;
            }
            return rows;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 删除本对象对应的行
     *
     * @return 删除的行数
     */
    public int delete() {
        long id = getBaseObjId();
        // Nothing is deleted for an object that has no positive key.
        if (id <= 0) {
            return 0;
        }
        SQLiteDatabase db = DataHandler.getDatabase(getClass());
        int rows = db.delete(DataHandler.quote(DataHandler.getTableName(getClass())),
                DataHandler.ID + " = ?", new String[]{String.valueOf(id)});
        // Reset even when no row matched; the id field keeps its value.
        baseObjId = 0;
        return rows;
    }
}
