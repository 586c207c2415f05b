/*
 * Comparator whose mode, fixed at construction, selects which kind of object it orders and how, so
 * arguments must match the type that mode casts to. The no-arg constructor gives mode 0, which
 * DnsTask uses to sort IP/cost pairs fastest first. Modes 1 and 5 delegate to compareViews, which
 * switches on mode again: 1 orders views by Z, and 5 orders them by layout pin and rank. Other
 * modes cover byte arrays, sort items, ranked items, threads, target items and plain Comparables.
 */
package app.dns;

import android.util.Pair;
import android.view.View;

import java.util.Comparator;

import app.recycler.SortItem;

import app.model.TargetItem;

import app.rank.RankedItem;
import app.rank.RankLayoutParams;

public final class RankComparator implements Comparator {
    public RankComparator() {
        mode = 0;
    }

    // selects which comparison this instance performs
    public final int mode;
    public RankComparator(int methodId) {
        mode = methodId;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (this.mode) {
            case 2: {
                byte[] bytes1 = (byte[]) lhs;
                byte[] bytes2 = (byte[]) rhs;
                if (bytes1.length != bytes2.length) {
                    // Shorter arrays sort first regardless of their content; lengths 3 and 5 give
                    // -2.
                    return bytes1.length - bytes2.length;
                }
                for (int i = 0; i < bytes1.length; i++) {
                    if (bytes1[i] != bytes2[i]) {
                        // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
                        return bytes1[i] - bytes2[i];
                    }
                }
                return 0;
            }
            case 0:
                Pair<String, Integer> selectedIp1 = (Pair<String, Integer>) lhs;
                Pair<String, Integer> selectedIp2 = (Pair<String, Integer>) rhs;

                // Ascending connect cost: 42 against 10000 is negative, so the faster IP comes
                // first.
                return selectedIp1.second - selectedIp2.second;
            case 1: {
                return compareViews((View) lhs, (View) rhs);
            }
            case 3: {
                SortItem kv1 = (SortItem) lhs;
                SortItem kv2 = (SortItem) rhs;
                // items with a view come first
                if (kv1.view == null ^ kv2.view == null) {
                    // The XOR is true only when exactly one view is null, and the item that has a
                    // view sorts earlier.
                    return kv1.view == null ? 1 : -1;
                }

                // 置顶是否相同
                if (kv1.pinned != kv2.pinned) {

                    // Pinned items come before unpinned ones, the reverse of compareViews, where
                    // pinned views sort last.
                    return kv1.pinned ? -1 : 1;
                }
                if (kv1.priority != kv2.priority) {
                    // Higher priority comes first: priority 5 against 2 returns -3, placing the
                    // first item earlier.
                    return kv2.priority - kv1.priority;
                }
                // Remaining ties fall back to ascending order.
                return kv1.order - kv2.order;


            }
            case 5: {
                // Mode 5 reaches the default branch of compareViews, so it orders views by their
                // RankLayoutParams.
                return compareViews((View) lhs, (View) rhs);
            }

            case 4: {
                RankedItem rankedItem = (RankedItem) lhs;
                RankedItem rankedItem1 = (RankedItem) rhs;
                return rankedItem.rank - rankedItem1.rank;
            }
            case 6:
                Long id1 = ((Thread) lhs).getId();
                Long id2 = ((Thread) rhs).getId();
                // getId returns a primitive, so the boxed values are never null and the result is
                // ascending thread id.
                return id1 == id2 ? 0 : id1 == null ? -1 : id2 == null ? 1 : id1.compareTo(id2);
            case 8:
                TargetItem item1 = (TargetItem) lhs;
                TargetItem item2 = (TargetItem) rhs;
                return item1.getTarget() - item2.getTarget();


            default:
            case 7: {
                Comparable comparable = (Comparable) lhs;
                Comparable other = (Comparable) rhs;
                // Mode 7 and any unlisted mode use the arguments' natural ordering.
                return this.mode != 7 ? comparable.compareTo(other) : comparable.compareTo(other);
            }

        }
    }


    /**
     * Switches on the same mode as compare; any mode except 1 requires both views to carry
     * RankLayoutParams.
     */
    public final int compareViews(View r1, View r2) {
        switch (this.mode) {
            default:
            case 0:


                RankLayoutParams rp1 = ((RankLayoutParams) r1.getLayoutParams());
                RankLayoutParams rp2 = ((RankLayoutParams) r2.getLayoutParams());

                if (rp1.pinned != rp2.pinned) {
                    // Unpinned views come before pinned ones, and within the same pin state a
                    // lower rank comes first, e.g. rank 2 against 5 gives -3.
                    return rp1.pinned ? 1 : -1;
                }
                return rp1.rank - rp2.rank;


            // higher Z first
            case 1:
                float z1 = r1.getZ();
                float z2 = r2.getZ();
                // Descending Z: a view at Z 8 precedes one at Z 2, and equal Z returns 0.
                return z1 > z2 ? -1 : z1 < z2 ? 1 : 0;

        }

    }

}
