package bean;

/** An entry of the room menu: type "2"/"3" turntable, "4" first recharge, "6" lottery, else a link. */
public class RoomMenuItem {
    private int id;
    private String type;
    private String name;
    private String icon;
    private String link;

    public RoomMenuItem(int id, String type, String name, String link) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.link = link;
    }

    public int getId() { return id; }
    public String getType() { return type; }
    public String getName() { return name; }
    public String getIcon() { return icon; }
    public String getLink() { return link; }
}
