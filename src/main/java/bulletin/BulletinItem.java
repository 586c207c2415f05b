package bulletin;

/** One bulletin to show: its text. */
public final class BulletinItem {
    public final String text;

    public BulletinItem(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
