package lottery;

/** Selection of the lottery hall tabs. */
public final class LotteryController {
    public int selected = -1;

    public void select(int position) {
        selected = position;
    }
}
