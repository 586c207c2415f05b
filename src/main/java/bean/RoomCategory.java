package bean;

/** A room category of the right drawer (classfy id and name). */
public class RoomCategory {
    private int classfy;
    private String name;

    public RoomCategory(int classfy, String name) {
        this.classfy = classfy;
        this.name = name;
    }

    public int getClassfy() { return classfy; }
    public String getName() { return name; }
}
