/*
 * Exercises the DNS layer under Robolectric: HTTPDNS initialisation and its callback, the Room
 * lookup cache table, the shared task pool, the IP rank comparator, the rank-and-merge task, and
 * the kinds of DispatchRunnable. Some results are posted to the main thread, which Robolectric
 * only runs when its looper is idled, so those tests sleep and idle in a bounded loop. Several
 * tests touch static state such as DnsHelper.dnsConfig and the resolver singleton, and the lookups
 * depend on the id and key held in MyApplication.
 */
package app.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.util.Pair;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import org.robolectric.RuntimeEnvironment;

import com.quanelin.myframe.MyApplication;
import com.tencent.msdk.dns.DnsConfig;
import com.tencent.msdk.dns.MSDKDnsResolver;
import com.tencent.msdk.dns.core.LookupResult;
import com.tencent.msdk.dns.core.cache.database.LookupCacheDatabase;
import com.tencent.msdk.dns.core.rank.IpRankItem;
import com.tencent.msdk.dns.core.rest.share.AbsRestDns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache.LookupCacheDaoImpl;
import app.compat.CompatHelper;
import app.dispatch2.DispatchRunnable;
import app.dispatch2.DnsServers;
import app.holder2.MultiHolder;
import app.cache.LookupCacheEntry;
import app.helper.DnsCallback;
import app.helper.DnsHelper;
import app.loader.TaskExecutor;
import app.resolver.DnsHost;
import dispatch.DispatchContext;
import launch.ConnectionInfo;
import launch.RequestDispatcher;
import launch.RequestHandle;

@RunWith(RobolectricTestRunner.class)
public class DnsPartTest {

    /**
     * Records every callback as one string in call order, so a test can check both what arrived
     * and that nothing else did.
     */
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
        DnsHelper.initDns(MyApplication.dnsId, MyApplication.dnsKey, "localhost", outcome);
        // Polls up to 100 times at 20 ms, about 2 s in all, and stops as soon as any call is
        // recorded; each pass idles the main looper so callbacks posted there actually run.
        for (int i = 0; i < 100 && outcome.calls.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Comparing to a singleton list also proves exactly one callback arrived and that it was
        // not onUnresolved.
        assertEquals(Collections.singletonList("localhost=127.0.0.1"), outcome.calls);
        assertTrue(DnsHelper.dnsConfig != null && MyApplication.dnsId.equals(DnsHelper.dnsConfig.dnsId));
    }

    @Test
    public void emptyKeyDisablesDnsAndReportsUnresolved() {
        Outcome outcome = new Outcome();
        // The assert follows directly with no looper idling, so with an empty key the unresolved
        // callback is delivered before initDns returns.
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
        // A second insert for b.test, here with a null result, leaves the row count at 2, so a
        // repeated hostname never adds a row.
        dao.insertAdapter.insert(new LookupCacheEntry("b.test", null));
        assertEquals(2, count(dao.database));

        // Each shared statement is acquired, bound, executed and then released back to the DAO,
        // the same cycle used for the clear below.
        SupportSQLiteStatement evict = dao.deleteHostnameStatement.acquire();
        evict.bindString(1, "a.test");
        // executeUpdateDelete returns the affected row count; 1 shows only the a.test row went.
        assertEquals(1, evict.executeUpdateDelete());
        dao.deleteHostnameStatement.release(evict);
        assertEquals(1, count(dao.database));

        SupportSQLiteStatement clear = dao.deleteAllStatement.acquire();
        clear.executeUpdateDelete();
        dao.deleteAllStatement.release(clear);
        assertEquals(0, count(dao.database));
    }

    /**
     * Counts rows in the LookupCache table; moveToFirst is needed because a new cursor sits before
     * its first row, and try-with-resources closes it afterwards.
     */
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
        // A one-element array lets the lambda hand the thread name back; the latch await makes
        // that write visible to the test thread before it is read.
        String[] name = new String[1];
        TaskExecutor.EXECUTOR.execute(() -> {
            name[0] = Thread.currentThread().getName();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The name is passed as the assert message so a failure shows the actual thread name.
        assertTrue(name[0], name[0].startsWith("ModernAsyncTask #"));
    }

    // J-132: mode 0 ranks IPs by connect cost, ties keep their order
    @Test
    public void rankComparatorOrdersIpsByCost() {
        // Trace: d (5) < b (180) < a (10000) = c (10000); a stays ahead of c because
        // Collections.sort is stable, giving "dbac".
        List<Pair<String, Integer>> ips = new ArrayList<>(Arrays.asList(
                new Pair<>("a", 10000), new Pair<>("b", 180), new Pair<>("c", 10000), new Pair<>("d", 5)));
        Collections.sort(ips, new RankComparator());
        StringBuilder order = new StringBuilder();
        for (Pair<String, Integer> p : ips) order.append(p.first);
        assertEquals("dbac", order.toString());
    }

    @Test
    public void rankComparatorByteArraysShorterFirstThenSigned() {
        // Mode 2 compares byte arrays by length first, so {9} sorts before {0, 0}; at equal length
        // bytes compare as signed, so 0x80 (-128) sorts before 1.
        RankComparator c = new RankComparator(2);
        assertTrue(c.compare(new byte[]{9}, new byte[]{0, 0}) < 0);
        assertTrue(c.compare(new byte[]{(byte) 0x80}, new byte[]{1}) < 0);
        assertEquals(0, c.compare(new byte[]{1, 2}, new byte[]{1, 2}));
    }

    // J-106: DnsTask ranks IPs by connect time (a refused connect counts the full 10 s and goes last),
    // then CompatHelper.resolveWithIps appends the cached IPs and stores the merged result in the lookup cache
    @Test
    public void dnsTaskRanksIpsAndMergesThemIntoTheCache() throws Exception {
        // The resolver singleton is initialised before DnsTask runs, with the same id and key as
        // the HTTPDNS test.
        MSDKDnsResolver.getInstance().init(RuntimeEnvironment.getApplication(),
                new DnsConfig.Builder().dnsId(MyApplication.dnsId).dnsKey(MyApplication.dnsKey).build());
        MultiHolder cache = new MultiHolder(0);
        AbsRestDns.Statistics stat = new AbsRestDns.Statistics();
        stat.ips = new String[]{"127.0.0.3"};
        cache.cacheResult("rank.test", new LookupResult(stat.ips, stat));
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            new DnsTask("rank.test", new String[]{"127.0.0.2", "127.0.0.1"},
                    new IpRankItem("rank.test", server.getLocalPort()), new CompatHelper(0, new DnsHost(cache))).run();
        }
        LookupResult merged = (LookupResult) new DnsHost(cache).getCachedResult("rank.test");
        assertEquals(Arrays.asList("127.0.0.1", "127.0.0.2", "127.0.0.3"), Arrays.asList(merged.ipSet.ips));
    }

    // J-106: DispatchRunnable kind 0 puts the looked-up server IPs before the stored backups and resets
    // the retry counters; kind 1 runs a task as dns-work-N and gives the thread its name back
    @Test
    public void serverIpsTaskAndDnsWorkThread() {
        DnsServers servers = new DnsServers("unused");
        servers.backupIps.add("127.0.0.9");
        servers.retryCount = 3;
        ((AtomicInteger) servers.counter).set(2);
        new DispatchRunnable(0, servers).run();
        assertEquals(Arrays.asList("127.0.0.1", "127.0.0.9"), servers.ips);
        assertEquals(0, servers.retryCount);
        assertEquals(0, ((AtomicInteger) servers.counter).get());

        // The name is captured first because kind 1 renames the current thread while the task runs
        // and must restore it.
        String before = Thread.currentThread().getName();
        String[] seen = new String[1];
        // The cast selects the Runnable constructor overload.
        new DispatchRunnable(1, (Runnable) () -> seen[0] = Thread.currentThread().getName()).run();
        assertTrue(seen[0], seen[0].startsWith("dns-work-"));
        assertEquals(before, Thread.currentThread().getName());
    }

    // J-113: a request dispatch (kind 25) goes through the pool and opens its screen from the main
    // thread (kind 26), as a new task from a non-activity context
    @Test
    public void requestDispatchOpensScreenAsNewTask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RequestHandle handle = new RequestHandle(app, Activity.class);
        // Passing Runnable::run makes the dispatcher execute its work inline on the calling
        // thread.
        new DispatchRunnable(25, new DispatchContext(new RequestDispatcher(Runnable::run),
                (ConnectionInfo) () -> 5000, handle)).run();
        Intent started = null;
        // Polls the same way as the HTTPDNS test, taking the next activity start recorded on the
        // Application shadow.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // Context such as the Application.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
