package bean;

/** An H5 plugin of a room. */
public class H5Plugin {
    private int id;
    private String url;

    public int getId() { return id; }
    public String getUrl() { return url; }
}
