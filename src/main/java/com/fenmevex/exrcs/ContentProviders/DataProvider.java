package com.fenmevex.exrcs.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fenmevex.exrcs.Database.CategoryDB;
import com.fenmevex.exrcs.Database.DataDB;
import com.fenmevex.exrcs.Database.DataPartDB;
import com.fenmevex.exrcs.Database.DatabaseHelper;
import com.fenmevex.exrcs.Database.QuestionDB;
import com.fenmevex.exrcs.Database.ResultsDB;

public class DataProvider extends ContentProvider {
    /**
     * Set in onCreate and shared by all requests; each request asks it for a writable database.
     */
    private DatabaseHelper database;

    // Used for the UriMatcher
    private static final int CATEGORIES = 1;
    /**
     * The codes must stay distinct. DATAID and QUESTIONID are the single-row forms of DATA and
     * QUESTIONS, and only update handles them.
     */
    private static final int SUBCATEGORIES = 2;
    private static final int DATA=3;
    private static final int DATAID=4;
    private static final int DATAPART=5;
    private static final int QUESTIONS=6;
    private static final int QUESTIONID=7;
    private static final int RESULTS=8;

    /**
     * The public CONTENT_URI constants and the matcher rules are both built from this authority,
     * so the two stay in step.
     */
    private static final String AUTHORITY = "com.fenmevex.exrcs.ContentProviders.DataProvider";
    private static final String PATH_CATEGORY="categories";
    private static final String PATH_SUBCATEGORY="subcategories";
    private static final String PATH_DATA="data";
    private static final String PATH_DATAPART="dataparts";
    private static final String PATH_QUESTIONS="questions";
    private static final String PATH_RESULTS="results";


    public static final Uri CONTENT_URI_CATEGORY=Uri.parse("content://"+AUTHORITY+"/"+PATH_CATEGORY);
    public static final Uri CONTENT_URI_SUBCATEGORY=Uri.parse("content://"+AUTHORITY+"/"+PATH_SUBCATEGORY);
    public static final Uri CONTENT_URI_DATA=Uri.parse("content://"+AUTHORITY+"/"+PATH_DATA);
    public static final Uri CONTENT_URI_DATAPART=Uri.parse("content://"+AUTHORITY+"/"+PATH_DATAPART);
    public static final Uri CONTENT_URI_QUESTIONS=Uri.parse("content://"+AUTHORITY+"/"+PATH_QUESTIONS);
    public static final Uri CONTENT_URI_RESULTS=Uri.parse("content://"+AUTHORITY+"/"+PATH_RESULTS);


    /**
     * A URI that fits no rule yields NO_MATCH (-1), which falls to the default branch of each
     * switch.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {

        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
        // Both categories and categories/# map to CATEGORIES, so query cannot tell them apart, and
        // update takes the id from the last path segment.
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY+"/#", CATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_SUBCATEGORY, SUBCATEGORIES);

        sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART, DATAPART);
        // data/# matches DATAID, not DATA; the # wildcard accepts digits only, so data/abc matches
        // nothing.
        sURIMatcher.addURI(AUTHORITY, PATH_DATA+"/#", DATAID);

        sURIMatcher.addURI(AUTHORITY, PATH_QUESTIONS, QUESTIONS);
        sURIMatcher.addURI(AUTHORITY, PATH_QUESTIONS+"/#", QUESTIONID);


        sURIMatcher.addURI(AUTHORITY, PATH_RESULTS, RESULTS);
    }

    public DataProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletion is not supported; nothing is removed.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int uritype=sURIMatcher.match(uri);
        SQLiteDatabase sqldb = database.getWritableDatabase();

        switch (uritype) {

            case CATEGORIES:
                break;

            case SUBCATEGORIES:
                break;
            // Inserts on these paths write nothing, but listeners are still notified below.
            case DATA:
                break;
            case QUESTIONS:
                break;
            case RESULTS:
                Log.d("INSERTING DATA",">>>>>");
                // The nullColumnHack argument names _id, so an empty ContentValues becomes an
                // insert with _id set to NULL. The new row id returned by insert is discarded.
                sqldb.insert(ResultsDB.DATABASE_TABLE, ResultsDB.KEY_ROWID, values);
                break;
            default:
                break;
        }

        // Listeners on the URI are notified even when the switch wrote nothing.
        getContext().getContentResolver().notifyChange(uri,null);

        // No row URI is returned, even after a results insert.
        return null;
    }

    @Override
    public boolean onCreate() {

        // This must run before any query, insert or update, because they all dereference this
        // field.
        database=new DatabaseHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // Using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder =new SQLiteQueryBuilder();

        // Every matched case below overwrites this; an unmatched URI throws before the table is
        // used.
        queryBuilder.setTables(CategoryDB.DATABASE_TABLE);

        // DATAID and QUESTIONID have no case here, so data/5 and questions/5 throw
        // IllegalArgumentException. The id in categories/5 is not applied; rows are filtered only
        // by selection.
        int uritype=sURIMatcher.match(uri);

        switch (uritype){
            case CATEGORIES:
                queryBuilder.setTables(CategoryDB.DATABASE_TABLE);
                break;
            // Subcategories read the same categories table as categories, so callers must tell
            // them apart through selection.
            case SUBCATEGORIES:
                queryBuilder.setTables(CategoryDB.DATABASE_TABLE);
                break;
            case DATA:
                queryBuilder.setTables(DataDB.DATABASE_TABLE);
                break;
            case DATAPART:
                queryBuilder.setTables(DataPartDB.DATABASE_TABLE);
                break;
            case QUESTIONS:
                queryBuilder.setTables(QuestionDB.DATABASE_TABLE);
                break;
            case RESULTS:
                queryBuilder.setTables(ResultsDB.DATABASE_TABLE);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SQLiteDatabase db = database.getWritableDatabase();
        // No GROUP BY or HAVING is used; selection and selectionArgs become the WHERE clause
        // directly.
        Cursor c = queryBuilder.query(db, projection, selection, selectionArgs, null,
                null, sortOrder);
        // make sure that potential listeners are getting notified
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uritype=sURIMatcher.match(uri);
        SQLiteDatabase sqldb = database.getWritableDatabase();
        String id;
        int rowsUpdated = 0;

        switch (uritype) {

            case CATEGORIES:
                // For categories/7 this is "7", and the row is matched by _id = ?.
                id = uri.getLastPathSegment();
                Log.d("change locked category", id);
                // A row is changed only when no selection is passed. With a selection, nothing is
                // written and the count stays 0.
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqldb.update(CategoryDB.DATABASE_TABLE,
                            values,
                            CategoryDB.KEY_ROWID + "=?",
                            new String[] {id});
                }
                // Subcategory cursors read the same table, so they are told to reload as well as
                // the categories URI, which is notified below.
                getContext().getContentResolver().notifyChange(CONTENT_URI_SUBCATEGORY,null);

                break;

            case DATAID:
                id = uri.getLastPathSegment();
                Log.d("UPDATINGDATA", id);
                if (TextUtils.isEmpty(selection)) {
                    // Example: update(.../data/12, values, null, null) runs UPDATE data SET ...
                    // WHERE _id = ? with args ["12"], and returns 1 if that row exists.
                    rowsUpdated = sqldb.update(DataDB.DATABASE_TABLE,
                            values,
                            DataDB.KEY_ROWID + "=?",
                            new String[] {id});
                }
                break;
            case QUESTIONID:
                id = uri.getLastPathSegment();
                Log.d("UPDATINGQUESTION", id);
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqldb.update(QuestionDB.DATABASE_TABLE,
                            values,
                            QuestionDB.KEY_ROWID + "=?",
                            new String[] {id});
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Listeners are notified even when rowsUpdated is 0.
        getContext().getContentResolver().notifyChange(uri,null);
        return rowsUpdated;
    }
}
