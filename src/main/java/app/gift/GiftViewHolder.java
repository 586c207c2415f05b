package app.gift;

/** Gift view with its running animation. */
public class GiftViewHolder {
    public static int animType;
    public GiftAnimation animation;
}
