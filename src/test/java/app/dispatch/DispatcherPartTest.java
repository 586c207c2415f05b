package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.concurrent.TimeUnit;

import app.circledialog.CircleDialogFragment;
import app.packet.Packet;
import app.pool.PoolKey;

@RunWith(RobolectricTestRunner.class)
public class DispatcherPartTest {

    static final class Key implements PoolKey {
        final String name;
        int offered;

        Key(String name) {
            this.name = name;
        }

        @Override
        public void offer() {
            offered++;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    // J-127: grouped bucket pool (kind 7): last in first out per key, eviction from the least recently requested
    @Test
    public void bucketPoolTakesFromLeastRecentlyRequested() {
        Dispatcher pool = new Dispatcher(7);
        pool.addToBucket(new Key("a"), "a1");
        pool.addToBucket(new Key("b"), "b1");
        pool.addToBucket(new Key("a"), "a2");
        assertEquals("GroupedLinkedMap( {a:2}, {b:1} )", pool.toString());
        assertEquals("a2", pool.removeFromBucket(new Key("a")));
        assertEquals("b1", pool.takeNext());
        assertEquals("a1", pool.takeNext());
        assertNull(pool.takeNext());
        assertEquals("GroupedLinkedMap(  )", pool.toString());
    }

    @Test
    public void packetEncodingAndKeyDigest() {
        Packet packet = new Packet();
        packet.name = "ab";
        packet.data = new byte[3];
        assertEquals(23, new Dispatcher(14).encodePacket(packet).length);

        Dispatcher digests = new Dispatcher(8);
        String hex = digests.lookupOrCompute(new ObjectKey("k"));
        assertEquals(64, hex.length());
        assertEquals(hex, digests.lookupOrCompute(new ObjectKey("k")));
    }

    enum Color { RED }

    @Test
    public void enumMapCreationAndSessionQueue() throws Exception {
        Type type = DispatcherPartTest.class.getDeclaredField("colors").getGenericType();
        assertTrue(new Dispatcher(15, type, null).createInstance() instanceof EnumMap);

        Dispatcher queue = new Dispatcher(9, 0);
        SessionIds one = new SessionIds("1");
        SessionIds two = new SessionIds("2");
        queue.enqueue(one);
        queue.enqueue(two);
        assertEquals(one, queue.poll());
        assertEquals(two, queue.takeWhenReady());
        assertNull(queue.poll());
    }

    EnumMap<Color, String> colors;

    // J-116: circle dialog from kind 17: message and button
    @Test
    public void circleDialogShowsMessageAndButton() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dispatcher dialog = new Dispatcher(17);
        dialog.setName("message");
        boolean[] clicked = new boolean[1];
        dialog.setButtonAction("OK", v -> clicked[0] = true);
        dialog.showCircleDialog(activity.getSupportFragmentManager());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        CircleDialogFragment fragment = (CircleDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("circleDialog");
        android.app.AlertDialog shown = (android.app.AlertDialog) fragment.getDialog();
        assertEquals("message", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        shown.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clicked[0]);
    }
}
