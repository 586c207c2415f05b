package dice;

import android.util.Pair;

/** A dice chip: its pair of images (selected, normal) and whether it is selected. */
public class ChipItem {
    private Pair<Integer, Integer> chip;
    private boolean flag;

    public Pair<Integer, Integer> getChip() {
        return chip;
    }

    public boolean isFlag() {
        return flag;
    }
}
