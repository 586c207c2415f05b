package app.bundles;

import android.os.Bundle;

/** Restores an Item from its Bundle. */
public interface Converter {
    Item convert(Bundle bundle);
}
