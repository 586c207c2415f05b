package app.widget;

import java.util.ArrayList;
import java.util.List;

/** Rows a record dialog holds; emptied when the dialog goes away (DismissListener). */
public class RecordCache {
    public final List items = new ArrayList();
}
