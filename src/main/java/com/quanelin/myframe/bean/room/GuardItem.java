package com.quanelin.myframe.bean.room;

import java.io.Serializable;

/** A guard offer of a room: type 1 guard, 2 super guard; its days and price; flag marks the selected one. */
public class GuardItem implements Serializable {
    private int id;
    private int type;
    private String name;
    private int days;
    private double price;
    private boolean flag;

    public int getId() { return id; }
    public int getType() { return type; }
    public String getName() { return name; }
    public int getDays() { return days; }
    public double getPrice() { return price; }
    public boolean isFlag() { return flag; }
    public void setFlag(boolean flag) { this.flag = flag; }
}
