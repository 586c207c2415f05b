package app.bean;

/** A lottery of the hall list, with its last draw. */
public class LotteryItem {
    private String id;
    private String name;
    private String issue;
    private String code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIssue() {
        return issue;
    }

    public String getCode() {
        return code;
    }
}
