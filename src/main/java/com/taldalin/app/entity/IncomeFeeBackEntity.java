package com.taldalin.app.entity;

public class IncomeFeeBackEntity {
    private String Qs_time;
    private String Question;
    private String Answer;
    private String As_time;

    public String getQs_time() {
        return Qs_time;
    }

    public String getQuestion() {
        return Question;
    }

    public String getAnswer() {
        return Answer;
    }

    public String getAs_time() {
        return As_time;
    }
}
