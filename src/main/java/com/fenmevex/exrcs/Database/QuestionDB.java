/*
 * Maps rows of the questions table to Question objects, each holding a question text, four
 * options, an answer, an explanation, an image file, a bookmark flag and a level for a category.
 * FromCursor builds one Question from the current row. ListFromCursor builds a list in which each
 * Question also carries its position in that list. Both pass null as the last constructor
 * argument, and NULL text columns come through as Java null.
 */
package com.fenmevex.exrcs.Database;

import android.database.Cursor;

import com.fenmevex.exrcs.models.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionDB {
    public static final String KEY_ROWID="_id";
    public static final String KEY_CATEGORYID="categoryid";
    public static final String KEY_QUESTION="question";
    public static final String KEY_OPTIONA="optionA";
    public static final String KEY_OPTIONB="optionB";
    public static final String KEY_OPTIONC="optionC";
    public static final String KEY_OPTIOND="optionD";
    public static final String KEY_ANSWER="answer";
    public static final String KEY_EXPLANATION="explanation";
    public static final String KEY_ISBOOKMARKED="isbookmarked";
    public static final String KEY_IMAGEFILE="imagefile";
    public static final String KEY_LEVEL="level";

    public static final String DATABASE_TABLE="questions";

    public static Question FromCursor(Cursor c){
        // Reads only the row the cursor is on, so the caller must position the cursor first and
        // supply every KEY_ column.
        long qid=c.getLong(c.getColumnIndex(KEY_ROWID));
        long category=c.getLong(c.getColumnIndex(KEY_CATEGORYID));
        String question= c.isNull(c.getColumnIndex(KEY_QUESTION))?null: c.getString(c.getColumnIndex(KEY_QUESTION));
        String optionA = c.isNull(c.getColumnIndex(KEY_OPTIONA))?null: c.getString(c.getColumnIndex(KEY_OPTIONA));
        String optionB = c.isNull(c.getColumnIndex(KEY_OPTIONB))?null: c.getString(c.getColumnIndex(KEY_OPTIONB));
        String optionC = c.isNull(c.getColumnIndex(KEY_OPTIONC))?null: c.getString(c.getColumnIndex(KEY_OPTIONC));
        String optionD = c.isNull(c.getColumnIndex(KEY_OPTIOND))?null: c.getString(c.getColumnIndex(KEY_OPTIOND));
        String answer= c.isNull(c.getColumnIndex(KEY_ANSWER))?null: c.getString(c.getColumnIndex(KEY_ANSWER));
        String explanation = c.isNull(c.getColumnIndex(KEY_EXPLANATION))?null:c.getString(c.getColumnIndex(KEY_EXPLANATION));
        String img= c.isNull(c.getColumnIndex(KEY_IMAGEFILE))?null: c.getString(c.getColumnIndex(KEY_IMAGEFILE));
        // Only a stored 1 counts as bookmarked; any other value is false.
        boolean isbookmarked= c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED))==1;
        int level=c.getInt(c.getColumnIndex(KEY_LEVEL));
        // The first argument is -1 here, because a single question has no list position;
        // ListFromCursor passes 0, 1, 2 and so on instead.
        return new Question(-1,qid,category,question,optionA,optionB,optionC,optionD,answer,explanation,img,isbookmarked,level,null);
    }

    public static List<Question> ListFromCursor(Cursor c){
        List<Question> questionList = new ArrayList<>();

        // Counts the rows read so far, so it equals the index the next Question will take in
        // questionList.
        int counter=0;
        // Starts after the current cursor position; on a fresh three-row cursor the loop runs
        // three times.
        while(c.moveToNext()){
            long qid=c.getLong(c.getColumnIndex(KEY_ROWID));
            long category=c.getLong(c.getColumnIndex(KEY_CATEGORYID));
            String question= c.isNull(c.getColumnIndex(KEY_QUESTION))?null: c.getString(c.getColumnIndex(KEY_QUESTION));
            String optionA = c.isNull(c.getColumnIndex(KEY_OPTIONA))?null: c.getString(c.getColumnIndex(KEY_OPTIONA));
            String optionB = c.isNull(c.getColumnIndex(KEY_OPTIONB))?null: c.getString(c.getColumnIndex(KEY_OPTIONB));
            String optionC = c.isNull(c.getColumnIndex(KEY_OPTIONC))?null: c.getString(c.getColumnIndex(KEY_OPTIONC));
            String optionD = c.isNull(c.getColumnIndex(KEY_OPTIOND))?null: c.getString(c.getColumnIndex(KEY_OPTIOND));
            String answer= c.isNull(c.getColumnIndex(KEY_ANSWER))?null: c.getString(c.getColumnIndex(KEY_ANSWER));
            String explanation = c.isNull(c.getColumnIndex(KEY_EXPLANATION))?null:c.getString(c.getColumnIndex(KEY_EXPLANATION));
            String img= c.isNull(c.getColumnIndex(KEY_IMAGEFILE))?null: c.getString(c.getColumnIndex(KEY_IMAGEFILE));
            boolean isbookmarked= c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED))==1;
            int level=c.getInt(c.getColumnIndex(KEY_LEVEL));
            // counter++ passes the value before incrementing, so the first row gets 0, the second
            // 1 and the third 2, matching each list index.
            Question q=new Question(counter++,qid,category,question,optionA,optionB,optionC,optionD,answer,explanation,img,isbookmarked,level,null);
            questionList.add(q);
        }
        return questionList;

    }


}
