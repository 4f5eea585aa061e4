/*
 * Creates the app's SQLite schema on first open. SQLiteOpenHelper calls onCreate only when the
 * database file does not exist yet, and the statements there build the five tables in one pass.
 * Table and column names come from the constants of the *DB mapper classes, so renaming a constant
 * renames the column only where the tables are created anew. Flags such as locked and bookmarked
 * are stored as INTEGER 0 or 1, since SQLite has no boolean type.
 */
package com.fenmevex.exrcs.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app database and creates its five tables from the table and column names of the
 * *DB classes.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Every DatabaseHelper instance opens this one file in the app's database directory.
     */
    private static final String DATABASE_NAME="exrcs.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade instead of onCreate on devices that
     * already have the file, and onUpgrade changes nothing, so edits to the statements below reach
     * only databases created afterwards.
     */
    private static final int DATABASE_VERSION=1;

    public DatabaseHelper(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        // Each id column is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an insert
        // that gives no id still gets one, usually one more than the largest id in the table.
        db.execSQL("CREATE TABLE "+CategoryDB.DATABASE_TABLE+" ("
                +CategoryDB.KEY_ROWID+" INTEGER PRIMARY KEY, "
                +CategoryDB.KEY_CATEGORY_NAME+" TEXT, "
                +CategoryDB.KEY_PARENTCATEGORY+" INTEGER, "
                +CategoryDB.KEY_CATEGORYTYPEID+" INTEGER, "
                +CategoryDB.KEY_ISLOCKED+" INTEGER, "
                +CategoryDB.KEY_LEVEL+" INTEGER)");
        db.execSQL("CREATE TABLE "+DataDB.DATABASE_TABLE+" ("
                +DataDB.KEY_ROWID+" INTEGER PRIMARY KEY, "
                +DataDB.KEY_TITLE+" TEXT, "
                +DataDB.KEY_CATEGORYID+" INTEGER, "
                +DataDB.KEY_ISBOOKMARKED+" INTEGER)");
        db.execSQL("CREATE TABLE "+DataPartDB.DATABASE_TABLE+" ("
                +DataPartDB.KEY_ROWID+" INTEGER PRIMARY KEY, "
                +DataPartDB.KEY_DATAID+" INTEGER, "
                +DataPartDB.KEY_HEADER+" TEXT, "
                +DataPartDB.KEY_SUBHEADER+" TEXT, "
                +DataPartDB.KEY_IMAGEFILE+" TEXT, "
                +DataPartDB.KEY_CONTENT+" TEXT)");
        db.execSQL("CREATE TABLE "+QuestionDB.DATABASE_TABLE+" ("
                +QuestionDB.KEY_ROWID+" INTEGER PRIMARY KEY, "
                +QuestionDB.KEY_CATEGORYID+" INTEGER, "
                +QuestionDB.KEY_QUESTION+" TEXT, "
                +QuestionDB.KEY_OPTIONA+" TEXT, "
                +QuestionDB.KEY_OPTIONB+" TEXT, "
                +QuestionDB.KEY_OPTIONC+" TEXT, "
                +QuestionDB.KEY_OPTIOND+" TEXT, "
                +QuestionDB.KEY_ANSWER+" TEXT, "
                +QuestionDB.KEY_EXPLANATION+" TEXT, "
                +QuestionDB.KEY_ISBOOKMARKED+" INTEGER, "
                +QuestionDB.KEY_IMAGEFILE+" TEXT, "
                +QuestionDB.KEY_LEVEL+" INTEGER)");
        // The time column is INTEGER so a Java long is stored without loss.
        db.execSQL("CREATE TABLE "+ResultsDB.DATABASE_TABLE+" ("
                +ResultsDB.KEY_ROWID+" INTEGER PRIMARY KEY, "
                +ResultsDB.KEY_EXAM+" TEXT, "
                +ResultsDB.KEY_DATETIME+" INTEGER, "
                +ResultsDB.KEY_SCORE+" INTEGER, "
                +ResultsDB.KEY_MAXSCORE+" INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){
        // Version 1 is the only one, so there is nothing to migrate.
    }
}
