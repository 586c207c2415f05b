package bulletin;

/** One bulletin to show. */
public final class BulletinItem {
}
