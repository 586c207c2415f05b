/*
 * Runs one deferred job per instance, chosen by the integer kind and applied to target. Each
 * branch casts target to a fixed type, so a kind paired with the wrong target fails with
 * ClassCastException. Kinds 1, 3 and 7 move items from a TimedQueue into a bulletin view and
 * re-post themselves every 2000 ms. Kinds 5 and 6 tick a countdown holder, and kinds 10 and 11
 * send Messages to a PollingWorker's handler. Kind 11 blocks in a loop, so it needs a background
 * thread, and kind 8 ends the process.
 */
package app.room.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.quanelin.myframe.ui.widget.room.RoomCaipiaoZJViewC;
import com.quanelin.myframe.ui.widget.room.RoomCarsSVGAPlayViewC;
import com.quanelin.myframe.ui.widget.room.RoomGiftBulletinViewC;
import com.quanelin.myframe.ui.widget.room.RoomWheelBulletinViewC;

import java.util.concurrent.TimeUnit;

import containers.TaskOwner;
import app.task.UiMessage;
import handlers.UiHandlerHolder;
import bulletin.BulletinItem;
import models.CarSvgaItem;
import models.LotteryBulletinItem;
import resources.Releasable;
import app.holder.AppStartTracker;
import app.holder.LifecycleReporter;
import app.holder.PollingWorker;
import app.holder.TimingMessage;
import app.util.ViewUtils;
import app.gift.CountdownHolder;
import buffer.FlushableBuffer;
import app.mount.SecondCountdownHolder;
import widgets.TimedQueue;

// Runs one of several deferred jobs, chosen by kind, on the given target.
public final class DelayedTask implements Runnable {
    /**
     * Picks the branch in run: 0 through 11 each have a case, and any other value takes the
     * Releasable path.
     */
    public final int kind;
    /**
     * The object the branch acts on; the runtime type it must have depends on kind.
     */
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 has no job: running it always throws, and the message names TaskOwner.
                throw new RuntimeException("child must be instance of " + TaskOwner.class.getName());
            case 1: {
                TimedQueue tq = (TimedQueue) target;
                // An empty queue only removes the queue's runnable. The postDelayed at the end of
                // the case still schedules this task again 2000 ms later.
                if (tq.items.size() == 0) {
                    tq.handler.removeCallbacks(tq.runnable);
                } else {
                    RoomCaipiaoZJViewC view = (RoomCaipiaoZJViewC) tq.view;
                    // If the view is busy, the head item stays where it is and the next tick
                    // retries it. Setting busy before posting makes later ticks skip the view
                    // until something resets the flag.
                    if (!view.busy) {
                        Object item = tq.items.get(0);
                        LotteryBulletinItem bulletin = (LotteryBulletinItem) item;
                        if (bulletin != null) {
                            if (!view.busy) {
                                view.busy = true;
                                UiHandlerHolder.handler.post(new UiMessage(18, view, bulletin));
                            }
                        }
                        // The head item is removed whether or not it was posted, so a null entry
                        // is dropped without being shown: with items [null, b], one tick drops
                        // null and the next posts b.
                        tq.items.remove(0);
                    }
                }
                tq.handler.postDelayed(this, 2000L);
                return;
            }

            case 2: {
                RoomCarsSVGAPlayViewC view = (RoomCarsSVGAPlayViewC) target;
                // view.context must be an Activity. While that Activity is finishing, only the
                // view's runnable is removed and nothing plays.
                if (((Activity) view.context).isFinishing()) {
                    view.handler.removeCallbacks(view.runnable);
                } else {
                    if (view.items.size() != 0) {
                        // Plays the first item without removing it from items; an empty list marks
                        // the view finished instead. In both cases the runnable is removed
                        // afterwards, so this branch does not repeat on its own.
                        view.current = (CarSvgaItem) view.items.get(0);
                        view.play();
                    } else {
                        view.finished = true;
                    }
                    view.handler.removeCallbacks(view.runnable);
                }
                return;
            }

            case 3: {
                TimedQueue tq = (TimedQueue) target;
                if (tq.items.size() == 0) {
                    tq.handler.removeCallbacks(tq.runnable);
                } else {
                    // Works like kind 1, for RoomGiftBulletinViewC with UiMessage 19.
                    RoomGiftBulletinViewC view = (RoomGiftBulletinViewC) tq.view;
                    if (!view.busy) {
                        Object item = tq.items.get(0);
                        BulletinItem bulletin = (BulletinItem) item;
                        if (bulletin != null) {
                            if (!view.busy) {
                                view.busy = true;
                                UiHandlerHolder.handler.post(new UiMessage(19, view, bulletin));
                            }
                        }
                        tq.items.remove(0);
                    }
                }
                tq.handler.postDelayed(this, 2000L);
                return;
            }

            case 4: {
                FlushableBuffer buffer = (FlushableBuffer) target;
                // stopped is set first, so drain runs with the buffer already marked stopped.
                buffer.stopped = true;
                buffer.drain();
                return;
            }

            case 5: {
                CountdownHolder holder = (CountdownHolder) target;
                // remaining drops by one before it is tested: from 3, the first two runs show 2
                // and 1, and the third run reaches 0 and tears down.
                holder.remaining -= 1L;
                if (holder.remaining <= 0L) {
                    // At zero or below, the timer is cancelled, count is reset and its label
                    // cleared, then the handler is detached and items released.
                    holder.timer.cancel();
                    holder.count = 0;
                    holder.countView.setText("");
                    ViewUtils.detach(holder.handler);
                    ViewUtils.release(holder.items);
                } else {
                    // The count label changes only when count is positive; the remaining value is
                    // shown on every run.
                    if (holder.count > 0) {
                        holder.countView.setText("X" + holder.count);
                    }
                    holder.timeView.setText(String.valueOf(holder.remaining));
                }
                return;
            }

            case 6: {
                SecondCountdownHolder holder = (SecondCountdownHolder) target;
                // The same countdown as kind 5, on a SecondCountdownHolder.
                holder.remaining -= 1L;
                if (holder.remaining <= 0L) {
                    holder.timer.cancel();
                    holder.count = 0;
                    holder.countView.setText("");
                    ViewUtils.detach(holder.handler);
                    ViewUtils.release(holder.items);
                } else {
                    if (holder.count > 0) {
                        holder.countView.setText("X" + holder.count);
                    }
                    holder.timeView.setText(String.valueOf(holder.remaining));
                }
                return;
            }

            case 7: {
                TimedQueue tq = (TimedQueue) target;
                if (tq.items.size() == 0) {
                    tq.handler.removeCallbacks(tq.runnable);
                } else {
                    // Works like kind 1, for RoomWheelBulletinViewC with UiMessage 21.
                    RoomWheelBulletinViewC view = (RoomWheelBulletinViewC) tq.view;
                    if (!view.busy) {
                        Object item = tq.items.get(0);
                        BulletinItem bulletin = (BulletinItem) item;
                        if (bulletin != null) {
                            if (!view.busy) {
                                view.busy = true;
                                UiHandlerHolder.handler.post(new UiMessage(21, view, bulletin));
                            }
                        }
                        tq.items.remove(0);
                    }
                }
                tq.handler.postDelayed(this, 2000L);
                return;
            }

            case 8:
                // Ends the process with status 0, so the break below is never reached.
                System.exit(0);
                break;

            case 9: {
                LifecycleReporter reporter = (LifecycleReporter) target;
                reporter.report("lifecycle");
                return;
            }

            case 10: {
                AppStartTracker tracker = (AppStartTracker) target;
                // Both flags must be set. Clearing pending makes this run once, so later runs do
                // nothing even when no message went out.
                if (tracker.pending && tracker.attached) {
                    tracker.pending = false;
                    // createdAt must come from SystemClock.uptimeMillis for this difference to be
                    // valid. toSeconds truncates: 1999 ms gives 1, which is reported, and 999 ms
                    // gives 0, so nothing is sent.
                    long elapsed = SystemClock.uptimeMillis() - tracker.createdAt;
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(elapsed);
                    PollingWorker worker = tracker.worker;
                    if (seconds >= 1L) {
                        TimingMessage data = new TimingMessage(1, null, System.currentTimeMillis(), seconds);
                        Handler handler = worker.handler;
                        Message msg = Message.obtain();
                        msg.what = 21;
                        msg.obj = data;
                        handler.sendMessage(msg);
                    }
                }
                return;
            }

            case 11: {
                PollingWorker worker = (PollingWorker) target;
                // running is checked before each wait, so clearing it stops the loop after at most
                // one more tick.
                while (worker.running) {
                    try {
                        // Blocks for up to 10 seconds, or until an element arrives, and discards
                        // that element. Ticks are therefore no more than about 10 seconds apart,
                        // and come sooner when items are offered.
                        worker.queue.poll(10L, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // an interrupted wait still sends the tick below
                    }
                    Handler handler = worker.handler;
                    Message msg = Message.obtain();
                    // Each tick is an empty message 23 sent to the worker's handler.
                    msg.what = 23;
                    msg.obj = null;
                    handler.sendMessage(msg);
                }
                return;
            }

            default:
                ((Releasable) target).release();
                return;
        }
    }
}
