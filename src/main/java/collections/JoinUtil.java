package collections;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** Collection text helpers. */
public final class JoinUtil {
    /**
     * Joins the items with separator; a null prefix or postfix counts as empty. Each item goes
     * through transform when one is given. mask is the caller's record of defaulted arguments.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix != null ? prefix : "");
        Iterator it = items.iterator();
        for (int count = 0; it.hasNext(); count++) {
            Object item = it.next();
            if (count > 0) {
                builder.append(separator);
            }
            builder.append(transform != null ? transform.invoke(item) : item);
        }
        builder.append(postfix != null ? postfix : "");
        return builder.toString();
    }
}
