package format;

import java.util.Locale;

/** Money text of the lottery rows: two decimals, e.g. 12.5 gives "12.50". */
public final class AmountFormat {
    public static String formatAmount(Object amount) {
        return amount == null ? "0.00" : String.format(Locale.US, "%.2f", Double.parseDouble(amount.toString()));
    }
}
