/*
 * Plain in-memory holder, not stored; checked is false until set, so a new row starts unpicked,
 * and only setChecked changes that.
 */
package com.fensazo.wxsds.bean;

/**
 * A row of the question list and whether it is the one picked.
 */
public class QuestionBean {
    private String question;
    private boolean checked;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
