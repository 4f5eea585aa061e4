/*
 * Carries one content block as an immutable value, built once by the constructor and read through
 * getters. dataid is a plain number, and the schema declares no foreign key, so it need not match
 * an existing data row. The four text fields pass through as given, null included.
 */
package com.fenmevex.exrcs.models;

/**
 * One row of the dataparts table, as DataPartDB maps it; the text fields may be null.
 */
public class DataPart {
    private long id;
    private long dataid;
    private String header;
    private String subheader;
    private String imagefile;
    private String content;

    public DataPart(long id, long dataid, String header, String subheader, String imagefile, String content) {
        this.id = id;
        this.dataid = dataid;
        this.header = header;
        this.subheader = subheader;
        this.imagefile = imagefile;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public long getDataid() {
        return dataid;
    }

    public String getHeader() {
        return header;
    }

    public String getSubheader() {
        return subheader;
    }

    public String getImagefile() {
        return imagefile;
    }

    public String getContent() {
        return content;
    }
}
