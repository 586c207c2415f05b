package app.selection;

import java.util.List;

import app.bet.BetItem;

/** The room bet picked in the right-hand tab, read by the bet drawer it opens. */
public final class BetSelection {
    public static BetItem selectedBet;
    public static List bets;
    public static int roomType;
    public static int selectedIndex;
    public static boolean visible;
}
