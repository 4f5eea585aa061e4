/*
 * Carries one study-item row as an immutable value, set once by the constructor and read through
 * getters. After its bookmark flag changes in the table, the new state is seen only by reading a
 * new Data.
 */
package com.fenmevex.exrcs.models;

/**
 * One row of the data table, as DataDB maps it.
 */
public class Data {
    private long id;
    private long categoryid;
    private String title;
    private boolean isbookmarked;

    public Data(long id, long categoryid, String title, boolean isbookmarked) {
        this.id = id;
        this.categoryid = categoryid;
        this.title = title;
        this.isbookmarked = isbookmarked;
    }

    public long getId() {
        return id;
    }

    public long getCategoryid() {
        return categoryid;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBookmarked() {
        return isbookmarked;
    }
}
