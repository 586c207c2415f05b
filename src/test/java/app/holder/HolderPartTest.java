/*
 * Tests the two MultiHolder classes, whose constructor overloads each set up one role: SQL
 * argument binding, EnumSet creation from a generic type, a JSON file store, a shared-preferences
 * wrapper, a task list, date parsing, a lock table and caption tracks, then SVG path building, a
 * payload table reader, a bitmap pool and a span index table. Each block builds a holder through a
 * different constructor and calls only that role's methods, often reading internal fields such as
 * primary, secondary, data and extra through casts. The error-branch test feeds each role input it
 * rejects and checks the exception type or message.
 */
package app.holder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import binding.ArgBinder;
import captions.CaptionWriter;
import errors.TypeException;
import extract.ExtractorOutput;
import extract.TrackOutput;
import index.IndexEntry;
import json.JsonWritable;
import locks.LockEntry;
import locks.LockPool;
import media.CaptionFormatBuilder;
import media.PacketBuffer;
import media.TrackFormat;
import tasks.Worker;
import ts.PayloadTable;

@RunWith(RobolectricTestRunner.class)
public class HolderPartTest {
    /**
     * Public so getField can read its generic type, EnumSet<TimeUnit>, for createEnumSet.
     */
    public EnumSet<TimeUnit> units;

    // J-128: the holder MultiHolder's library roles.
    @Test
    public void holderRoles() throws Exception {
        List<String> bound = new ArrayList<>();
        ArgBinder binder = new ArgBinder() {
            public void bindNull(int index) { bound.add(index + ":null"); }
            public void bindBlob(int index, byte[] value) { bound.add(index + ":blob" + value.length); }
            public void bindDouble(double value, int index) { bound.add(index + ":" + value); }
            public void bindLong(int index, long value) { bound.add(index + ":" + value); }
            public void bindString(int index, String value) { bound.add(index + ":'" + value + "'"); }
        };
        // Trace: indexes are 1-based; null binds as null, byte[2] as a blob, 1.5f as a double, 7L
        // and Integer 3 as longs, true as long 1 and "x" as a string; bindDouble takes value
        // before index, unlike the rest.
        new MultiHolder(0, new Object[]{null, new byte[2], 1.5f, 7L, 3, true, "x"}, null).bindArgs(binder);
        assertEquals(Arrays.asList("1:null", "2:blob2", "3:1.5", "4:7", "5:3", "6:1", "7:'x'"), bound);

        ParameterizedType type = (ParameterizedType) getClass().getField("units").getGenericType();
        // The element type is taken from the ParameterizedType, so the result is an empty EnumSet
        // of TimeUnit.
        assertEquals(EnumSet.noneOf(TimeUnit.class), new MultiHolder(0, null, type).createEnumSet());

        File file = File.createTempFile("order", ".json");
        MultiHolder store = new MultiHolder(file);
        // Writes {"amount":25} to the temp file; readJson then hands a reader to the callback and
        // returns whatever the callback returns, here a no-op writable.
        store.writeJson(writer -> writer.writer.beginObject().name("amount").value(25).endObject());
        AtomicInteger amount = new AtomicInteger();
        JsonWritable read = store.readJson(reader -> {
            reader.beginObject();
            reader.nextName();
            amount.set(reader.nextInt());
            reader.endObject();
            return (JsonWritable) writer -> { };
        });
        assertNotNull(read);
        assertEquals(25, amount.get());

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("holder", Context.MODE_PRIVATE);
        // The FutureTask is run first so its result is already available when the holder reads
        // preferences through it.
        FutureTask<SharedPreferences> future = new FutureTask<>(() -> prefs);
        future.run();
        MultiHolder prefHolder = new MultiHolder(future);
        prefHolder.putStringPref("line", "2");
        assertEquals("2", prefHolder.getStringPref("line"));
        // A key never written reads back as the empty string, not null.
        assertEquals("", prefHolder.getStringPref("missing"));

        MultiHolder tasks = new MultiHolder(1);
        AtomicInteger runs = new AtomicInteger();
        tasks.addEntry(new Worker(1, (Runnable) runs::incrementAndGet, null), false);
        tasks.addEntry(new Worker(1, (Runnable) runs::incrementAndGet, null), false);
        // Three workers are added but only two runs are counted, so the entry added with true is
        // not among those startTasks runs; startTasks returns a latch that the test awaits.
        tasks.addEntry(new Worker(1, (Runnable) runs::incrementAndGet, null), true);
        CountDownLatch latch = tasks.startTasks();
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals(2, runs.get());

        // The expected millis equal the UTC instant of the string, so the trailing Z is honoured
        // whatever the test machine's zone.
        assertEquals(1704164645000L, new MultiHolder((bugsnag.performance.Logger) null).parseDate("2024-01-02T03:04:05Z").getTime());
    }

    @Test
    public void holderErrorBranches() throws Exception {
        try {
            // A plain Object is none of the bindable types, so it is rejected before the null
            // binder is ever used; the message reports the 1-based index.
            new MultiHolder(0, new Object[]{new Object()}, null).bindArgs(null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("at index 1"));
        }
        try {
            // A bare Class rather than a ParameterizedType is rejected with TypeException.
            new MultiHolder(0, null, String.class).createEnumSet();
            fail();
        } catch (TypeException expected) {
        }
        try {
            // With mode 18 and a String argument, createEnumSet throws a TypeException carrying
            // that string as its message.
            new MultiHolder(18, null, "no constructor").createEnumSet();
            fail();
        } catch (TypeException expected) {
            assertEquals("no constructor", expected.getMessage());
        }
        try {
            new MultiHolder((bugsnag.performance.Logger) null).parseDate("not a date");
            fail();
        } catch (java.text.ParseException expected) {
        }

        // In the lock role primary maps keys to LockEntry objects and secondary holds a LockPool
        // of spare entries.
        MultiHolder locks = new MultiHolder(8);
        LockEntry entry = new LockEntry();
        entry.lock.lock();
        // With two interested threads the first release leaves the entry mapped under its key.
        entry.interestedThreads = 2;
        ((Map) locks.primary).put("key", entry);
        locks.releaseLock("key");
        assertSame(entry, ((Map) locks.primary).get("key"));
        // Relocked so the second release holds the lock; this time the entry is unmapped and
        // pushed onto the pool.
        entry.lock.lock();
        locks.releaseLock("key");
        assertNull(((Map) locks.primary).get("key"));
        assertSame(entry, ((LockPool) locks.secondary).pool.peek());
        ((Map) locks.primary).put("key", entry);
        try {
            locks.releaseLock("key");
            fail();
        } catch (IllegalStateException expected) {
        }

        List<TrackOutput> tracks = new ArrayList<>();
        List<TrackFormat> formats = new ArrayList<>();
        // Every track this output creates appends each format it receives to formats, so the test
        // can read what buildCaptions produced.
        ExtractorOutput output = (id, kind) -> {
            TrackOutput track = formats::add;
            tracks.add(track);
            return track;
        };
        CaptionFormatBuilder cea = new CaptionFormatBuilder();
        cea.mimeType = "application/cea-608";
        cea.channel = 1;
        MultiHolder captions = new MultiHolder(Collections.singletonList(new TrackFormat(cea)));
        captions.buildCaptions(output, new CaptionWriter("", 0, 1));
        assertEquals("application/cea-608", formats.get(0).mimeType);
        // The emitted format keeps the mime type and channel, and its language code reads "0".
        assertEquals("0", formats.get(0).languageCode);
        assertEquals(1, formats.get(0).channel);
        CaptionFormatBuilder audio = new CaptionFormatBuilder();
        audio.mimeType = "audio/mp4a-latm";
        try {
            // A non-caption mime type such as audio is rejected with IllegalArgumentException.
            new MultiHolder(Collections.singletonList(new TrackFormat(audio))).buildCaptions(output, new CaptionWriter("", 0, 1));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    // J-129: the holder2 MultiHolder's library roles.
    @Test
    public void holder2Roles() {
        Path path = new Path();
        app.holder2.MultiHolder svg = new app.holder2.MultiHolder("M10,20L30,40L10,40Z");
        svg.buildPath(path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(10, 20, 30, 40), bounds);
        Path again = new Path();
        // Building the same holder into a second path gives the same bounds, so parsing state does
        // not carry over between calls.
        svg.buildPath(again);
        again.computeBounds(bounds, true);
        assertEquals(new RectF(10, 20, 30, 40), bounds);
        // H and V keep the current point's other coordinate
        new app.holder2.MultiHolder("M10,20L30,40H50V60").buildPath(again);
        again.computeBounds(bounds, true);
        assertEquals(new RectF(10, 20, 50, 60), bounds);

        PayloadTable table = new PayloadTable(0);
        // A reader is seeded at key 0 so the test can see consume remove it.
        table.readers.put(0, new Object());
        app.holder2.MultiHolder pat = new app.holder2.MultiHolder(table);
        pat.consume(new PacketBuffer(new byte[]{0, (byte) 0xB0, 0x11, 0, 1, (byte) 0xC1, 0, 0,
                0, 0, (byte) 0xE0, 0x10, 0, 1, (byte) 0xE1, 0x00, 0, 2, (byte) 0xE1, 0x01}));
        // After consume, readers exist at 0x100 and 0x101, none was added at 0x10, the seeded one
        // at 0 is gone and remainingTables is 2.
        assertNotNull(table.readers.get(0x100));
        assertNotNull(table.readers.get(0x101));
        assertNull(table.readers.get(0x10));
        assertNull(table.readers.get(0));
        assertEquals(2, table.remainingTables);
        // A second, different section leaves remainingTables unchanged.
        pat.consume(new PacketBuffer(new byte[]{2, (byte) 0xB0, 0, 0, 0, 0, 0, 0, 0, 3, (byte) 0xE2, 0}));
        assertEquals(2, table.remainingTables);

        app.holder2.MultiHolder pool = new app.holder2.MultiHolder(8);
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        pool.onBitmapReady(bitmap);
        // Lookup matches width, height and config: a config mismatch finds nothing, the match
        // returns the same bitmap once, and a second remove finds nothing.
        assertNull(pool.removeBitmap(4, 2, Bitmap.Config.RGB_565));
        assertSame(bitmap, pool.removeBitmap(4, 2, Bitmap.Config.ARGB_8888));
        assertNull(pool.removeBitmap(4, 2, Bitmap.Config.ARGB_8888));
        assertEquals("[4x2], ARGB_8888", pool.describe(bitmap));
        // 4 by 2 pixels at 4 bytes each for ARGB_8888 gives 32.
        assertEquals(32, pool.sizeOf(bitmap));
    }

    @Test
    public void spanIndexTable() {
        app.holder2.MultiHolder table = new app.holder2.MultiHolder();
        table.ensureCapacity(5);
        // data is an int array and extra a list of IndexEntry objects; ensureCapacity(5) gives
        // length 11 and ensureCapacity(40) gives 44.
        assertEquals(11, ((int[]) table.data).length);
        table.ensureCapacity(40);
        assertEquals(44, ((int[]) table.data).length);
        // The first 10 slots are filled with 7 so later shifts show up against the -1 fill.
        Arrays.fill((int[]) table.data, 0, 10, 7);
        table.insertSorted(new IndexEntry(6, 1, false));
        table.insertSorted(new IndexEntry(2, 2, false));
        // Inserting key 6 again with true replaces the earlier key-6 entry: the list stays at 2
        // and findByKey(6) returns tag 3.
        table.insertSorted(new IndexEntry(6, 3, true));
        assertEquals(2, ((List) table.extra).size());
        assertEquals(3, table.findByKey(6).tag);
        assertEquals(6, table.findIn(3, 10, 9).start);
        // findIn(3, 10, 9) finds the entry starting at 6, but a range ending at 6 does not.
        assertNull(table.findIn(3, 6, 9));

        // insertGap(2, 3) opens three -1 slots at index 2, shifts the 7s right and moves entries
        // at or after 2 by 3, so 2 becomes 5 and 6 becomes 9.
        table.insertGap(2, 3);
        assertArrayEquals(new int[]{7, 7, -1, -1, -1, 7, 7}, Arrays.copyOf((int[]) table.data, 7));
        assertEquals(5, table.findByKey(5).start);
        assertEquals(9, table.findByKey(9).start);
        // removeRange(2, 3) closes that gap, moving the data and both entries back to 2 and 6.
        table.removeRange(2, 3);
        assertEquals(7, ((int[]) table.data)[2]);
        assertEquals(2, ((IndexEntry) ((List) table.extra).get(0)).start);
        assertEquals(6, ((IndexEntry) ((List) table.extra).get(1)).start);
        // removeFrom(0) returns 3 here, drops one entry and leaves data[2] at -1; a position past
        // everything returns -1.
        assertEquals(3, table.removeFrom(0));
        assertEquals(-1, ((int[]) table.data)[2]);
        assertEquals(7, ((int[]) table.data)[3]);
        assertEquals(1, ((List) table.extra).size());
        assertEquals(-1, table.removeFrom(100));
        // reset clears the entry list and refills data with -1.
        table.reset();
        assertNull(table.extra);
        assertEquals(-1, ((int[]) table.data)[9]);
    }
}
