package adapter;

import android.view.View;

/** Item selection in a list. */
public interface ResultHandler {
    void onItemSelected(int position, View item, ItemAdapter adapter);
}
