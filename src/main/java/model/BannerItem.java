package model;

/** A banner row: name and description. */
public class BannerItem {
    private String name;
    private String des;

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }
}
