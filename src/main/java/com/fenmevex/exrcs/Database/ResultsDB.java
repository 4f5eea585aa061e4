/*
 * Maps rows of the results table, the one table the provider inserts into, to Result objects
 * holding an exam name, a time, a score and a maximum score.
 */
package com.fenmevex.exrcs.Database;

import android.database.Cursor;

import com.fenmevex.exrcs.models.Result;

import java.util.ArrayList;
import java.util.List;

public class ResultsDB {
    public static final String KEY_ROWID="_id";
    public static final String KEY_EXAM="exam";
    public static final String KEY_DATETIME="datetime";
    public static final String KEY_SCORE="score";
    public static final String KEY_MAXSCORE="maxscore";

    public static final String DATABASE_TABLE="results";

    public static Result FromCursor(Cursor c){
        long rid=c.getLong(c.getColumnIndex(KEY_ROWID));
        // exam may be NULL and is then returned as null. The cursor must already be on a row.
        String exam= c.isNull(c.getColumnIndex(KEY_EXAM))?null: c.getString(c.getColumnIndex(KEY_EXAM));
        long datetime=c.getLong(c.getColumnIndex(KEY_DATETIME));
        int score=c.getInt(c.getColumnIndex(KEY_SCORE));
        int maxscore=c.getInt(c.getColumnIndex(KEY_MAXSCORE));
        return new Result(rid,exam,datetime,score,maxscore);

    }

    public static List<Result> ListFromCursor(Cursor c){
        List<Result> resultList = new ArrayList<>();
        // Collects every row after the current position in cursor order, so any sorting comes from
        // the query's sortOrder; an empty cursor gives an empty list.
        while(c.moveToNext()){

            long rid=c.getLong(c.getColumnIndex(KEY_ROWID));
            String exam= c.isNull(c.getColumnIndex(KEY_EXAM))?null: c.getString(c.getColumnIndex(KEY_EXAM));
            long datetime=c.getLong(c.getColumnIndex(KEY_DATETIME));
            int score=c.getInt(c.getColumnIndex(KEY_SCORE));
            int maxscore=c.getInt(c.getColumnIndex(KEY_MAXSCORE));
            Result r =new Result(rid,exam,datetime,score,maxscore);
            resultList.add(r);
        }
        return resultList;
    }
}
