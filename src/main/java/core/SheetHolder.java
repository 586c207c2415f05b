package core;

/** Holds a bottom sheet's behavior. */
public final class SheetHolder {
    public Object behavior;
}
