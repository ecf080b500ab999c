/*
 * A LitePal row holding the question and answer as plain strings, both null until their setters
 * run.
 */
package com.fensazo.wxsds.bean;

import org.litepal.crud.DataSupport;

/**
 * The security question and its answer.
 */
public class SercurityBean extends DataSupport {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
