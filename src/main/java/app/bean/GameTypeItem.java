package app.bean;

/** One game type of the bet record filter. */
public class GameTypeItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
