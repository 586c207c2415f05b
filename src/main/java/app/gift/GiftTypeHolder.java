package app.gift;

import java.util.ArrayList;
import java.util.List;

/** The room's ranking panel: its ranking tabs (FragmentRoomRanking pages, added as RoomTabPagerAdapter builds them). */
public class GiftTypeHolder {
    public final List<Object> rankingTabs = new ArrayList<>();
    // Gift type filter of the ranking dialog (DispatchHandler default kind).
    public android.widget.TextView typeText;
    public List<Object> types = new ArrayList<>();
    public List<Object> fragments = new ArrayList<>();
    public int currentIndex;
    public android.app.Dialog dialog;
}
