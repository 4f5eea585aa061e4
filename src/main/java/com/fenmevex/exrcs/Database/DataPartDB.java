/*
 * Maps rows of the dataparts table to DataPart objects, each tied to a data row by dataid. The
 * four text columns may be NULL and are passed on as Java null. fromCursor reads the current row,
 * and ListFromromCursor collects the remaining rows.
 */
package com.fenmevex.exrcs.Database;

import android.database.Cursor;

import com.fenmevex.exrcs.models.DataPart;

import java.util.ArrayList;
import java.util.List;

public class DataPartDB {
    public static final String KEY_ROWID="_id";
    public static final String KEY_DATAID="dataid";
    public static final String KEY_HEADER="header";
    public static final String KEY_SUBHEADER="subheader";
    public static final String KEY_IMAGEFILE="imagefile";
    public static final String KEY_CONTENT="content";

    public static final String DATABASE_TABLE="dataparts";

    public static DataPart fromCursor(Cursor c){
        long dpartid=c.getLong(c.getColumnIndex(KEY_ROWID));
        long dataid=c.getLong(c.getColumnIndex(KEY_DATAID));
        // Each text column is tested with isNull first. A part stored with only content, for
        // example, gets null header, subheader and image.
        String header= c.isNull(c.getColumnIndex(KEY_HEADER))?null: c.getString(c.getColumnIndex(KEY_HEADER));
        String subheader=c.isNull(c.getColumnIndex(KEY_SUBHEADER))?null:c.getString(c.getColumnIndex(KEY_SUBHEADER));
        String img=c.isNull(c.getColumnIndex(KEY_IMAGEFILE))?null:c.getString(c.getColumnIndex(KEY_IMAGEFILE));
        String content=c.isNull(c.getColumnIndex(KEY_CONTENT))?null:c.getString(c.getColumnIndex(KEY_CONTENT));
        return new DataPart(dpartid,dataid,header,subheader,img,content);

    }


    public static List<DataPart> ListFromromCursor(Cursor c){
        List<DataPart> dataPartList = new ArrayList<>();

        // Reads from the row after the current position to the end, keeping cursor order; an empty
        // cursor gives an empty list, not null.
        while(c.moveToNext()){
            long dpartid=c.getLong(c.getColumnIndex(KEY_ROWID));
            long dataid=c.getLong(c.getColumnIndex(KEY_DATAID));
            String header= c.isNull(c.getColumnIndex(KEY_HEADER))?null: c.getString(c.getColumnIndex(KEY_HEADER));
            String subheader=c.isNull(c.getColumnIndex(KEY_SUBHEADER))?null:c.getString(c.getColumnIndex(KEY_SUBHEADER));
            String img=c.isNull(c.getColumnIndex(KEY_IMAGEFILE))?null:c.getString(c.getColumnIndex(KEY_IMAGEFILE));
            String content=c.isNull(c.getColumnIndex(KEY_CONTENT))?null:c.getString(c.getColumnIndex(KEY_CONTENT));
            DataPart dataPart = new DataPart(dpartid,dataid,header,subheader,img,content);
            dataPartList.add(dataPart);
        }
        return dataPartList;

    }

}
