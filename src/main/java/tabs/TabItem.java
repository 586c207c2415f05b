package tabs;

/** A tab of a lottery tab strip. */
public class TabItem {
    public String title;
}
