package menu;

/** A view with display modes; mode 0 is the plain one. */
public interface MenuController {
    void setMode(int mode);
}
