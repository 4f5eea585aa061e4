/*
 * Carries one quiz question as a value built once by the constructor and read only through
 * getters, so no field changes after construction. The four options, the answer and the
 * explanation are all plain strings. The database id and index are separate: id identifies the
 * row, while index is a position within one loaded list and can differ between lists sorted
 * differently.
 */
package com.fenmevex.exrcs.models;

/**
 * One row of the questions table, as QuestionDB maps it. index is its place in the list that
 * QuestionDB.ListFromCursor gives (-1 from FromCursor); useranswer is the answer text the user
 * picked, null until then.
 */
public class Question {
    /**
     * Position in the list it was loaded into; for example, rows with ids 7 and 3 read in
     * descending id order get 0 and 1.
     */
    private int index;
    private long id;
    private long categoryid;
    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String answer;
    private String explanation;
    private String imagefile;
    private boolean isbookmarked;
    private int level;
    private String useranswer;

    /**
     * Eight String parameters in a row, from question to imagefile, mean that swapping two
     * options, or the answer and the explanation, still compiles, so callers must keep this order.
     */
    public Question(int index, long id, long categoryid, String question, String optionA, String optionB,
                    String optionC, String optionD, String answer, String explanation, String imagefile,
                    boolean isbookmarked, int level, String useranswer) {
        this.index = index;
        this.id = id;
        this.categoryid = categoryid;
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.answer = answer;
        this.explanation = explanation;
        this.imagefile = imagefile;
        this.isbookmarked = isbookmarked;
        this.level = level;
        this.useranswer = useranswer;
    }

    public int getIndex() {
        return index;
    }

    public long getId() {
        return id;
    }

    public long getCategoryid() {
        return categoryid;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getImagefile() {
        return imagefile;
    }

    public boolean isBookmarked() {
        return isbookmarked;
    }

    public int getLevel() {
        return level;
    }

    public String getUseranswer() {
        return useranswer;
    }
}
