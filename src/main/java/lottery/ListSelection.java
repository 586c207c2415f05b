package lottery;

/** The selected position of a list (lottery hall, report dates, gift and mount panels); -1 for none. */
public final class ListSelection {
    public int selected = -1;

    public void select(int position) {
        selected = position;
    }
}
