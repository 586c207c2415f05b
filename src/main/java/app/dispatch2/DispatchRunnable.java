/*
 * Puts many unrelated deferred jobs behind one Runnable. The constructor stores an integer kind
 * and an untyped payload, and run() switches on kind, casts the payload to the type that branch
 * expects and acts on it. The branches cover DNS server lookup and executor thread setup, drawable
 * and view updates, drawer peeking, fling auto-scroll, lifecycle events, receiver registration,
 * stored session delivery, request dispatch and activity launch. If the payload does not match the
 * kind, the cast throws a ClassCastException. The fling branch reposts this same instance for each
 * frame, and the task queue branch loops without end on its thread.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.msdk.dns.DnsService;
import com.tencent.msdk.dns.base.executor.DnsExecutors;
import com.tencent.msdk.dns.core.LookupResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import widgets.StateDrawable;

import dnsreport.DnsLog;
import dnsreport.ResultHandler;

import com.tencent.msdk.dns.DnsConfig;

import dnslookup.LookupParams;
import dnslookup.LocalDnsLookup;
import dnslookup.LookupRequest;

import lazy.Refreshable;
import sync.Syncable;

import dnsparams.LookupHolder;
import dnsparams.DnsAccount;

import launch.PendingRequest;
import launch.ConnectionInfo;
import launch.DispatchTask;
import launch.DispatcherHolder;
import launch.IntentLauncher;
import launch.RequestDispatcher;
import launch.RequestHandle;

import bugsnag.performance.Logger;
import sessions.SessionStore;
import sessions.SessionTracker;

import sessions.ActionRegistry;
import sessions.AppMetadata;
import sessions.StoredSession;
import sessions.SessionComponents;
import sessions.SessionMetadata;

import drawer.DrawerCloseTask;
import drawer.DrawerLayoutParams;

import screens.Presenter;

import drawables.AnimatingDrawable;

import config.ConfigInitializer;

import app.util2.InstrumentationFormat;
import app.util2.ReceiverHolder;
import app.util2.ReceiverRegistrar;

import logging.DnsLogger;

import activities.ActivityStates;

import autoscroll.FlingScroller;
import autoscroll.FlingTracker;

import menu.MenuController;

import divider.TabDivider;

import sessionfiles.SessionFiles;

import device.DeviceInfo;

import dispatch.DispatchContext;

import queue.Task;
import queue.TaskQueue;

import jobs.TaskHolder;

/** Runs one of several posted tasks, chosen by {@code kind}, on {@code payload}. */
public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run(). Each value must be paired with the payload type that its case
     * casts to.
     */
    public final int kind;
    /**
     * The untyped argument for the chosen branch. The keyboard branch (27) and the executor branch
     * (1) skip their work on null, while most other branches dereference it directly.
     */
    public final Object payload;

    public DispatchRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object p = payload;
        switch (kind) {
            case 0:
                try {
                    // Refreshes the DNS server address list. It resolves the configured server
                    // host through a local lookup and, on success, stores the resolved addresses
                    // followed by the backup addresses in the DnsServers payload.
                    String domain = DnsServers.getConfig().getServerHost();
                    // The first configured host entry is sent as the request path.
                    String ip = DnsConfig.hosts[0];
                    DnsAccount ids = new DnsAccount("YOUR_DNS_ID", "YOUR_DNS_KEY", "YOUR_DNS_TOKEN");
                    LookupRequest b = new LookupRequest();
                    b.host(domain);
                    b.tag("DesHttp");
                    b.path(ip);
                    b.credentials(ids);
                    b.context(DnsService.getContext());
                    b.timeoutMs(2000);
                    b.useCache = true;
                    b.useHttp = false;
                    LookupParams request = b.build();
                    LookupResult result = LocalDnsLookup.resolve(request);
                    DnsLog.log("HDNSGetDomainIP", result);
                    // On a failed lookup nothing changes, so the previous ips list and both
                    // counters keep their values.
                    if (!result.stat.lookupSuccess()) break;
                    ArrayList<String> merged = new ArrayList<>();
                    List<String> fromDns = Arrays.asList(result.ipSet.v4Ips);
                    DnsServers h = (DnsServers) p;
                    ArrayList<String> backup = h.loadIps();
                    // Resolved addresses come first and backups after. For example, resolved [A,
                    // B] with backup [C] gives [A, B, C]; duplicates are not removed.
                    merged.addAll(fromDns);
                    merged.addAll(backup);
                    h.ips = merged;
                    DnsLogger.info("dns servers Ips: " + h.ips);
                    // The retry count and the shared counter are reset only after the merged list
                    // has been stored.
                    h.retryCount = 0;
                    ((AtomicInteger) h.counter).set(0);
                } catch (Exception e) {
                    // Any exception is logged and swallowed, including a ClassCastException from
                    // the payload. Updates made before the failure remain.
                    DnsLogger.error(5, e, "getServerIpsTask failed");
                }
                break;
            case 1:
                // Integer.MIN_VALUE marks that the thread priority could not be read, and that
                // skips the restore step further down.
                int PRIORITY_NONE = Integer.MIN_VALUE;
                // Gives the current thread a fresh dns-work name for the length of the task. The
                // old name is saved so it can be put back.
                String name = "dns-work-" + DnsExecutors.a.getAndIncrement();
                Thread worker = Thread.currentThread();
                String originalThreadName = worker.getName();
                worker.setName(name);
                int SCHEDULE_PRIORITY = PRIORITY_NONE;
                try {
                    SCHEDULE_PRIORITY = android.os.Process.getThreadPriority(android.os.Process.myTid());
                    // The priority changes only when it differs from background. For example, a
                    // thread at 0 is moved to 10, and one already at 10 is left alone.
                    if (android.os.Process.THREAD_PRIORITY_BACKGROUND != SCHEDULE_PRIORITY) {
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    }
                } catch (Exception e) {
                    DnsLogger.trace(e);
                }
                // Task failures are logged, not rethrown, so the priority and name restore steps
                // below still run.
                try {
                    Runnable task = (Runnable) p;
                    if (task != null) {
                        task.run();
                    }
                } catch (Exception e) {
                    DnsLogger.error(5, e, "Run task in executor failed");
                }
                try {
                    // Restores the saved priority only when it was read successfully and the task
                    // left the thread at a different value.
                    if (PRIORITY_NONE != SCHEDULE_PRIORITY
                            && SCHEDULE_PRIORITY != android.os.Process.getThreadPriority(android.os.Process.myTid())) {
                        android.os.Process.setThreadPriority(SCHEDULE_PRIORITY);
                    }
                } catch (Exception e) {
                    DnsLogger.trace(e);
                }
                // Puts back the name the thread had before this branch renamed it.
                worker.setName(originalThreadName);
                break;
            case 2:
                LookupResult r = (LookupResult) p;
                ResultHandler.handle(r);
                break;
            case 3:
                // Resolves synchronously on whichever thread runs this, then logs the result under
                // the async tag.
                LookupParams srv = (LookupParams) p;
                LookupResult o = LocalDnsLookup.resolve(srv);
                DnsLog.log("HDNSLookupAsync", o);
                break;
            case 4:
                // Same as kind 3, except that the lookup parameters are held in the target of a
                // LookupHolder.
                LookupParams srv2 = (LookupParams) ((LookupHolder) p).target;
                LookupResult o2 = LocalDnsLookup.resolve(srv2);
                DnsLog.log("HDNSLookupAsync", o2);
                break;
            case 5:
                try {
                    ((androidx.activity.ComponentActivity) p).onBackPressed();
                } catch (IllegalStateException e) {
                    // A back press is dropped only when it fails with this exact message about
                    // saved instance state. Any other IllegalStateException is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                break;
            case 6:
                AnimatingDrawable animator = (AnimatingDrawable) p;
                // Sets the animating flag first, so the invalidation that follows redraws with the
                // new state.
                animator.setAnimating(true);
                animator.invalidateSelf();
                break;
            case 7:
                StateDrawable group = (StateDrawable) p;
                // The tint is cleared before the state is re-evaluated, so drawableStateChanged
                // runs with a null tint.
                group.tint = null;
                group.drawableStateChanged();
                break;
            case 8:
                Toolbar bar = (Toolbar) p;
                // Dismisses the menu view's presenter popups, when there is a menu view.
                bar.dismissPopupMenus();
                break;
            case 9:
                Activity activity = (Activity) p;
                // Skips activities that are finishing or whose state has already been saved. Only
                // the remaining ones are recreated.
                if (!activity.isFinishing()) {
                    if (!ActivityStates.isStateSaved(activity)) {
                        activity.recreate();
                    }
                }
                break;
            case 10:
                // Handles one animation frame of auto-scroll. While scrolling continues, the
                // branch reposts itself with postOnAnimation; once it ends, it clears
                // tracker.active.
                FlingTracker tracker = (FlingTracker) p;
                if (!tracker.active) {
                    // Returning here breaks the frame chain once the tracker has been deactivated.
                    return;
                }
                boolean firstFrame = tracker.firstFrame;
                FlingScroller flingScroller = tracker.scroller;
                // On the first frame the scroller clock starts: start and last time are set to
                // now, stopTime is set to -1 to mean no stop requested, and progress is set to
                // 0.5.
                if (firstFrame) {
                    tracker.firstFrame = false;
                    // getClass() throws a NullPointerException right away if the tracker has no
                    // scroller.
                    flingScroller.getClass();
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    flingScroller.startTime = now;
                    flingScroller.stopTime = -1;
                    flingScroller.lastTime = now;
                    flingScroller.progress = 0.5f;
                }
                boolean finished;
                // Scrolling counts as finished only after a stop time has been set (stopTime > 0)
                // and duration ms have passed since it. For example, stopTime 1000 with duration
                // 500 finishes after animation time 1500.
                if (flingScroller.stopTime <= 0
                        || AnimationUtils.currentAnimationTimeMillis() <= flingScroller.duration + flingScroller.stopTime) {
                    finished = false;
                } else {
                    finished = true;
                }
                // advance() is consulted only while not finished. If it returns false, the chain
                // also ends through the else branch.
                if (!finished && tracker.advance()) {
                    boolean cancelPending = tracker.cancelPending;
                    View view = tracker.targetView;
                    // A pending cancel is sent to the target view once, as a single ACTION_CANCEL,
                    // before the list scrolls. Clearing the flag keeps it from repeating on later
                    // frames.
                    if (cancelPending) {
                        tracker.cancelPending = false;
                        long now2 = SystemClock.uptimeMillis();
                        MotionEvent cancel = MotionEvent.obtain(now2, now2, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        view.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    // A lastTime of zero means the scroller clock was never started, so no time
                    // delta can be taken.
                    if (flingScroller.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float x = flingScroller.interpolate(currentTime);
                    long dt = currentTime - flingScroller.lastTime;
                    flingScroller.lastTime = currentTime;
                    // The delta is the elapsed ms, times the curve 4x(1-x), times scale. The curve
                    // peaks at 1 when x is 0.5. For example, dt 16, x 0.5 and scale 10 give 160
                    // px, and the int cast drops any fraction.
                    int delta = (int) (dt * (-4.0f * x * x + 4.0f * x) * flingScroller.scale);
                    tracker.listView.scrollListBy(delta);
                    // Reposting this same instance keeps kind 10 and the same tracker for the next
                    // frame.
                    view.postOnAnimation(this);
                } else {
                    tracker.active = false;
                }
                break;
            case 11:
                MenuController holder = (MenuController) p;
                holder.setMode(0);
                break;
            case 12:
                // Peeks a drawer from the edge that the drag helper tracks. It slides the drawer
                // in by the edge size, closes the opposite drawer and sends a cancel to the
                // children.
                DrawerCloseTask task2 = (DrawerCloseTask) p;
                int touchSlop = task2.dragHelper.getEdgeSize();
                // Any gravity other than LEFT is handled as the right edge.
                boolean leftEdge = task2.gravity == Gravity.LEFT;
                DrawerLayout layout = task2.drawerLayout;
                View drawerToClose;
                int desiredOffset;
                // The drawer is slid to peek by the edge size in pixels. For example, a 300 px left
                // drawer with an edge of 20 targets -280, and a 1080 px wide layout targets 1060
                // for the right drawer.
                if (leftEdge) {
                    drawerToClose = task2.findDrawer(Gravity.LEFT);
                    // With no left drawer the target is just the edge size. Nothing slides in that
                    // case, because drawerToClose is null.
                    desiredOffset = (drawerToClose != null ? -drawerToClose.getWidth() : 0) + touchSlop;
                } else {
                    drawerToClose = task2.findDrawer(Gravity.RIGHT);
                    desiredOffset = layout.getWidth() - touchSlop;
                }
                if (drawerToClose != null) {
                    boolean hasOffset = false;
                    // Slides only a drawer that is still farther out than the peek target: a left
                    // drawer whose left edge is below the target, or a right drawer whose left
                    // edge is above it.
                    if (leftEdge && drawerToClose.getLeft() < desiredOffset) {
                        hasOffset = true;
                    } else if (!leftEdge && drawerToClose.getLeft() > desiredOffset) {
                        hasOffset = true;
                    }
                    // Drawers in any lock mode other than unlocked are left where they are.
                    if (hasOffset && layout.getDrawerLockMode(drawerToClose) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                        DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawerToClose.getLayoutParams();
                        task2.dragHelper.smoothSlideViewTo(drawerToClose, desiredOffset, drawerToClose.getTop());
                        // The peeking flag is set on the drawer's layout params right after the
                        // slide starts, and invalidate makes the layout redraw.
                        layoutParams.peeking = true;
                        layout.invalidate();
                        // Only one side peeks at a time, so the opposite drawer is closed if there
                        // is one.
                        View otherDrawer = task2.findDrawer(leftEdge ? Gravity.RIGHT : Gravity.LEFT);
                        if (otherDrawer != null) {
                            layout.closeDrawer(otherDrawer);
                        }
                        // The childrenCanceledTouch flag makes the cancel event go to the
                        // children at most once until something clears it.
                        if (!task2.childrenCanceledTouch) {
                            long time = SystemClock.uptimeMillis();
                            MotionEvent cancel = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            int childCount = layout.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                layout.getChildAt(i).dispatchTouchEvent(cancel);
                            }
                            cancel.recycle();
                            task2.childrenCanceledTouch = true;
                        }
                    }
                }
                break;
            case 14:
                // Sends the deferred pause and stop events for the lifecycle payload, based on its
                // resumed and started counts.
                ProcessLifecycle owner = (ProcessLifecycle) p;
                int state = owner.resumedCount;
                LifecycleRegistry registry = owner.registry;
                // ON_PAUSE is sent only when resumedCount is 0. ON_STOP follows only when startedCount
                // is 0 and pauseSent is set, whether here or earlier.
                if (state == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // For example, resumedCount 0 with startedCount 0 sends ON_PAUSE and then ON_STOP
                // in one run. With resumedCount 1, ON_STOP still follows when startedCount is 0
                // and pauseSent was set by an earlier run.
                if (owner.startedCount == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                break;
            case 15:
                ViewPager viewPager = (ViewPager) p;
                // setScrollState and populate are ViewPager's own (not public): its layout pass
                // populates the pages again.
                viewPager.requestLayout();
                break;
            case 16:
                // The formatted value is not kept. The throw that follows raises a
                // NullPointerException, so control never reaches the next case.
                InstrumentationFormat.format((Integer) p);
                // This branch always ends by throwing.
                throw null;
            case 17:
                XTabLayout tabLayout = (XTabLayout) p;
                // No divider is installed unless dividerWidth is positive.
                if (tabLayout.dividerWidth > 0) {
                    // The tab strip is taken to be the layout's first child, cast to LinearLayout.
                    LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                    Context context = tabLayout.getContext();
                    TabDivider dd = new TabDivider(context);
                    dd.width = tabLayout.dividerWidth;
                    dd.height = tabLayout.dividerHeight;
                    dd.invalidateSelf();
                    int color = tabLayout.dividerColor;
                    dd.paint.setColor(color);
                    int gravity = tabLayout.dividerGravity;
                    // The divider gravity must be 0, 1 or 2. Any other value throws before the
                    // divider drawable is set on the strip, after showDividers has already been
                    // changed.
                    if (gravity == 0 || gravity == 1 || gravity == 2) {
                        dd.gravity = gravity;
                    } else {
                        throw new IllegalArgumentException("Gravity must be one of 0(DividerDrawable.TOP)\u30011(DividerDrawable.CENTER) and 2(DividerDrawable.BOTTOM)");
                    }
                    tabStrip.setDividerDrawable(dd);
                }
                break;
            case 18:
                ((Syncable) p).sync();
                break;
            case 19:
                ((Refreshable) p).refresh();
                break;
            case 20:
                // Prepares the session receiver, then registers the action registry for every
                // action key it holds. An empty registry registers nothing.
                SessionComponents s = (SessionComponents) p;
                s.receiver.prepare();
                ActionRegistry obj = s.registry;
                if (!obj.actions.isEmpty()) {
                    IntentFilter intentFilter = new IntentFilter();
                    for (Object key : obj.actions.keySet()) {
                        // Keys are cast to String, so a key of another type fails with a
                        // ClassCastException.
                        intentFilter.addAction((String) key);
                    }
                    ReceiverRegistrar.register(s.context, obj, intentFilter, s.flags);
                }
                break;
            case 21:
                // Flushes stored session files one at a time. Each file is loaded, stamped with
                // app and device metadata when its payload is valid, delivered, and then deleted
                // or kept according to the delivery result.
                SessionTracker sessionTracker = (SessionTracker) p;
                SessionStore store = sessionTracker.store;
                List<File> storedFiles = store.findStoredFiles();
                for (File file : storedFiles) {
                    final Logger logger = sessionTracker.logger;
                    logger.d("SessionTracker#flushStoredSession() - attempting delivery");
                    SessionComponents components = sessionTracker.components;
                    StoredSession sessionPayload = new StoredSession(file, components.config, logger, sessionTracker.config.apiKey);
                    // An invalid payload gets no metadata or timestamp but is still passed to
                    // deliver, whose result decides what happens to the file.
                    boolean validPayload = sessionPayload.prepare();
                    if (validPayload) {
                        AppMetadata appMeta = components.meta;
                        String appId = appMeta.appId;
                        String versionCode = appMeta.appVersion;
                        String releaseStage = appMeta.releaseStage;
                        String buildId = appMeta.buildUuid;
                        DeviceInfo deviceMeta = appMeta.device;
                        String manufacturer = deviceMeta.manufacturer;
                        String model = deviceMeta.model;
                        Integer sdkInt = deviceMeta.sdkInt;
                        // The fifth metadata field is left null.
                        sessionPayload.metadata = new SessionMetadata(appId, versionCode, releaseStage, buildId,
                                null, manufacturer, model, sdkInt);
                        sessionPayload.timestamp = components.clock.now();
                    }
                    // Delivery result ordinals: 0 means sent, and the file is deleted. 1 means
                    // failed, and the file is either discarded or kept depending on its age. 2
                    // means invalid, and the file is deleted. Any other ordinal leaves the file
                    // untouched.
                    switch (sessionTracker.deliver(sessionPayload).ordinal()) {
                        case 0:
                            store.deleteStoredFiles(Collections.singletonList(file));
                            logger.d("Sent 1 new session to Bugsnag");
                            break;
                        case 1:
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.DATE, -60);
                            ConfigInitializer fileStore = ConfigInitializer.getInstance();
                            SessionFiles.touch(file);
                            long lastModified = fileStore.getLastModified(file);
                            // A file modified before the cutoff, 60 days before now, is deleted. A
                            // newer one is only taken off the queue and left on disk for a later
                            // flush.
                            boolean isOld = lastModified < cal.getTimeInMillis();
                            if (isOld) {
                                long file2 = fileStore.getLastModified(file);
                                java.util.Date date = new java.util.Date(file2);
                                String oldMessage = "Discarding historical session (from {" + date + "}) after failed delivery";
                                logger.warn(oldMessage);
                                store.deleteStoredFiles(Collections.singletonList(file));
                                break;
                            } else {
                                store.cancelQueuedFiles(Collections.singletonList(file));
                                String arg = "Leaving session payload for future delivery";
                                logger.warn(arg);
                                break;
                            }
                        case 2:
                            String invalidMessage = "Deleting invalid session tracking payload";
                            logger.warn(invalidMessage);
                            store.deleteStoredFiles(Collections.singletonList(file));
                            break;
                    }
                }
                break;
            case 22:
                ReceiverHolder s2 = (ReceiverHolder) p;
                s2.owner.unregister(s2);
                break;
            case 23:
                // Runs a worker loop that blocks on the queue and processes each task in the order
                // it is taken. The loop ends only when the cast or process throws an unchecked
                // exception.
                TaskQueue taskQueue = (TaskQueue) p;
                // getClass() throws a NullPointerException right away if the payload is null.
                taskQueue.getClass();
                while (true) {
                    try {
                        Task task = (Task) taskQueue.tasks.take();
                        taskQueue.process(task);
                    } catch (InterruptedException e) {
                        // An interruption only restores the thread's interrupt flag, and the loop
                        // keeps going.
                        Thread.currentThread().interrupt();
                    }
                }
            case 25:
                // Wraps the context's dispatcher, connection timeout and callback in a
                // PendingRequest, then runs it on the shared dispatcher's executor as a
                // DispatchTask of type 1.
                try {
                    DispatchContext c = (DispatchContext) p;
                    ConnectionInfo connection = (ConnectionInfo) c.connection;
                    int timeout = connection.getTimeout();
                    // The executor comes from the shared DispatcherHolder instance, while the
                    // PendingRequest carries the context's own dispatcher.
                    RequestDispatcher dispatcher = DispatcherHolder.instance;
                    DispatchContext c2 = (DispatchContext) p;
                    RequestDispatcher cc = (RequestDispatcher) c2.dispatcher;
                    Object handle = c2.callback;
                    RequestHandle handle2 = (RequestHandle) handle;
                    PendingRequest dispatchable = new PendingRequest(cc, timeout, handle2);
                    DispatchTask dispatchTask = new DispatchTask(dispatchable, 1);
                    dispatcher.executor.execute(dispatchTask);
                } catch (Throwable e) {
                    // On any failure, including a rejected execution, the callback is cancelled
                    // and the context's dispatcher is notified through fail.
                    e.printStackTrace();
                    DispatchContext c3 = (DispatchContext) p;
                    ((RequestHandle) c3.callback).cancel();
                    RequestDispatcher holder2 = (RequestDispatcher) c3.dispatcher;
                    RequestHandle handle3 = (RequestHandle) c3.callback;
                    RequestDispatcher.fail(holder2, handle3);
                }
                break;
            case 26:
                // Builds the launch intent for the request handle's context and starts an activity
                // with it.
                IntentLauncher launcher = IntentLauncher.instance;
                PendingRequest proxy = (PendingRequest) p;
                RequestHandle handle4 = proxy.handle;
                Context context2 = handle4.context;
                Intent intent = launcher.createIntent(context2, handle4);
                Context context3 = ((PendingRequest) p).handle.context;
                boolean isActivity = context3 instanceof Activity;
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!isActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    Context context4 = ((PendingRequest) p).handle.context;
                    context4.startActivity(intent);
                } catch (Throwable e) {
                    IntentLauncher.instance.getClass();
                }
                break;
            case 27:
                View view = (View) p;
                // A null view is ignored.
                if (view != null) {
                    Context context5 = view.getContext();
                    String serviceName = "input_method";
                    Object m = context5.getSystemService(serviceName);
                    InputMethodManager imm = (InputMethodManager) m;
                    // The view is made focusable and focused first, because the input method shows
                    // for the focused view. SHOW_FORCED asks for the keyboard even without an
                    // explicit user request.
                    view.setFocusable(true);
                    view.requestFocus();
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                }
                break;
            case 28:
                Presenter fragment = (Presenter) p;
                fragment.onResume();
                break;
            // Kinds 13 and 24, and any value not listed above, start the task held by a TaskHolder
            // payload.
            default:
                ((TaskHolder) p).task.start();
                break;
        }
    }

    /**
     * Shortcut for an asynchronous lookup: it fixes kind 3, so run() resolves the given parameters
     * and logs the result.
     */
    public DispatchRunnable(LookupParams dnsService) {
        kind = 3;
        payload = dnsService;
    }
}
