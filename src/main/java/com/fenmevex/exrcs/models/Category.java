/*
 * Holds one category row as an immutable value. The constructor sets all six fields and the class
 * offers only getters, so a row that has changed, such as one just unlocked, needs a new Category
 * from a fresh query.
 */
package com.fenmevex.exrcs.models;

/**
 * One row of the categories table, as CategoryDB maps it.
 */
public class Category {
    private long id;
    private String categoryname;
    private long parentcategoryid;
    private long categorytypeid;
    private boolean islocked;
    private int level;

    /**
     * Parameters follow the column order of the categories table: id, name, parent, type, locked
     * flag, level.
     */
    public Category(long id, String categoryname, long parentcategoryid, long categorytypeid, boolean islocked, int level) {
        this.id = id;
        this.categoryname = categoryname;
        this.parentcategoryid = parentcategoryid;
        this.categorytypeid = categorytypeid;
        this.islocked = islocked;
        this.level = level;
    }

    public long getId() {
        return id;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public long getParentcategoryid() {
        return parentcategoryid;
    }

    public long getCategorytypeid() {
        return categorytypeid;
    }

    public boolean isLocked() {
        return islocked;
    }

    public int getLevel() {
        return level;
    }
}
