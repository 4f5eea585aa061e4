/*
 * Maps rows of the categories table to Category objects, with its column names kept as shared
 * constants. fromCursor reads the row the cursor is on, while listFromCursor walks forward from
 * the cursor's current position.
 */
package com.fenmevex.exrcs.Database;

import android.database.Cursor;

import com.fenmevex.exrcs.models.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryDB {
    public static final String KEY_ROWID="_id";
    public static final String KEY_CATEGORY_NAME="categoryname";
    public static final String KEY_PARENTCATEGORY="parentcategoryid";
    public static final String KEY_CATEGORYTYPEID="categorytypeid";
    public static final String KEY_ISLOCKED="islocked";
    public static final String KEY_LEVEL="level";

    public static final String DATABASE_TABLE="categories";

    //method for reading cursor
    public static Category fromCursor (Cursor c){

        // Reads only the current row, so the caller must first move the cursor onto a row. Every
        // KEY_ column must be in the projection, because a missing column gives index -1.
        long cid = c.getLong(c.getColumnIndex(KEY_ROWID));
        String categoryname=c.getString(c.getColumnIndex(KEY_CATEGORY_NAME));
        long parentcategoryid=c.getLong(c.getColumnIndex(KEY_PARENTCATEGORY));
        long categorytypeid=c.getLong(c.getColumnIndex(KEY_CATEGORYTYPEID));
        // Only a stored 1 counts as locked; 0, 2 or any other value gives false.
        boolean islocked=c.getInt(c.getColumnIndex(KEY_ISLOCKED))==1;
        int level = c.getInt(c.getColumnIndex(KEY_LEVEL));

        return new Category(cid,categoryname,parentcategoryid,categorytypeid,islocked,level);
    }

    public static List<Category> listFromCursor(Cursor c){
        List<Category> categoryList = new ArrayList<>();
        // A fresh cursor starts before the first row, so all rows are read; if the cursor has
        // already moved, earlier rows are skipped. The cursor is left past the end and is not
        // closed.
        while(c.moveToNext()){

            long cid = c.getLong(c.getColumnIndex(KEY_ROWID));
            String categoryname=c.getString(c.getColumnIndex(KEY_CATEGORY_NAME));
            long parentcategoryid=c.getLong(c.getColumnIndex(KEY_PARENTCATEGORY));
            long categorytypeid=c.getLong(c.getColumnIndex(KEY_CATEGORYTYPEID));
            boolean islocked=c.getInt(c.getColumnIndex(KEY_ISLOCKED))==1;
            int level = c.getInt(c.getColumnIndex(KEY_LEVEL));
            Category category = new Category(cid,categoryname,parentcategoryid,categorytypeid,islocked,level);
            categoryList.add(category);
        }
        return categoryList;
    }

}
