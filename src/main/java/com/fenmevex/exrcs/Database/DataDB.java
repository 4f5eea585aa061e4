/*
 * Turns rows of the data table into Data objects in three ways: from the current row, from the
 * first row, or from a given position.
 */
package com.fenmevex.exrcs.Database;

import android.database.Cursor;

import com.fenmevex.exrcs.models.Data;

public class DataDB {
    public static final String KEY_ROWID="_id";
    public static final String KEY_TITLE="title";
    public static final String KEY_CATEGORYID="categoryid";
    public static final String KEY_ISBOOKMARKED="isbookmarked";

    public static final String DATABASE_TABLE="data";

    public static Data fromCursor(Cursor c){
        // Requires the cursor to be on a row already; isbookmarked is true only for a stored 1.
        long did=c.getLong(c.getColumnIndex(KEY_ROWID));
        long categoryid=c.getLong(c.getColumnIndex(KEY_CATEGORYID));
        String title=c.getString(c.getColumnIndex(KEY_TITLE));
        boolean isbookmarked=c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED))==1;
        return new Data(did,categoryid,title,isbookmarked);
    }

    public  static Data oneFromCursor(Cursor c){
        // Moves to the first row whatever the current position is; on an empty cursor there is no
        // row to read.
        c.moveToFirst();
        long did=c.getLong(c.getColumnIndex(KEY_ROWID));
        long categoryid=c.getLong(c.getColumnIndex(KEY_CATEGORYID));
        String title=c.getString(c.getColumnIndex(KEY_TITLE));
        boolean isbookmarked=c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED))==1;
        return new Data(did,categoryid,title,isbookmarked);
    }

    public  static Data fromCursor(Cursor c,int position){
        // position must lie in 0..getCount()-1; for example, 2 reads the third row.
        c.moveToPosition(position);
        long did=c.getLong(c.getColumnIndex(KEY_ROWID));
        long categoryid=c.getLong(c.getColumnIndex(KEY_CATEGORYID));
        String title=c.getString(c.getColumnIndex(KEY_TITLE));
        boolean isbookmarked=c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED))==1;
        return new Data(did,categoryid,title,isbookmarked);
    }
}
