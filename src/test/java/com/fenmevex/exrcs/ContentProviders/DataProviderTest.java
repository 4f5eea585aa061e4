/*
 * Exercises the content provider end to end under Robolectric. Each test writes rows straight into
 * the tables with SQL, reads them back through ContentResolver calls on the provider's URIs, and
 * turns the cursors into model objects with the *DB mappers. setUp must run first so that both the
 * resolver and the writable database exist, and the tests rely on starting from empty tables, as
 * the results test shows by expecting its first id to be 1. Besides reading, the tests pin down
 * which URIs accept updates, which throw IllegalArgumentException and which URI gets notified.
 */
package com.fenmevex.exrcs.ContentProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.fenmevex.exrcs.Database.CategoryDB;
import com.fenmevex.exrcs.Database.DataDB;
import com.fenmevex.exrcs.Database.DataPartDB;
import com.fenmevex.exrcs.Database.DatabaseHelper;
import com.fenmevex.exrcs.Database.QuestionDB;
import com.fenmevex.exrcs.Database.ResultsDB;
import com.fenmevex.exrcs.models.Category;
import com.fenmevex.exrcs.models.Data;
import com.fenmevex.exrcs.models.DataPart;
import com.fenmevex.exrcs.models.Question;
import com.fenmevex.exrcs.models.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Tests of the provider and the *DB mappers. The provider is reached through the application's
 * ContentResolver as the manifest registers it; rows are put in through DatabaseHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {
    private ContentResolver resolver;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Opening a writable database creates the tables through onCreate if they are missing, so
        // they exist before any test inserts into them.
        db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /**
     * Inserts one row by position, with values binding to columns in the order DatabaseHelper
     * declares them. One ? mark is built per value, so six values give ?,?,?,?,?,?, and a Java
     * null binds as SQL NULL.
     */
    private void row(String table, Object... values) {
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < values.length; i++) marks.append(",?");
        db.execSQL("INSERT INTO " + table + " VALUES (" + marks + ")", values);
    }

    private Cursor query(Uri uri) {
        // Sorting by _id keeps list positions in ascending id order for the tests that index into
        // the result.
        return resolver.query(uri, null, null, null, "_id");
    }

    private void categories() {
        // Grammar is a top-level, unlocked row with parent 0; Verbs has parent 1 and is locked.
        row(CategoryDB.DATABASE_TABLE, 1, "Grammar", 0, 1, 0, 1);
        row(CategoryDB.DATABASE_TABLE, 2, "Verbs", 1, 2, 1, 2);
    }

    private ContentValues values(String key, int value) {
        ContentValues v = new ContentValues();
        v.put(key, value);
        return v;
    }

    @Test
    public void browseCategoriesAndTheIdFormGivesTheSameRows() {
        categories();
        List<Category> list = CategoryDB.listFromCursor(query(DataProvider.CONTENT_URI_CATEGORY));
        assertEquals(2, list.size());
        Category verbs = list.get(1);
        assertEquals(2, verbs.getId());
        assertEquals("Verbs", verbs.getCategoryname());
        assertEquals(1, verbs.getParentcategoryid());
        assertEquals(2, verbs.getCategorytypeid());
        assertTrue(verbs.isLocked());
        assertFalse(list.get(0).isLocked());
        assertEquals(2, verbs.getLevel());

        // Querying the id form still returns both rows, as the count of 2 asserts, and the first
        // by _id is Grammar.
        Cursor c = query(Uri.withAppendedPath(DataProvider.CONTENT_URI_CATEGORY, "2"));
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals("Grammar", CategoryDB.fromCursor(c).getCategoryname());
    }

    @Test
    public void browseSubcategoriesReadsTheCategoriesTable() {
        categories();
        row(CategoryDB.DATABASE_TABLE, 3, "Nouns", 1, 2, 0, 2);
        // The subcategory URI reads the same categories table. The selection on parent 1 keeps
        // Verbs and Nouns, ordered by id as 2 then 3, and leaves out Grammar, whose parent is 0.
        Cursor c = resolver.query(DataProvider.CONTENT_URI_SUBCATEGORY, null,
                CategoryDB.KEY_PARENTCATEGORY + "=?", new String[] {"1"}, "_id");
        List<Category> list = CategoryDB.listFromCursor(c);
        assertEquals(2, list.size());
        assertEquals("Verbs", list.get(0).getCategoryname());
        assertEquals("Nouns", list.get(1).getCategoryname());
    }

    @Test
    public void readStudyData() {
        row(DataDB.DATABASE_TABLE, 1, "Tenses", 2, 1);
        row(DataDB.DATABASE_TABLE, 2, "Moods", 3, 0);
        Cursor c = query(DataProvider.CONTENT_URI_DATA);
        // oneFromCursor gets a cursor that has not been moved yet and still returns the first row.
        Data first = DataDB.oneFromCursor(c);
        assertEquals(1, first.getId());
        assertEquals(2, first.getCategoryid());
        assertEquals("Tenses", first.getTitle());
        assertTrue(first.isBookmarked());
        assertEquals("Moods", DataDB.fromCursor(c, 1).getTitle());
        // This check passes only if the cursor is still on the Moods row after fromCursor(c, 1),
        // since Tenses is bookmarked.
        assertFalse(DataDB.fromCursor(c).isBookmarked());
    }

    @Test
    public void readDataPartsKeepsNullTextNull() {
        row(DataPartDB.DATABASE_TABLE, 1, 5, "Present", "Simple", "p.png", "I go");
        // Java nulls here become SQL NULLs, and the assertions below expect them back as null, not
        // as empty strings.
        row(DataPartDB.DATABASE_TABLE, 2, 5, null, null, null, null);
        Cursor c = query(DataProvider.CONTENT_URI_DATAPART);
        List<DataPart> list = DataPartDB.ListFromromCursor(c);
        assertEquals(2, list.size());
        DataPart part = list.get(0);
        assertEquals(1, part.getId());
        assertEquals(5, part.getDataid());
        assertEquals("Present", part.getHeader());
        assertEquals("Simple", part.getSubheader());
        assertEquals("p.png", part.getImagefile());
        assertEquals("I go", part.getContent());
        DataPart empty = list.get(1);
        assertNull(empty.getHeader());
        assertNull(empty.getSubheader());
        assertNull(empty.getImagefile());
        assertNull(empty.getContent());

        // fromCursor reads the row the cursor is on, so moving to the last row gives the all-null
        // part.
        c.moveToLast();
        assertNull(DataPartDB.fromCursor(c).getContent());
    }

    @Test
    public void readQuestionsNumberedInCursorOrder() {
        // Columns run id, category, question, options A to D, answer, explanation, bookmark flag,
        // image file and level; Q7 is not bookmarked and Q3 is.
        row(QuestionDB.DATABASE_TABLE, 7, 2, "Q7", "a", "b", "c", "d", "b", "why", 0, "q.png", 1);
        row(QuestionDB.DATABASE_TABLE, 3, 2, "Q3", "a", "b", null, null, "a", null, 1, null, 2);
        // Descending id order puts Q7 before Q3, so index follows cursor position, 0 then 1,
        // rather than the row ids.
        Cursor c = resolver.query(DataProvider.CONTENT_URI_QUESTIONS, null, null, null, "_id DESC");
        List<Question> list = QuestionDB.ListFromCursor(c);
        assertEquals(2, list.size());
        Question q7 = list.get(0);
        assertEquals(0, q7.getIndex());
        assertEquals(7, q7.getId());
        assertEquals(2, q7.getCategoryid());
        assertEquals("Q7", q7.getQuestion());
        assertEquals("a", q7.getOptionA());
        assertEquals("d", q7.getOptionD());
        assertEquals("b", q7.getAnswer());
        assertEquals("why", q7.getExplanation());
        assertEquals("q.png", q7.getImagefile());
        assertFalse(q7.isBookmarked());
        assertEquals(1, q7.getLevel());
        assertNull(q7.getUseranswer());
        Question q3 = list.get(1);
        assertEquals(1, q3.getIndex());
        assertEquals(3, q3.getId());
        assertNull(q3.getOptionC());
        assertTrue(q3.isBookmarked());

        c.moveToFirst();
        // A question read on its own gets index -1, having no list position.
        assertEquals(-1, QuestionDB.FromCursor(c).getIndex());
    }

    @Test
    public void recordAndReadExamResults() {
        ContentValues v = new ContentValues();
        v.put(ResultsDB.KEY_EXAM, "Verbs");
        v.put(ResultsDB.KEY_DATETIME, 1700000000000L);
        v.put(ResultsDB.KEY_SCORE, 7);
        v.put(ResultsDB.KEY_MAXSCORE, 10);
        resolver.insert(DataProvider.CONTENT_URI_RESULTS, v);
        // An empty ContentValues still makes a row: it gets the next id, 2, and its exam is null,
        // as the last assertion checks.
        resolver.insert(DataProvider.CONTENT_URI_RESULTS, new ContentValues());
        // The first recorded notification is for the results URI itself.
        assertEquals(DataProvider.CONTENT_URI_RESULTS, shadowOf(resolver).getNotifiedUris().get(0).uri);

        Cursor c = query(DataProvider.CONTENT_URI_RESULTS);
        List<Result> list = ResultsDB.ListFromCursor(c);
        assertEquals(2, list.size());
        Result r = list.get(0);
        assertEquals(1, r.getId());
        assertEquals("Verbs", r.getExam());
        assertEquals(1700000000000L, r.getDatetime());
        assertEquals(7, r.getScore());
        assertEquals(10, r.getMaxscore());
        assertEquals(2, list.get(1).getId());

        c.moveToLast();
        assertNull(ResultsDB.FromCursor(c).getExam());
    }

    @Test
    public void unlockCategoryChangesOnlyThatRowAndOnlyWithoutSelection() {
        categories();
        ContentValues unlock = values(CategoryDB.KEY_ISLOCKED, 0);
        // Without an id in the URI, the update changes nothing and returns 0.
        assertEquals(0, resolver.update(DataProvider.CONTENT_URI_CATEGORY, unlock, null, null));
        Uri verbs = Uri.withAppendedPath(DataProvider.CONTENT_URI_CATEGORY, "2");
        // With an id but also a selection, the update also returns 0, and the Verbs row stays
        // locked.
        assertEquals(0, resolver.update(verbs, unlock, "_id=?", new String[] {"2"}));
        assertTrue(CategoryDB.listFromCursor(query(DataProvider.CONTENT_URI_CATEGORY)).get(1).isLocked());

        // Only an id URI with no selection unlocks the row, and the change is announced on the
        // subcategory URI, not the category URI.
        assertEquals(1, resolver.update(verbs, unlock, null, null));
        assertFalse(CategoryDB.listFromCursor(query(DataProvider.CONTENT_URI_CATEGORY)).get(1).isLocked());
        assertEquals(DataProvider.CONTENT_URI_SUBCATEGORY, shadowOf(resolver).getNotifiedUris().get(0).uri);
    }

    @Test
    public void bookmarkStudyData() {
        row(DataDB.DATABASE_TABLE, 1, "Tenses", 2, 0);
        row(DataDB.DATABASE_TABLE, 2, "Moods", 3, 0);
        Uri moods = Uri.withAppendedPath(DataProvider.CONTENT_URI_DATA, "2");
        // An id URI with no selection bookmarks exactly that row and leaves row 1 alone.
        assertEquals(1, resolver.update(moods, values(DataDB.KEY_ISBOOKMARKED, 1), null, null));
        Cursor c = query(DataProvider.CONTENT_URI_DATA);
        assertFalse(DataDB.fromCursor(c, 0).isBookmarked());
        assertTrue(DataDB.fromCursor(c, 1).isBookmarked());
    }

    @Test
    public void bookmarkQuestion() {
        row(QuestionDB.DATABASE_TABLE, 1, 2, "Q1", "a", "b", "c", "d", "a", null, 0, null, 1);
        row(QuestionDB.DATABASE_TABLE, 2, 2, "Q2", "a", "b", "c", "d", "a", null, 0, null, 1);
        Uri q2 = Uri.withAppendedPath(DataProvider.CONTENT_URI_QUESTIONS, "2");
        assertEquals(1, resolver.update(q2, values(QuestionDB.KEY_ISBOOKMARKED, 1), null, null));
        List<Question> list = QuestionDB.ListFromCursor(query(DataProvider.CONTENT_URI_QUESTIONS));
        assertFalse(list.get(0).isBookmarked());
        assertTrue(list.get(1).isBookmarked());
    }

    @Test
    public void refusedAndIgnoredCalls() {
        categories();
        for (Uri base : new Uri[] {DataProvider.CONTENT_URI_DATA, DataProvider.CONTENT_URI_QUESTIONS}) {
            Uri uri = Uri.withAppendedPath(base, "1");
            // Data and questions accept queries only in their plain form; the id form throws, with
            // the URI in the message.
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> query(uri));
            assertEquals("Unknown URI: " + uri, e.getMessage());
        }
        // Updates throw on the subcategory and results URIs and on the plain data and questions
        // URIs, while the id forms of data and questions accept them.
        for (Uri uri : new Uri[] {DataProvider.CONTENT_URI_SUBCATEGORY, DataProvider.CONTENT_URI_DATA,
                DataProvider.CONTENT_URI_QUESTIONS, DataProvider.CONTENT_URI_RESULTS}) {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                    () -> resolver.update(uri, values(CategoryDB.KEY_LEVEL, 9), null, null));
            assertEquals("Unknown URI: " + uri, e.getMessage());
        }
        // Delete and insert on categories do not throw: delete reports 0 rows, insert returns
        // null, and the table still holds both rows.
        assertEquals(0, resolver.delete(DataProvider.CONTENT_URI_CATEGORY, null, null));
        assertNull(resolver.insert(DataProvider.CONTENT_URI_CATEGORY, values(CategoryDB.KEY_ROWID, 3)));
        assertEquals(2, query(DataProvider.CONTENT_URI_CATEGORY).getCount());
    }
}
