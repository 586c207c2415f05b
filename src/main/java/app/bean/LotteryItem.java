package app.bean;

/** A lottery of the hall list. */
public class LotteryItem {
    private String id;

    public String getId() {
        return id;
    }
}
