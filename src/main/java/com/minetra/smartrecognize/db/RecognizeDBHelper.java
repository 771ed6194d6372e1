/*
 * Keeps the recognition records in one SQLite table and turns its rows into RecognizeDBBean
 * objects; queryAll reads every row and delete removes one row by its id.
 */
package com.minetra.smartrecognize.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.minetra.smartrecognize.bean.RecognizeDBBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved recognition records. The recognizer writes the rows; the app reads and deletes them.
 */
public class RecognizeDBHelper extends SQLiteOpenHelper {

    public static final String TABLE = "recognize";

    public RecognizeDBHelper(Context context) {
        // Opens the database file recognize.db at schema version 1, and onCreate runs only when
        // that file does not exist yet.
        super(context, "recognize.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " time TEXT, words_result TEXT, pic_path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** All records, newest first. */
    public List<RecognizeDBBean> queryAll() {
        List<RecognizeDBBean> records = new ArrayList<>();
        // The column order here fixes the indexes read below: 0 id, 1 title, 2 time, 3
        // words_result, 4 pic_path. Sorting by _id DESC puts the newest record first, because
        // AUTOINCREMENT ids only grow.
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"_id", "title", "time", "words_result", "pic_path"},
                null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                records.add(new RecognizeDBBean(cursor.getLong(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public void delete(long id) {
        getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
    }
}
