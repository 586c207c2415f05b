package app.model;

/** A gift type of the ranking filter. */
public class GiftType {
    private String name;
    private int type;

    public GiftType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
