package model;

/** A drawn issue: its number and the comma-separated drawn balls. */
public class IssueRecord {
    private String issue;
    private String code;

    public String getIssue() {
        return issue;
    }

    public String getCode() {
        return code;
    }
}
