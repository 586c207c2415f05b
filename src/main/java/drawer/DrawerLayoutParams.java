package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

/** Layout params of a drawer that can peek from its edge. */
public class DrawerLayoutParams extends DrawerLayout.LayoutParams {
    public boolean peeking;

    public DrawerLayoutParams(int width, int height) {
        super(width, height);
    }
}
