/*
 * Runnable whose type field picks one of four jobs, with arg1 and option1–3 holding that job's
 * inputs. Type 0 times a TCP connect to each candidate IP, sorts the IPs fastest first with
 * RankComparator and hands the order to the helper. Type 1 hides a navigation entry and may
 * dispatch a submenu item. Type 2 applies a Rect to a View, and any other type loads a native
 * library at most once per LibraryLoader.
 */
package app.dns;

import android.graphics.Rect;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import com.tencent.msdk.dns.core.rank.IpRankItem;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.navigation.NavigationEntry;
import app.navigation.NavigationHost;
import app.navigation.NavigationNode;

import app.layout.RectUpdater;

import app.nativelib.Callback;
import app.nativelib.ErrorReporter;
import app.nativelib.LibraryLoader;

import app.compat.CompatHelper;

public final class DnsTask implements Runnable {

    /**
     * Builds an IP-ranking task of type 0; the helper is stored as arg1 and later receives the
     * sorted IPs for the hostname.
     */
    public DnsTask(String hostname, String[] ips, IpRankItem item, CompatHelper helper) {
        type = 0;
        this.option1 = hostname;
        this.option2 = ips;
        this.option3 = item;
        this.arg1 = helper;
    }

    // 0: rank IPs by connect time, 1: menu item hover, 2: rect update, else: native library load
    public final int type;
    public final Object arg1;

    /**
     * The caller must pass objects of the classes that the chosen branch of run casts them to, or
     * run throws ClassCastException.
     */
    public DnsTask(Object p0, Object p1, Object p2, Object p3, int type) {
        this.type = type;
        this.arg1 = p0;
        this.option1 = p1;
        this.option2 = p2;
        this.option3 = p3;
    }

    public final Object option1;
    public final Object option2;
    public final Object option3;

    @Override
    public final void run() {

        switch (type) {
            case 0: {
                String[] ips = (String[]) option2;
                long startTime, endTime;
                // One elapsed-millisecond entry per IP, index-aligned with ips.
                int[] cost = new int[ips.length];
                for (int i = 0; i < ips.length; i++) {
                    String ip = ips[i];
                    // Every IP is probed on the same port, the one from the rank item.
                    int port = ((IpRankItem) option3).getPort();
                    Socket socket = new Socket();

                    long cost1;
                    startTime = System.currentTimeMillis();
                    // A failed connect is charged as if it took the full timeout, so an
                    // unreachable IP always gets a cost of exactly 10000 ms.
                    cost1 = startTime + 10000;//10秒超时
                    InetSocketAddress address = new InetSocketAddress(ip, port);
                    try {
                        // Blocks for up to 10 seconds per IP, one IP after another, so n
                        // unreachable IPs keep this thread busy for about n × 10 s.
                        socket.connect(address, 10 * 1000);
                        endTime = System.currentTimeMillis();
                    } catch (IOException e) {
                        e.printStackTrace();
                        endTime = cost1;
                    } finally {
                        try {
                            // Closing in finally releases the socket whether or not the connect
                            // succeeded; errors from close are ignored.
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Example: a connect that returns 42 ms after start stores 42, and a refused
                    // one stores 10000.
                    cost[i] = (int) (endTime - startTime);
                }
                List<Pair<String, Integer>> sort = new ArrayList<>();
                for (int i = 0; i < ips.length; i++) {
                    Pair<String, Integer> selectedIp = new Pair<>(ips[i], cost[i]);
                    sort.add(selectedIp);
                }
                // The mode-0 comparator orders pairs by cost ascending, and Collections.sort is
                // stable, so [a:10000, b:42, c:42] becomes [b, c, a].
                Collections.sort(sort, new RankComparator());
                String[] result = new String[sort.size()];
                for (int i = 0; i < sort.size(); i++) {
                    result[i] = sort.get(i).first;
                }
                // When arg1 is null the ranking is computed but no one is told; an empty ips array
                // still reaches the helper as an empty result.
                DnsListener listener = (DnsListener) arg1;
                if (listener != null) {
                    ((CompatHelper) listener).resolveWithIps((String) option1, result);
                }
            }
            break;
            case 1: {
                NavigationEntry entry = (NavigationEntry) option1;
                if (entry != null) {
                    // inhibited is raised only around setVisible and cleared right after, so only
                    // that visibility change happens while the host is flagged.
                    CompatHelper helper = (CompatHelper) arg1;
                    ((NavigationHost) helper.delegate).inhibited = true;
                    entry.item.setVisible(false);
                    ((NavigationHost) helper.delegate).inhibited = false;
                }
                MenuItem item = (MenuItem) option2;
                // option2 is not null-checked; only an item that is both enabled and has a submenu
                // is dispatched to the node.
                if (item.isEnabled() && item.hasSubMenu()) {
                    NavigationNode node = (NavigationNode) option3;
                    node.dispatch(item, null, 4);
                }

            }
            break;
            case 2: {
                View view = (View) option2;
                Rect rect = (Rect) option3;
                RectUpdater.apply(view, rect);
            }
            break;


            default: {

                LibraryLoader loader = (LibraryLoader) arg1;
                String libraryName = (String) option1;
                ErrorReporter errorReporter = (ErrorReporter) option2;
                Callback callback = (Callback) option3;


                // getAndSet lets only the first task for a loader attempt the load, and later
                // tasks skip it even if that attempt failed, because the flag stays true.
                if (!loader.loaded.getAndSet(true)) {
                    try {
                        System.loadLibrary(libraryName);
                        // ready marks a successful load, while loaded only marks that an attempt
                        // began.
                        loader.ready = true;
                    } catch (UnsatisfiedLinkError e) {
                        // A missing or unlinkable library goes to the reporter together with the
                        // callback instead of being thrown out of run.
                        errorReporter.report(e, callback);
                    }
                }
            }
            break;
        }
    }
}
