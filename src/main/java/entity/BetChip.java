package entity;

/** A bet chip: its amount and whether it is the selected one (the start screen saves the list under CHOOSECHIP). */
public class BetChip {
    private int chipAmount;
    private boolean flag;

    public void setChipAmount(int chipAmount) {
        this.chipAmount = chipAmount;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
