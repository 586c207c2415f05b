/*
 * Keeps two untyped slots, primary and secondary, whose meaning depends on the constructor that
 * filled them, and implements many unrelated callbacks and helpers that each cast those slots back
 * to the types their constructor stored. The groups include reference-counted per-key locks,
 * file-backed JSON storage guarded by a read/write lock, a batch of tasks counted by a
 * CountDownLatch, positional argument binding, caption track setup, view-model lookup, request
 * callbacks that act only while their request is current, and dialog and click handlers for
 * account screens. A method must be called on a holder built by the matching constructor, or its
 * first cast fails.
 */
package app.holder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.ui.activity.webview.CustomerWebViewActivity;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalSelfFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.PersonFragment;
import com.tencent.msdk.dns.base.executor.DnsExecutors;

import app.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import captions.CaptionWriter;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import logging.AppLogger;

import account.AccountInfo;

import models.ViewModelMap;
import models.ViewModelFactory;
import models.KeyedViewModelFactory;

import requests.RequestHolder;

import resource.AnimatedDrawableResource;

import media.CaptionFormatBuilder;
import media.TrackFormat;

import bugsnag.performance.Logger;
import json.JsonWritable;
import json.JsonParser;
import json.JsonStreamWriter;
import json.ItemList;
import json.MapItem;

import loader.SharedCounter;
import loader.Loader;

import charsets.Encodings;
import app.dispatch.Dispatcher;
import app.request.ContentRequest;
import errors.TypeException;
import events.SparseEntry;
import handlers.StatementArgs;
import image.ImageResult;
import kotlin.io.CloseableKt;

// Multi-purpose holder: the behaviour of each member depends on which constructor set up
// primary and secondary; kind records that setup.
public final class MultiHolder implements StatementArgs, fetch.ResultCallback, Loader, retry.Retryable, OnApplyWindowInsetsListener, query.EnumSetFactory, dialog.DialogListener, storage.TextValue, adapter.AdapterListener {
    /**
     * Tag set by each constructor; onConfirm, onCancel and createEnumSet switch on it (22 and 18),
     * while other methods rely only on what the slots hold.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    public MultiHolder(int kind) {
        this.kind = kind;
        // Kind 1 prepares an empty task batch with no latch yet, the state that addEntry and
        // startTasks expect.
        if (kind != 1) {
            if (kind != 8) {
                if (kind != 11) {
                    // Kind 21 leaves both slots null; the no-argument constructor uses it.
                    if (kind == 21) {
                        return;
                    }
                    // Any other kind ends in a NullPointerException.
                    util.Payload payload = new util.Payload(null);
                    this.primary = payload;
                    new PayloadHandler(payload);
                    throw null;
                }
                // Kind 11 pairs a reference with the type cache that cacheEntry locks and fills.
                this.primary = new AtomicReference<>();
                this.secondary = new collection.TypeCache();
                return;
            }
            // Kind 8 holds the lock entries by key plus the pool that releaseLock returns finished
            // entries to.
            this.primary = new HashMap<>();
            this.secondary = new locks.LockPool(0);
            return;
        }
        // A shared immutable empty list; addEntry spots it by identity and swaps in a mutable list
        // on the first add.
        this.primary = Collections.emptyList();
        this.secondary = null;
    }

    /**
     * Takes secondary before primary, unlike the next constructor with the same argument types, so
     * the argument order decides which slot each object lands in.
     */
    public MultiHolder(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 15 holders built here by withRetry and copy carry a wrapped loader in primary and a
     * transform list in secondary for load.
     */
    public MultiHolder(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 5 holds a logger and the fallback date format that parseDate uses when ISO parsing
     * fails.
     */
    public MultiHolder(Logger logger) {
        this.kind = 5;
        this.primary = logger;
        this.secondary = new json.DateFormatHolder(0);
    }

    /**
     * Kind 6 pairs the JSON file with the read/write lock that readJson and writeJson take.
     */
    public MultiHolder(File file) {
        this.kind = 6;
        this.primary = file;
        this.secondary = new ReentrantReadWriteLock();
    }

    /**
     * Kind 27 holds a future whose value getStringPref and putStringPref cast to
     * SharedPreferences, so they block until it completes.
     */
    public MultiHolder(FutureTask futureTask) {
        this.kind = 27;
        this.secondary = "";
        this.primary = futureTask;
    }

    /**
     * Kind 20 pairs a view group with an initially empty sparse array.
     */
    public MultiHolder(ViewGroup viewGroup) {
        this.kind = 20;
        this.primary = viewGroup;
        this.secondary = new SparseArray();
    }

    /**
     * Wraps the request in a cache and continues as a kind 9 holder.
     */
    public MultiHolder(ContentRequest contentRequest) {
        this(new core.Cache(contentRequest));
    }

    /**
     * Kind 9 holds the cache that getByClass queries.
     */
    public MultiHolder(core.Cache cache) {
        this.kind = 9;
        this.secondary = new models.LoaderCache(3);
        this.primary = cache;
    }

    /**
     * Kind 14 holds the caption formats and an output array of the same length; buildCaptions
     * fills slot i with the track made for format i.
     */
    public MultiHolder(List list) {
        this.kind = 14;
        this.primary = list;
        this.secondary = new extract.TrackOutput[list.size()];
    }

    /**
     * Kind 4 stores the string in primary and leaves secondary null; getValue returns it.
     */
    public MultiHolder(String str) {
        this(str, null, 4);
    }

    /**
     * Kind 12 copies, for each key of the keyed set, the matching entry from the given array,
     * keeping key order.
     */
    public MultiHolder(keys.KeyedSet keyedSet, SparseArray<SparseEntry> sparseArray) {
        this.kind = 12;
        this.primary = keyedSet;
        SparseArray entries = new SparseArray(keyedSet.size());
        for (int i = 0; i < keyedSet.size(); i++) {
            int key = keyedSet.keyAt(i);
            SparseEntry sparseEntry = sparseArray.get(key);
            // A key with no entry fails here at construction; with keys {3, 7}, both 3 and 7 must
            // be present in sparseArray.
            Objects.requireNonNull(sparseEntry);
            entries.append(key, sparseEntry);
        }
        this.secondary = entries;
    }

    /**
     * Kind 26 stores the buffer in secondary and the bulletin item in primary.
     */
    public MultiHolder(buffer.FlushableBuffer flushableBuffer, bulletin.BulletinItem bulletinItem) {
        this.kind = 26;
        this.secondary = flushableBuffer;
        this.primary = bulletinItem;
    }

    /**
     * Kind 2 stores only the card view, in secondary; primary stays null.
     */
    public MultiHolder(CardView cardView) {
        this.kind = 2;
        this.secondary = cardView;
    }

    public MultiHolder() {
        this(21);
    }

    /**
     * Wraps each map in a MapItem, keeping list order, in a list presized from the input.
     */
    public static ItemList fromMaps(List<Map<String, Object>> list) {
        ArrayList arrayList = new ArrayList(lists.ListUtil.capacityFor(list));
        Iterator<Map<String, Object>> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new MapItem(it.next()));
        }
        return new ItemList(arrayList);
    }

    /**
     * Decodes through ImageDecoder with a listener given the target size and options; any result
     * other than an AnimatedImageDrawable, such as a still image, becomes an IOException.
     */
    public static AnimatedDrawableResource decodeAnimatedWebp(ImageDecoder.Source source, int width, int height, decode.DecodeOptions decodeOptions) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new decoder.DecoderListener(width, height, decodeOptions));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource(2, (AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + decodeDrawable);
    }

    /**
     * Does nothing unless external storage is mounted; the file path is the storage root with
     * primary appended directly, and any exception from the install call is swallowed, so failure
     * leaves no trace.
     */
    public void saveToExternalStorage() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File file = new File(download.StoragePaths.rootDir + ((String) this.primary));
        try {
            CheckActivity.installApk((CheckActivity) this.secondary, file);
        } catch (Exception unused) {
        }
    }

    /**
     * Synchronized with startTasks, so an entry is either in the next batch or added after it was
     * drained.
     */
    public synchronized void addEntry(tasks.Worker worker, boolean complete) {
        if (Collections.emptyList() == ((List) this.primary)) {
            this.primary = new ArrayList();
        }
        ((List) this.primary).add(new tasks.Entry(worker, complete));
    }

    /**
     * secondary holds the argument array; a null array binds nothing.
     */
    @Override
    public void bindArgs(binding.ArgBinder argBinder) {
        Object[] objArr = (Object[]) this.secondary;
        if (objArr != null) {
            for (int i = 0; i < objArr.length; i++) {
                Object obj = objArr[i];
                if (obj == null) {
                    // Binding positions are 1-based, so objArr[0] binds at index 1.
                    argBinder.bindNull(i + 1);
                } else if (obj instanceof byte[]) {
                    argBinder.bindBlob(i + 1, (byte[]) obj);
                } else if (obj instanceof Float) {
                    // Float is widened to double; bindDouble takes the value before the index,
                    // unlike the other binders.
                    argBinder.bindDouble(((Float) obj).floatValue(), i + 1);
                } else if (obj instanceof Double) {
                    argBinder.bindDouble(((Double) obj).doubleValue(), i + 1);
                } else if (obj instanceof Long) {
                    argBinder.bindLong(i + 1, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    // Integer, Short and Byte all widen to long.
                    argBinder.bindLong(i + 1, ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    argBinder.bindLong(i + 1, ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    argBinder.bindLong(i + 1, ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    argBinder.bindString(i + 1, (String) obj);
                } else if (obj instanceof Boolean) {
                    // Booleans bind as longs: true becomes 1 and false becomes 0.
                    argBinder.bindLong(i + 1, ((Boolean) obj).booleanValue() ? 1L : 0L);
                } else {
                    // Any other type stops binding with the 1-based index; earlier arguments stay
                    // bound.
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + (i + 1) + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    public void buildCaptions(extract.ExtractorOutput extractorOutput, CaptionWriter captionWriter) {
        // The loop bound is the output array length, which the constructor sized to the format
        // list.
        for (int i = 0; i < ((extract.TrackOutput[]) this.secondary).length; i++) {
            captionWriter.begin();
            captionWriter.advance();
            // Gets a track of type 3 at the writer's current position, after begin and advance
            // have moved it.
            extract.TrackOutput track = extractorOutput.track(captionWriter.position, 3);
            TrackFormat format = (TrackFormat) ((List) this.primary).get(i);
            String mimeType = format.mimeType;
            // Only CEA-608 and CEA-708 caption types are accepted; any other mime type throws
            // IllegalArgumentException before a format is set on the track.
            com.google.common.base.Preconditions.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), "Invalid closed caption mime type provided: " + mimeType);
            String formatId = format.languageCode;
            // A format without a language makes the writer advance again and falls back to its
            // default language.
            if (formatId == null) {
                captionWriter.advance();
                formatId = captionWriter.defaultLanguage;
            }
            CaptionFormatBuilder captionFormatBuilder = new CaptionFormatBuilder();
            captionFormatBuilder.language = formatId;
            captionFormatBuilder.mimeType = mimeType;
            captionFormatBuilder.id = format.flags;
            captionFormatBuilder.channel = format.accessibility;
            captionFormatBuilder.role = format.index;
            captionFormatBuilder.label = format.label;
            // The track is formatted before it is stored, so each filled slot of secondary holds a
            // formatted track.
            track.format(new TrackFormat(captionFormatBuilder));
            ((extract.TrackOutput[]) this.secondary)[i] = track;
        }
    }

    @Override
    public Loader withRetry(retry.RetryConfig retryConfig, retry.RetryPolicy retryPolicy) {
        // Wraps the retried loader in a new kind 15 holder that keeps the same transform list, so
        // load still applies it.
        return new MultiHolder(((retry.Retryable) this.primary).withRetry(retryConfig, retryPolicy), (List) this.secondary, 15);
    }

    @Override
    public Object createEnumSet() {
        switch (this.kind) {
            case 18:
                // For kind 18 primary holds an error message and every call throws it.
                throw new TypeException((String) this.primary);
            default:
                // primary must be a parameterized type whose first type argument is a Class:
                // EnumSet<TimeUnit> yields an empty TimeUnit set, while a raw type or EnumSet<T>
                // with a type variable throws TypeException.
                if (!(this.primary instanceof ParameterizedType)) {
                    throw new TypeException("Invalid EnumSet type: " + this.primary.toString());
                }
                Type type = ((ParameterizedType) this.primary).getActualTypeArguments()[0];
                if (type instanceof Class) {
                    return EnumSet.noneOf((Class) type);
                }
                throw new TypeException("Invalid EnumSet type: " + this.primary.toString());
        }
    }

    public void releaseLock(String safeKey) {
        locks.LockEntry lockEntry;
        // The count and map changes happen under the holder's monitor; the per-key unlock happens
        // after the block, so the monitor is not held while unlocking.
        synchronized (this) {
            lockEntry = (locks.LockEntry) ((Map) this.primary).get(safeKey);
            AppLogger.checkNotNull(lockEntry);
            int count = lockEntry.interestedThreads;
            // A count below 1 means a release without a matching hold.
            if (count < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lockEntry.interestedThreads);
            }
            int remaining = count - 1;
            lockEntry.interestedThreads = remaining;
            // With a count of 2, one release leaves 1 and keeps the entry; releasing from 1
            // reaches 0, and only then is the entry removed from the map and recycled to the pool.
            if (remaining == 0) {
                locks.LockEntry lockEntryRemove = (locks.LockEntry) ((Map) this.primary).remove(safeKey);
                // The removed entry must equal the one just decremented; otherwise the map held
                // another entry under this key.
                if (!lockEntryRemove.equals(lockEntry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + lockEntryRemove + ", safeKey: " + safeKey);
                }
                ((locks.LockPool) this.secondary).recycle(lockEntryRemove);
            }
        }
        lockEntry.lock.unlock();
    }

    public JsonWritable readJson(JsonParser jsonFunction) throws FileNotFoundException {
        ReentrantReadWriteLock.ReadLock readLock = ((ReentrantReadWriteLock) this.secondary).readLock();
        // The shared read lock lets readers run together but waits while writeJson holds the write
        // lock.
        readLock.lock();
        try {
            File file = (File) this.primary;
            Charset charset = Encodings.UTF_8;
            // A missing file throws here, before the reader exists; the finally block still
            // releases the lock.
            FileInputStream inputStreamOpenFileInput = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpenFileInput, charset);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            JsonWritable order;
            try {
                // The parser receives a JsonReader over a UTF-8 reader buffered at 8192 chars.
                order = (JsonWritable) jsonFunction.invoke(new JsonReader(bufferedReader));
            } catch (Throwable cause) {
                // closeFinally closes the reader and keeps the original failure as the one
                // rethrown; sneakyThrow passes checked exceptions through undeclared.
                CloseableKt.closeFinally(bufferedReader, cause);
                throw sneakyThrow(cause);
            }
            CloseableKt.closeFinally(bufferedReader, null);
            return order;
        } finally {
            readLock.unlock();
        }
    }

    public void writeJson(JsonWritable order) throws FileNotFoundException {
        ReentrantReadWriteLock.WriteLock writeLock = ((ReentrantReadWriteLock) this.secondary).writeLock();
        // The exclusive write lock keeps readers out for the whole write.
        writeLock.lock();
        try {
            File file = (File) this.primary;
            Charset charset = Encodings.UTF_8;
            // Opening the stream truncates the file, so without the write lock a reader could see
            // it empty or half written.
            FileOutputStream outputStreamOpenFileOutput = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStreamOpenFileOutput, charset);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter, 8192);
            try {
                // The object serializes itself through a JSON writer over a UTF-8 writer buffered
                // at 8192 chars; a failure closes the writer and is rethrown.
                order.toStream(new JsonStreamWriter(bufferedWriter));
            } catch (Throwable cause) {
                CloseableKt.closeFinally(bufferedWriter, cause);
                throw sneakyThrow(cause);
            }
            CloseableKt.closeFinally(bufferedWriter, null);
        } finally {
            writeLock.unlock();
        }
    }

    public void updatePadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.secondary;
        cardView.setContentPadding(cardView.getContentPaddingLeft(), cardView.getContentPaddingTop(),
                cardView.getContentPaddingRight(), cardView.getContentPaddingBottom());
    }

    public models.StoredModel getViewModel(Class modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is a fixed prefix plus the canonical name, e.g. class a.B gives
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B"; local and anonymous classes have
        // no canonical name and are rejected above.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        models.StoredModel model = (models.StoredModel) ((ViewModelMap) this.secondary).map.get(key);
        // A stored instance of the requested class is reused; a keyed factory gets it back through
        // reattach.
        if (modelClass.isInstance(model)) {
            ViewModelFactory factory = (ViewModelFactory) this.primary;
            if (factory instanceof KeyedViewModelFactory) {
                ((KeyedViewModelFactory) factory).reattach(model);
            }
        } else {
            ViewModelFactory factory = (ViewModelFactory) this.primary;
            // A keyed factory also receives the key, while a plain factory gets only the class.
            model = factory instanceof KeyedViewModelFactory ? ((KeyedViewModelFactory) factory).create(modelClass, key) : factory.create(modelClass);
            models.StoredModel previous = (models.StoredModel) ((ViewModelMap) this.secondary).map.put(key, model);
            // A different model that held the same key is cleared once replaced.
            if (previous != null) {
                previous.clear();
            }
        }
        return model;
    }

    @Override
    public String getValue() {
        return (String) this.primary;
    }

    public boolean isSelected(int index) {
        // Returns the flag at the given index in the keyed set's flags.
        return ((keys.KeyedSet) this.primary).flags.get(index);
    }

    @Override
    public Loader copy() {
        // Builds a kind 15 holder from a copy of the wrapped loader, sharing the same transform
        // list.
        return new MultiHolder(((retry.Retryable) this.primary).copy(), (List) this.secondary, 15);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        core.SheetHolder sheetHolder = (core.SheetHolder) this.primary;
        int count = ((SharedCounter) this.secondary).count;
        ((BottomSheetBehavior) sheetHolder.behavior).setGestureInsetBottomIgnored(false);
        ((BottomSheetBehavior) ((core.SheetHolder) this.primary).behavior).setPeekHeight(((BottomSheetBehavior) sheetHolder.behavior).getPeekHeight());
        return windowInsets;
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            // Kind 22 sends message 1 to the login screen's handler before dismissing the dialog.
            case 22:
                ((LoginActivity) this.secondary).handler.sendEmptyMessage(1);
                ((android.app.Dialog) this.primary).dismiss();
                break;
            default:
                ((android.app.Dialog) this.primary).dismiss();
                ((WithdrawalSelfFragment) this.secondary).startActivity(new Intent(((WithdrawalSelfFragment) this.secondary).getActivity(), BindPhoneActivity.class));
                break;
        }
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            case 22:
                ((android.app.Dialog) this.primary).dismiss();
                break;
            default:
                ((android.app.Dialog) this.primary).dismiss();
                break;
        }
    }

    public synchronized ArrayList getByClass(Class<?> listenerClass) {
        // The lookup is synchronized on the holder, so concurrent lookups are serialized.
        return ((core.Cache) this.primary).lookup(listenerClass);
    }

    public void cacheEntry(Class first, Class second, Class third, List list) {
        // Locks the shared type cache itself, not the holder, so any code synchronizing on the
        // same cache excludes this put.
        synchronized (((collection.TypeCache) this.secondary)) {
            ((collection.TypeCache) this.secondary).put(new cachekeys.TypeKey(first, second, third), list);
        }
    }

    public String getStringPref(String key) {
        try {
            // Blocks until the future completes; an interrupt or a failed future gives "", the
            // same as a missing key.
            return ((SharedPreferences) ((Future) primary).get()).getString(key, "");
        } catch (InterruptedException | ExecutionException ignored) {
        }
        return "";
    }

    public void putStringPref(String key, String content) {
        try {
            SharedPreferences.Editor editor = ((SharedPreferences) ((Future) primary).get()).edit();
            editor.putString(key, content);
            // apply commits asynchronously; if the future fails, the value is dropped without
            // notice.
            editor.apply();
        } catch (InterruptedException | ExecutionException ignored) {
        }
    }

    public Date parseDate(String input) throws ParseException {
        Date date;
        try {
            // Tries ISO parsing first; only an IllegalArgumentException from it moves on to the
            // fallback format.
            date = iso.DateParser.parseIso(input);
        } catch (IllegalArgumentException ignored) {
            DateFormat dateFormat = (DateFormat) ((json.DateFormatHolder) this.secondary).get();
            dates.DateFormats.normalize(dateFormat);
            // A ParseException from the fallback format reaches the caller; a null result becomes
            // IllegalArgumentException.
            date = dateFormat.parse(input);
            if (date == null) {
                throw new IllegalArgumentException(dates.DateFormats.describe(input, "cannot parse date "));
            }
        }
        return date;
    }

    @Override
    public void onClick(int i, View view, adapter.AdapterHolder viewHolder) {
        switch (view.getId()) {
            case R.id.btn_al:
                // Each copy button builds a dialog that neither the back key nor an outside touch
                // can close, shows the copied account after a fixed prefix, colors the message
                // red, shows it and then copies the same account text to the clipboard.
                final Dispatcher dispatcher = new Dispatcher(17);
                ((app.circle.CircleParams) dispatcher.second).flags.cancelable = false;
                ((app.circle.CircleParams) dispatcher.second).flags.outsideCancelable = false;
                dispatcher.setMessage("已复制" + ((AccountInfo) ((List) this.primary).get(i)).getAlipayAccount());
                // The two copy buttons pass 1 and 0 to their button listeners.
                dispatcher.setButtonAction("确定", new listeners.ButtonClickListener(this, 1));
                dispatcher.ensureButtonStyle();
                ((app.circle.CircleParams) dispatcher.second).messageStyle.textColor = ((PersonFragment) secondary).getResources().getColor(R.color.main_red);
                dispatcher.showCircleDialog(((PersonFragment) secondary).getChildFragmentManager());
                clipboard.ClipboardUtil.copyText(((PersonFragment) secondary).getActivity(), ((AccountInfo) ((List) primary).get(i)).getAlipayAccount());
                break;

            case R.id.btn_wx:
                final Dispatcher dispatcher2 = new Dispatcher(17);
                ((app.circle.CircleParams) dispatcher2.second).flags.cancelable = false;
                ((app.circle.CircleParams) dispatcher2.second).flags.outsideCancelable = false;
                dispatcher2.setMessage("已复制" + ((AccountInfo) ((List) this.primary).get(i)).getWechatAccount());
                dispatcher2.setButtonAction("确定", new listeners.ButtonClickListener(this, 0));
                dispatcher2.ensureButtonStyle();
                ((app.circle.CircleParams) dispatcher2.second).messageStyle.textColor = ((PersonFragment) secondary).getResources().getColor(R.color.main_red);
                dispatcher2.showCircleDialog(((PersonFragment) secondary).getChildFragmentManager());
                clipboard.ClipboardUtil.copyText(((PersonFragment) secondary).getActivity(), ((AccountInfo) ((List) primary).get(i)).getWechatAccount());

                break;

            case R.id.btn_zx:
                String custom_url = ((AccountInfo) ((List) this.primary).get(i)).getCustom_url();
                // The web view opens only when the row has a non-empty custom URL; other view ids
                // do nothing.
                if (!TextUtils.isEmpty(custom_url)) {
                    final Intent intent = new Intent(((PersonFragment) secondary).getActivity(), CustomerWebViewActivity.class);
                    intent.putExtra("custom_url", custom_url);
                    ((PersonFragment) secondary).startActivity(intent);
                    break;
                }
                break;
        }
    }

    @Override
    public void onError(Exception cause) {
        RequestHolder holder = (RequestHolder) secondary;
        core.Request request = (core.Request) primary;
        core.Request current = holder.currentRequest;
        // Errors are forwarded only while this request is still the holder's current one, compared
        // by identity, so results of superseded requests are dropped.
        if (current != null && current == request) {
            fetch.Session session = request.session;
            holder.callback.dispatchError(holder.originalKey, cause, session, session.getKey());
        }
    }

    @Override
    public Object load(Uri uri, loader.LoadOptions loadOptions) throws IOException {
        ImageResult result = (ImageResult) ((Loader) primary).load(uri, loadOptions);
        List list = (List) secondary;
        return list != null && !list.isEmpty() ? (ImageResult) result.apply((List) secondary) : result;
    }

    @Override
    public void onResult(Object result) {
        RequestHolder holder = (RequestHolder) secondary;
        core.Request request = (core.Request) primary;
        core.Request current = holder.currentRequest;
        if (current != null && current == request) {
            requests.Validator validator = holder.config.validator;
            // A non-null result whose session key passes the validator is stored on the holder
            // before dispatch; any other result, null included, goes to dispatchSuccess with the
            // source key.
            if (result != null && validator.matches(request.session.getKey())) {
                holder.result = result;
                holder.callback.dispatch();
            } else {
                fetch.Session session = request.session;
                holder.callback.dispatchSuccess(request.sourceKey, result, session, session.getKey(), holder.originalKey);
            }
        }
    }

    public SparseEntry getSparseEntry(int id) {
        SparseEntry sparseEntry = (SparseEntry) ((SparseArray) this.secondary).get(id);
        // An id with no entry fails here with NullPointerException rather than returning null.
        Objects.requireNonNull(sparseEntry);
        return sparseEntry;
    }

    public synchronized CountDownLatch startTasks() {
        CountDownLatch countDownLatch;
        // On the first call the latch counts only unfinished entries: three entries with one
        // complete give a latch of 2.
        if (this.secondary == null) {
            int size = ((List) this.primary).size();
            Iterator it = ((List) this.primary).iterator();
            while (it.hasNext()) {
                if (((tasks.Entry) it.next()).complete) {
                    size--;
                }
            }
            countDownLatch = new CountDownLatch(size);
        } else {
            // Later calls reuse the stored latch with its remaining count, so entries added after
            // the first start are run against that same latch.
            countDownLatch = (CountDownLatch) this.secondary;
        }
        Iterator it2 = ((List) this.primary).iterator();
        while (it2.hasNext()) {
            // Each entry runs on the executor with the shared latch, then the list is cleared so
            // no entry is submitted twice.
            DnsExecutors.c.execute(new tasks.Worker(0, (tasks.Entry) it2.next(), countDownLatch));
        }
        ((List) this.primary).clear();
        this.secondary = countDownLatch;
        return countDownLatch;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(cause)
        // so flow analysis sees the branch end.
        throw (T) thrown;
    }
}
