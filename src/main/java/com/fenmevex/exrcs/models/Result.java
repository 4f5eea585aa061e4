/*
 * Carries one saved exam result as an immutable value set by the constructor. score and maxscore
 * are kept as separate ints, and this class computes no ratio from them; for example, 7 and 10
 * stay 7 and 10.
 */
package com.fenmevex.exrcs.models;

/**
 * One row of the results table, as ResultsDB maps it.
 */
public class Result {
    private long id;
    private String exam;
    private long datetime;
    private int score;
    private int maxscore;

    public Result(long id, String exam, long datetime, int score, int maxscore) {
        this.id = id;
        this.exam = exam;
        this.datetime = datetime;
        this.score = score;
        this.maxscore = maxscore;
    }

    public long getId() {
        return id;
    }

    public String getExam() {
        return exam;
    }

    public long getDatetime() {
        return datetime;
    }

    public int getScore() {
        return score;
    }

    public int getMaxscore() {
        return maxscore;
    }
}
