package app.bean;

/** A row of a room ranking: who (id, name) and how much. */
public class RankingItem {
    private String id;
    private String name;
    private double amount;

    public String getId() { return id; }
    public String getName() { return name; }
    public double getAmount() { return amount; }
}
