package app.model;

/** A mount (car) or prop as the signed-in user has it: userMountStatus 1 can buy, 2 can claim, 3 can use, 4 in use. */
public class MountInfo {
    private int id;
    private String name;
    private double price;
    private int days;
    private int num;
    private int userMountStatus;

    public int getId() { return id; }
    public String getName() { return name; }
    public double getPrice() { return price; }
    public int getDays() { return days; }
    public int getNum() { return num; }
    public int getUserMountStatus() { return userMountStatus; }
}
