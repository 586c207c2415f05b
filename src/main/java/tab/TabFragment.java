package tab;

import androidx.fragment.app.Fragment;

/** One category page of the live tab's pager (an entry of the classify list). */
public class TabFragment extends Fragment {

    /** LiveFragment calls this on the page at index 1 once the tabs are linked. */
    public void loadData() {
    }
}
