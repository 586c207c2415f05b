/*
 * Wraps one delegate object behind a numeric type tag and forwards many unrelated interface calls
 * to it. Each method casts the delegate to the class it expects, so only the methods that match
 * the delegate built by the chosen constructor work; any other call throws ClassCastException.
 * create, toString and resolveWithIps branch on the tag. The navigation, insets, database,
 * animation and config methods each assume one fixed delegate class.
 */
package app.compat;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.msdk.dns.core.LookupResult;
import com.tencent.msdk.dns.core.rest.share.AbsRestDns;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.holder2.MultiHolder;
import app.dns.DnsListener;
import app.dns.DnsRankCache;
import app.dns.DnsTask;

import lazy.Lazy;

import app.common.MenuHoverListener;
import app.common.NavigationPresenter;
import app.common.ProviderHolder;
import app.common.ValueFactory;

import app.worker.WorkerContext;

import app.navigation.NavigationHost;
import app.navigation.NavigationItem;
import app.navigation.NavigationEntry;
import app.navigation.NavigationListener;
import app.navigation.NavigationNode;
import app.navigation.NavigationState;
import app.navigation.NavigationCallback;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import app.viewcompat.InsetsLayout;


import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.DbOpenHelper;

import app.provider.ProviderValue;

import app.channel.ChannelWorker;
import app.channel.ChannelConfig;
import app.channel.ChannelFactory;
import app.channel.ChannelSource;


import app.digest.DigestWrapper;

import app.resolver.DnsHost;


import bugsnag.performance.Logger;
import app.config.ConfigHolder;

import app.database.DatabaseHelper;
import app.database.DatabaseHelperCallback;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import android.animation.ValueAnimator;

import app.net.IpUtils;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import model.UserData;

import app.animator.ScrollUpdateListener;

import app.host.ObjectFactory;

import app.lifecycle.LifecycleCallback;

/**
 * Which of these interfaces is usable depends on the delegate class the constructor stored.
 */
public final class CompatHelper implements DnsListener, ValueFactory, NavigationCallback, NavigationListener,
        MenuHoverListener, OnApplyWindowInsetsListener, DbOpenHelper, ScrollUpdateListener, ObjectFactory, LifecycleCallback {
    public static CompatHelper instance;
    /**
     * Fixed at construction; values set here are 1, 2, 11, 12, 13, 15, 16, 20 and 21, and any
     * other value only comes through the generic constructor.
     */
    public final int type;
    /**
     * Not final, so it can be replaced after construction; its class must still match what the
     * called method casts it to.
     */
    public Object delegate;

    /**
     * The caller must pair the tag with a matching delegate, for example 23 or 24 with a
     * ProviderHolder whose slots create casts.
     */
    public CompatHelper(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Tag 2 makes resolveWithIps clear the host from the shared IP cache before handing the call
     * to the wrapped helper.
     */
    public CompatHelper(CompatHelper compatHelper) {
        this.type = 2;
        this.delegate = compatHelper;
    }

    /**
     * Accepts only data:image...;base64,<payload>. Example: in data:image/png;base64,QUJD the
     * comma is at index 21, the metadata ends with ;base64, and the four payload characters decode
     * to three bytes.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        // A null argument throws NullPointerException here.
        if (!dataUrl.startsWith("data:image")) throw new IllegalArgumentException("Not a valid image data URL.");

        // Only the first comma counts; everything after it is the payload.
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) throw new IllegalArgumentException("Missing comma in data URL.");

        String metadata = dataUrl.substring(0, commaIndex);
        // Metadata that does not end with ;base64 is rejected, including plain-text data URLs.
        if (!metadata.endsWith(";base64")) throw new IllegalArgumentException("Not a base64 image data URL.");

        String base64Data = dataUrl.substring(commaIndex + 1);
        // Malformed base64 makes Base64.decode throw IllegalArgumentException, matching the errors
        // above.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final Object create() {
        switch (this.type) {
            case 23: {
                var parts = (ProviderHolder) this.delegate;
                return new ChannelWorker((Lazy) parts.first, (WorkerContext) parts.second);
            }
            case 24: {
                var config = (ProviderHolder) this.delegate;
                return new ChannelFactory(
                    (ProviderValue) config.first, (ProviderValue) config.second, (ProviderValue) config.third,
                    (ProviderValue) config.fourth, (ChannelConfig) config.fifth, (ChannelSource) config.sixth,
                    (WorkerContext) config.seventh
                );
            }
            // Every tag other than 23 and 24 ends here, and this branch never reads the delegate.
            default: {
                try {
                    var digest = MessageDigest.getInstance("SHA-256");
                    return new DigestWrapper(digest);
                } catch (NoSuchAlgorithmException e) {
                    // Java platforms are required to provide SHA-256; the checked exception is
                    // rethrown unchecked because create declares none.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Only tag 21 holds a StringBuilder, so only then does the accumulated text come back;
        // other tags use Object's default.
        if (this.type != 21) {
            return super.toString();
        }
        return ((StringBuilder) delegate).toString();
    }

    public final void setLaunchDurationMillis(long launchDurationMillis) {
        // Zero passes the check; a negative value keeps the stored value and only logs a warning.
        if (launchDurationMillis >= 0L) {
            ((ConfigHolder) this.delegate).launchDurationMillis = launchDurationMillis;
        } else {
            this.getLogger().warn("Invalid configuration value detected. Option launchDurationMillis should be a positive long value.Supplied value is " + launchDurationMillis);
        }
    }

    @Override
    public final void onCloseMenu(NavigationNode node, boolean selected) {
        boolean isNestedItem = node instanceof NavigationItem;
        if (isNestedItem) {
            node.getRoot().close(false);
        }

        NavigationCallback callback = ((NavigationPresenter) this.delegate).callback;
        if (callback != null) {
            callback.onCloseMenu(node, selected);
        }
    }

    @Override
    public final boolean onOpenSubMenu(NavigationNode node) {
        // The presenter's own node is refused, so it never asks to open itself; other nodes go to
        // the callback, or false when there is none.
        if (node == ((NavigationPresenter) this.delegate).node) {
            return false;
        } else {
            NavigationCallback callback = ((NavigationPresenter) this.delegate).callback;
            return callback != null ? callback.onOpenSubMenu(node) : false;
        }
    }

    @Override
    public final void onMenuModeChange(NavigationNode node) {
        NavigationListener listener = ((NavigationHost) this.delegate).listener;
        if (listener != null) {
            listener.onMenuModeChange(node);
        }
    }

    /**
     * Tag 2 forwards to the wrapped helper; every other tag treats the delegate as a DnsHost and
     * merges ipsIn with its cached IPs.
     */
    public final void resolveWithIps(String hostname, String[] ipsIn) {
        switch (this.type) {
            case 2: {
                var listener = (DnsListener) this.delegate;
                // A null delegate makes the call a no-op, and the shared cache is left untouched.
                if (listener != null) {
                    DnsRankCache.sharedIps.remove(hostname);
                    ((CompatHelper) listener).resolveWithIps(hostname, ipsIn);
                    return;
                }

                return;
            }

            default: {
                // With no cached result, ipsIn is dropped and the cache does not change.
                LookupResult responseEntity = (LookupResult) ((DnsHost) this.delegate).getCachedResult(hostname);
                if (responseEntity != null) {
                    String[] ips = responseEntity.ipSet.ips;
                    // Copied because Arrays.asList is fixed-size, and add on it would throw
                    // UnsupportedOperationException.
                    List<String> ipList = new ArrayList<>(Arrays.asList(ipsIn));

                    // Example: ipsIn [a] with cached [b, x], where only b is a valid IP, gives [a,
                    // b]; supplied IPs come first and are neither checked nor deduplicated.
                    for (String ip : ips) {
                        if (IpUtils.isValidIp(ip)) {
                            ipList.add(ip);
                        }
                    }

                    String[] resolvedIps = ipList.toArray(new String[ipList.size()]);
                    AbsRestDns.Statistics stats = responseEntity.stat;
                    // The cached statistics object is changed in place and shared with the new
                    // result.
                    stats.ips = resolvedIps;
                    LookupResult newResult = new LookupResult(resolvedIps, stats);
                    DnsHost dnsHost = (DnsHost) this.delegate;
                    // A null or empty hostname throws only after the merge, but before the cache
                    // is touched.
                    if (TextUtils.isEmpty(hostname)) {
                        throw new IllegalArgumentException("hostname".concat(" can not be empty"));
                    }
                    MultiHolder multiHolder = dnsHost.resultCache;
                    // Evicting first makes sure the host holds only the new merged result.
                    multiHolder.evictHost(hostname);
                    multiHolder.cacheResult(hostname, newResult);
                }
            }
        }
    }

    public final String getConfigName() {
        return ((ConfigHolder) this.delegate).name;
    }

    /**
     * Adds one name=value line; appendParam(5, "retries") appends retries=5 and a newline, and a
     * null value is written as null.
     */
    public final void appendParam(Object value, String configName) {
        ((StringBuilder) this.delegate).append(configName + "=" + value);
        ((StringBuilder) this.delegate).append("\n");
    }

    @Override
    public final void onItemHoverEnter(NavigationNode node, NavigationState topItem) {
        var self = (NavigationHost) this.delegate;
        // A null token removes every callback and message on the handler, not just this node's.
        self.handler.removeCallbacksAndMessages(null);
        self = (NavigationHost) this.delegate;
        int nodesSize = self.entries.size();
        int itemIndex = -1;

        for (int i = 0; i < nodesSize; ++i) {
            self = (NavigationHost) this.delegate;
            NavigationEntry holder = (NavigationEntry) self.entries.get(i);
            if (node == holder.node) {
                itemIndex = i;
                break;
            }
        }

        // If the node is not in entries, nothing is scheduled.
        if (itemIndex != -1) {
            self = (NavigationHost) this.delegate;
            ++itemIndex;
            // Example: with three entries and the node at index 2, itemIndex becomes 3, which
            // fails the bound, so nextHolder is null.
            NavigationEntry nextHolder = itemIndex < self.entries.size() ? (NavigationEntry) ((NavigationHost) this.delegate).entries.get(itemIndex) : null;
            DnsTask hoverTask = new DnsTask(this, nextHolder, topItem, node, 1);
            long DELAY_MILLIS = 200L;
            long runAt = SystemClock.uptimeMillis() + DELAY_MILLIS;
            self = (NavigationHost) this.delegate;
            // Posting with the node as token lets onItemHoverExit cancel only this node's task.
            self.handler.postAtTime(hoverTask, node, runAt);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        InsetsLayout layout = (InsetsLayout) this.delegate;
        if (!Objects.equals(layout.lastInsets, insets)) {
            layout.lastInsets = insets;
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            layout.drawStatusBarBackground = hasTopInset;
            // Drawing stays on while there is a top inset to fill or a background to draw.
            layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
            WindowInsetsCompat impl = insets;
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
                    // Each child's behavior gets the insets the previous one returned; children
                    // that do not fit system windows, or have no behavior, are skipped, and the
                    // first consumption stops the loop.
                    if (child.getFitsSystemWindows() && behavior != null
                            && (impl = behavior.onApplyWindowInsets(layout, child, impl)).isConsumed()) {
                        break;
                    }
                }
            }
            // Runs even when a child consumed the insets, so layout always follows a change.
            layout.requestLayout();
        }
        // The original insets are returned whatever the children consumed.
        return insets;
    }

    public final Logger getLogger() {
        return ((ConfigHolder) this.delegate).logger;
    }

    @Override
    public final boolean onMenuItemSelected(NavigationNode node, MenuItem menuItem) {
        // Selection is never handled here.
        return false;
    }

    /**
     * inputContent must wrap an InputContentInfoCompat (as tag 13 builds), and this helper's
     * delegate must be the receiving View.
     */
    public final boolean onCommitContent(CompatHelper inputContent, int flags, Bundle opts) {
        // The permission request and the INPUT_CONTENT_INFO extra happen only on API 25 and up,
        // and only when the IME set the read-grant flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfoCompat) inputContent.delegate).requestPermission();
            } catch (Exception e) {
                Log.w("ReceiveContent", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request fails, nothing is delivered and the commit is reported
                // as unhandled.
                return false;
            }
            InputContentInfo info = (InputContentInfo) ((InputContentInfoCompat) inputContent.delegate).unwrap();
            // The caller's bundle is copied rather than changed.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The clip holds one item, the content URI, and is built on every API level.
        ClipData clip = new ClipData(((InputContentInfoCompat) inputContent.delegate).getDescription(),
                new ClipData.Item(((InputContentInfoCompat) inputContent.delegate).getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(((InputContentInfoCompat) inputContent.delegate).getLinkUri());
        builder.setExtras(opts);
        ContentInfoCompat payload = builder.build();
        // True only when the view consumed everything, that is, when performReceiveContent returns null.
        return ViewCompat.performReceiveContent((View) this.delegate, payload) == null;
    }

    @Override
    public final void close() {
        ((DatabaseHelper) this.delegate).close();
    }

    public final void warnNullConfig(String configName) {
        // Only logs; the null value itself is not stored here.
        this.getLogger().warn("Invalid null value supplied to config." + configName + ", ignoring");
    }

    /**
     * Stores the user data under tag 11; create treats it as the default digest case.
     */
    public CompatHelper(UserData userData) {
        this.type = 11;
        this.delegate = userData;
    }

    @Override
    public final void onItemHoverExit(NavigationNode node, MenuItem menuItem) {
        var self = (NavigationHost) this.delegate;
        Handler handler = self.handler;
        handler.removeCallbacksAndMessages(node);
    }

    @Override
    public final String getDatabaseName() {
        return ((DatabaseHelper) this.delegate).getDatabaseName();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        ((DatabaseHelper) this.delegate).setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public final SupportSQLiteDatabase getDatabase() {
        return ((DatabaseHelper) this.delegate).getDatabase();
    }

    @Override
    public final void onAnimationUpdate(CompatHelper animator) {
        int position = (Integer) ((ValueAnimator) animator.delegate).getAnimatedValue();
        ((XTabLayout) this.delegate).scrollTo(position, 0);
    }

    public final void refresh() {
        ((ValueAnimator) this.delegate).start();
    }

    /**
     * Builds a delegate only for tags 1, 12 and 21; any other tag leaves delegate null.
     */
    public CompatHelper(int type) {
        this.type = type;

        switch (this.type) {
            case 1: {
                this.delegate = null;
                break;
            }
            case 12: {
                // All three API branches create the same empty insets builder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    this.delegate = new WindowInsetsCompat.Builder();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.delegate = new WindowInsetsCompat.Builder();
                } else {
                    this.delegate = new WindowInsetsCompat.Builder();
                }
                break;
            }
            case 21: {
                this.delegate = new StringBuilder();
                break;
            }
        }

    }

    public CompatHelper(String name) {
        this.type = 20;
        // ConfigHolder is the delegate that getConfigName, getLogger, setLaunchDurationMillis and
        // warnNullConfig cast to.
        this.delegate = new ConfigHolder(name);
    }

    public CompatHelper(Context context, String name, SupportSQLiteOpenHelper.Callback newDB) {
        this.type = 15;
        // Passes a one-element callback array, which starts out null.
        this.delegate = new DatabaseHelper(context, name, new DatabaseHelperCallback[1], newDB);
    }

    public CompatHelper(ViewGroup group) {
        this.type = 16;
        // Keeps the group's overlay, not the group itself.
        this.delegate = group.getOverlay();
    }

    public CompatHelper(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.type = 13;
        // Both branches build the same InputContentInfoCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.delegate = new InputContentInfoCompat(contentUri, clipDescription, linkUri);
        } else {
            this.delegate = new InputContentInfoCompat(contentUri, clipDescription, linkUri);
        }

    }

    public CompatHelper(WindowInsetsCompat insets) {
        this.type = 12;
        // Seeds the builder with the given insets; all three branches are the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.delegate = new WindowInsetsCompat.Builder(insets);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.delegate = new WindowInsetsCompat.Builder(insets);
        } else {
            this.delegate = new WindowInsetsCompat.Builder(insets);
        }

    }
}
