package listener;

/** Click on a loaded list item: kind, screen and the reply the list came from. */
public final class DataClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public DataClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }
}
