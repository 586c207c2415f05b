package app.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.util.Pair;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import org.robolectric.RuntimeEnvironment;

import com.tencent.msdk.dns.core.LookupResult;
import com.tencent.msdk.dns.core.cache.database.LookupCacheDatabase;
import com.tencent.msdk.dns.core.rest.share.AbsRestDns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.cache.LookupCacheDaoImpl;
import app.cache.LookupCacheEntry;
import app.helper.DnsCallback;
import app.helper.DnsHelper;
import app.loader.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class DnsPartTest {

    static final class Outcome implements DnsCallback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onResolved(String domain, String ip) {
            calls.add(domain + "=" + ip);
        }

        @Override
        public void onUnresolved() {
            calls.add("unresolved");
        }
    }

    // J-106: HTTPDNS lookup of a host, answer delivered on the main thread
    @Test
    public void initDnsResolvesDomainThroughHttpDns() throws Exception {
        Outcome outcome = new Outcome();
        DnsHelper.initDns("id", "key", "localhost", outcome);
        for (int i = 0; i < 100 && outcome.calls.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("localhost=127.0.0.1"), outcome.calls);
        assertTrue(DnsHelper.dnsConfig != null && "id".equals(DnsHelper.dnsConfig.dnsId));
    }

    @Test
    public void emptyKeyDisablesDnsAndReportsUnresolved() {
        Outcome outcome = new Outcome();
        DnsHelper.initDns("id", "", "localhost", outcome);
        assertEquals(Collections.singletonList("unresolved"), outcome.calls);
    }

    // J-107: the lookup cache table: insert, evict one host, clear all
    @Test
    public void lookupCacheInsertEvictAndClear() {
        LookupCacheDaoImpl dao = (LookupCacheDaoImpl) LookupCacheDatabase.a(RuntimeEnvironment.getApplication()).a();
        AbsRestDns.Statistics stat = new AbsRestDns.Statistics();
        stat.ips = new String[]{"127.0.0.1"};
        dao.insertAdapter.insert(new LookupCacheEntry("a.test", new LookupResult(stat.ips, stat)));
        dao.insertAdapter.insert(new LookupCacheEntry("b.test", new LookupResult(stat.ips, stat)));
        dao.insertAdapter.insert(new LookupCacheEntry("b.test", null));
        assertEquals(2, count(dao.database));

        SupportSQLiteStatement evict = dao.deleteHostnameStatement.acquire();
        evict.bindString(1, "a.test");
        assertEquals(1, evict.executeUpdateDelete());
        dao.deleteHostnameStatement.release(evict);
        assertEquals(1, count(dao.database));

        SupportSQLiteStatement clear = dao.deleteAllStatement.acquire();
        clear.executeUpdateDelete();
        dao.deleteAllStatement.release(clear);
        assertEquals(0, count(dao.database));
    }

    private static int count(RoomDatabase database) {
        try (Cursor c = database.query("SELECT COUNT(*) FROM LookupCache", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    // J-113: the shared pool runs work on its named threads
    @Test
    public void taskExecutorRunsOnNamedPoolThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        String[] name = new String[1];
        TaskExecutor.EXECUTOR.execute(() -> {
            name[0] = Thread.currentThread().getName();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(name[0], name[0].startsWith("ModernAsyncTask #"));
    }

    // J-132: mode 0 ranks IPs by connect cost, ties keep their order
    @Test
    public void rankComparatorOrdersIpsByCost() {
        List<Pair<String, Integer>> ips = new ArrayList<>(Arrays.asList(
                new Pair<>("a", 10000), new Pair<>("b", 180), new Pair<>("c", 10000), new Pair<>("d", 5)));
        Collections.sort(ips, new RankComparator());
        StringBuilder order = new StringBuilder();
        for (Pair<String, Integer> p : ips) order.append(p.first);
        assertEquals("dbac", order.toString());
    }

    @Test
    public void rankComparatorByteArraysShorterFirstThenSigned() {
        RankComparator c = new RankComparator(2);
        assertTrue(c.compare(new byte[]{9}, new byte[]{0, 0}) < 0);
        assertTrue(c.compare(new byte[]{(byte) 0x80}, new byte[]{1}) < 0);
        assertEquals(0, c.compare(new byte[]{1, 2}, new byte[]{1, 2}));
    }
}
