package com.taldalin.app.entity;

public class IncomeFeeBackEntity {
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
}
