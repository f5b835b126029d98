/*
 * Holds one question-and-answer exchange: the question and the answer, each with its own time, all
 * stored as strings with getters and setters.
 */
package com.taldalin.app.entity;

public class IncomeFeeBackEntity {
    /**
     * Times are plain text; no format is checked here.
     */
    private String as_time;
    private String answer;
    private String question;
    private String qs_time;

    public String getAs_time() {
        return as_time;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getQs_time() {
        return qs_time;
    }

    public void setAs_time(String as_time) {
        this.as_time = as_time;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQs_time(String qs_time) {
        this.qs_time = qs_time;
    }
}
