package app.lottery.entity;

import java.io.Serializable;

/** Lottery data of the api replies; members are added as screens read them. */
public class IssueInfo implements Serializable {
    private String issue;
    private int countdown;
    private String code;
    private String codeJust;
    private String codeJustDesc;

    public String getIssue() {
        return issue;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getCode() {
        return code;
    }

    public String getCodeJust() {
        return codeJust;
    }

    public String getCodeJustDesc() {
        return codeJustDesc;
    }
}
