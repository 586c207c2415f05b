/*
 * Dispatcher holds several unrelated behaviours in one class, and two untyped fields, first and
 * second, carry the state for all of them. The constructor used, and for some constructors the
 * kind value, decides what those fields hold. Each method casts the fields to the types it
 * expects, so a method works only on an instance built for that use. The uses include a grouped
 * linked map for pooled values, a locked session queue, a packet encoder, a timestamp seek scan
 * over a byte window, a dialog parameter builder, a cached key digest, and callbacks for DNS,
 * login, paging and dialogs. None of these paths share state with another, apart from instances
 * built with the same field layout.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.room.RoomDatabase;

import com.netease.mobsec.GetTokenCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.CheckPresenter;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.login.LoginCountdown;
import com.quanelin.myframe.ui.activity.liuhecai.DreamLotteryActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalActivity;
import com.quanelin.myframe.ui.fragment.mine.MineFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineRechargeFragment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.timestamp.TimestampReader;

import app.mediautil.TextFormats;
import app.media.TimestampMapper;
import app.mediautil.ParsableByteArray;

import logging.AppLogger;

import app.buffer.Buffer;
import app.buffer.Resettable;

import okhttp3.HttpUrl;

import app.request.LoginRequest;
import app.request.RechargeLogRequest;
import app.payment.TokenPresenter;
import app.api.ApiService;
import app.net.ApiClient;
import charsets.CharsetHolder;
import app.tracing.TraceExportSupport;
import app.helper.DnsCallback;
import app.adapter.DispatchHandler;
import app.compat.CompatHelper;
import app.util2.InstrumentationFormat;

import com.bumptech.glide.util.LruCache;
import app.cache.CacheHooks;
import app.cache.FetchResult;
import app.cache.HexUtil;

import app.extractor.Extractor;
import extractor.ExtractorInput;
import app.extractor.SeekResult;

import com.bumptech.glide.util.GlideSuppliers;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ImageHeaderParser;
import app.imageparse.ParserMatcher;

import bugsnag.performance.Tagged;

import app.dialog.DialogHost;
import app.dialog.Dialog;

import app.pool.LinkedEntry;
import app.pool.PoolKey;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.pool.BitmapTarget;

import app.circle.CircleParams;
import app.style.TextStyle;
import app.style.ColorStyle;
import app.style.ButtonStyle;
import app.content.ContentCallback;
import app.circledialog.CircleDialogFragment;
import app.objectpool.ObjectPool;
import app.digest.DigestWrapper;
import app.config.ConfigResponse;
import app.packet.Packet;
import entry.KeyValueEntry;
import app.status.StatusEvent;
import app.status.StatusHandler;
import app.notify.StatusNotifier;
import app.listener.ExceptionListener;
import app.errors.InvalidTypeException;
import app.module.Module;
import app.startcode.StartCodes;

import login.LoginCallback;
import login.LoginPresenter;

import listener.OnLoadMoreListener;
import refresh.LoadMoreEvent;

import app.rx.ContentResolverQuery;

import com.google.common.collect.ImmutableList;

public final class Dispatcher implements GlideSuppliers.GlideSupplier, ParserMatcher, Resettable, CacheHooks, Extractor, Tagged, DnsCallback, GetTokenCallback, DialogHost, OnLoadMoreListener {
    // Marks a timestamp that is not set.
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Holds the main object for the active use: the sentinel list entry, the queue head, the
     * context, the stream, the cache or the request, depending on how the instance was built.
     */
    public Object first;
    /**
     * Holds the companion object for the same use, such as the key-to-entry map, the queue tail,
     * the parameters or the target screen. Casts elsewhere assume it matches the constructor that
     * set it.
     */
    public Object second;
    /**
     * Selects a branch where one method serves several uses, as in createInstance, toString,
     * onLoadMore and the dialog callbacks.
     */
    public int kind;

    /**
     * Kind 8 builds a digest cache of 1000 entries plus a request object. Kind 14 builds a
     * 512-byte buffer with a data stream writing into it, for encodePacket. Kind 17 builds dialog
     * parameters. Every other kind gets a sentinel entry and a HashMap for the grouped map.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        if (kind == 8) {
            this.first = new LruCache(1000L);
            this.second = TraceExportSupport.newRequest(10, new CompatHelper(26, this));
        } else if (kind == 14) {
            this.first = new ByteArrayOutputStream(512);
            this.second = new DataOutputStream((ByteArrayOutputStream) this.first);
        } else if (kind != 17) {
            this.first = new LinkedEntry(null);
            this.second = new HashMap();
        } else {
            CircleParams circleParams = new CircleParams();
            this.second = circleParams;
            circleParams.listStyle = new ButtonStyle();
        }
    }

    /**
     * Sets only kind and leaves both fields null, for uses that fill them later, such as the
     * session queue.
     */
    public Dispatcher(int kind, int ignored) {
        this.kind = kind;
    }

    public Dispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes the fields in the reverse order of the constructor above; the arguments are not
     * interchangeable between the two.
     */
    public Dispatcher(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public Dispatcher(TextView textView) {
        this.kind = 1;
        // Dereferences the view so that a null argument fails here with a NullPointerException
        // rather than later in getTextClassifier.
        textView.getClass();
        this.first = textView;
    }

    /**
     * Builds the class names to probe for a generated converter. For example, "com.foo.Bar" gives
     * "com.foo._Bar_DslJsonConverter", "dsl_json.com.foo._Bar_DslJsonConverter" and
     * "dsl_json.com.foo.BarDslJsonConverter".
     */
    public static String[] toDslJsonConverterNames(String binaryName) {
        // 46 is the character code of '.', so this splits at the last package separator.
        int lastDotIndex = binaryName.lastIndexOf(46);
        if (lastDotIndex == -1) {
            // A name with no package, such as "Bar", yields only "_Bar_DslJsonConverter".
            return new String[]{String.format("_%s_DslJsonConverter", new Object[]{binaryName})};
        }
        String packageName = binaryName.substring(0, lastDotIndex);
        String simpleName = binaryName.substring(lastDotIndex + 1);
        return new String[]{String.format("%s._%s_DslJsonConverter", new Object[]{packageName, simpleName}), String.format("dsl_json.%s._%s_DslJsonConverter", new Object[]{packageName, simpleName}), String.format("dsl_json.%s.%sDslJsonConverter", new Object[]{packageName, simpleName})};
    }

    @Override
    public Object get() {
        // Requires first to be a Context; each call returns the connectivity system service.
        return ((Context) this.first).getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public Dispatcher(HashSet hashSet) {
        this.kind = 5;
        this.first = new HashSet();
        // Loaders are copied from the set, so the probe order in loadAssignableModules follows the
        // set's iteration order. The new HashSet in first records the base class names already
        // processed.
        this.second = (ClassLoader[]) hashSet.toArray(new ClassLoader[0]);
    }

    /**
     * Each base class name is tried only once per instance, because Set.add returns false on a
     * repeat, even when nothing was found the first time. Every loader is tried with every
     * candidate name until one Module is registered; classes that fail to load or construct, and
     * classes that are not a Module, are skipped.
     */
    public synchronized void loadAssignableModules(Class baseClass) {
        String baseClassName = baseClass.getName();
        if (!((Set) this.first).add(baseClassName)) {
            return;
        }
        String[] possibleClassNames = toDslJsonConverterNames(baseClassName);
        // Loaders form the outer loop, so every candidate name is tried in one loader before
        // moving to the next.
        for (ClassLoader classLoader : (ClassLoader[]) this.second) {
            for (String clsName : possibleClassNames) {
                try {
                    Class<Module> moduleClass = Module.class;
                    Class cls = classLoader.loadClass(clsName);
                    if (!moduleClass.isAssignableFrom(cls)) {
                        continue;
                    }
                    InstrumentationFormat.register(cls.getDeclaredConstructor().newInstance());
                } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
                    continue;
                }
                // Reached only after a successful register call, which ends the search across all
                // remaining loaders and names.
                return;
            }
        }
    }

    /**
     * Serialises a packet as name bytes, a zero byte, the value bytes or nothing when the value is
     * null, another zero byte, two 8-byte longs, then the raw data. For example, name "ab", a null
     * value and 3 data bytes give 2+1+0+1+8+8+3 = 23 bytes.
     */
    public byte[] encodePacket(Packet packet) {
        ((ByteArrayOutputStream) this.first).reset();
        try {
            ((DataOutputStream) this.second).writeBytes(packet.name);
            ((DataOutputStream) this.second).writeByte(0);
            String str = packet.value;
            if (str == null) {
                str = "";
            }
            ((DataOutputStream) this.second).writeBytes(str);
            ((DataOutputStream) this.second).writeByte(0);
            ((DataOutputStream) this.second).writeLong(packet.timestamp);
            ((DataOutputStream) this.second).writeLong(packet.sequence);
            ((DataOutputStream) this.second).write(packet.data);
            ((DataOutputStream) this.second).flush();
            // toByteArray returns a copy, so the result stays valid after the next call resets the
            // shared buffer. The reset at the start stops bytes from an earlier packet leaking
            // into this one.
            return ((ByteArrayOutputStream) this.first).toByteArray();
        } catch (IOException e) {
            // Writes go to an in-memory buffer, so this wrap only turns the checked exception into
            // an unchecked one.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void flush() {
        ((ParsableByteArray) this.second).append(TextFormats.payload.length, TextFormats.payload);
    }

    @Override
    public void onResult(int code, String msg, String token) {
        // Expects second to be the login screen and first to be the request that receives the
        // token.
        LoginActivity loginActivity = (LoginActivity) this.second;
        LoginRequest loginRequest = (LoginRequest) this.first;
        loginRequest.setToken(token);
        // An empty code means a device login through the API service, which is skipped when no
        // Retrofit instance exists. Otherwise the code is used for a phone login.
        if (TextUtils.isEmpty(loginActivity.code)) {
            LoginPresenter loginPresenter = (LoginPresenter) loginActivity.presenter;
            loginPresenter.getClass();
            if (ApiClient.getRetrofit() != null) {
                ((ApiService) ApiClient.getRetrofit().create(ApiService.class)).loginByDevice(loginRequest).compose(ContentResolverQuery.transformer).subscribe(new LoginCallback(loginPresenter, 2));
            }
        } else {
            ((LoginPresenter) loginActivity.presenter).loginByPhone(loginRequest);
        }
        // Any running countdown is cancelled before a new one starts, so only one timer drives the
        // screen at a time.
        CountDownTimer countDownTimer = loginActivity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        loginActivity.countDownTimer = new LoginCountdown(loginActivity).start();
    }

    /**
     * Returns a response object in every non-exception case. A non-200 reply gives status 2 and
     * code -1 with "code - message" as msg. A 200 reply is parsed as JSON.
     */
    public static ConfigResponse parseConfigResponse(HttpURLConnection connection) throws IOException, JSONException {
        int responseCode = connection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), CharsetHolder.utf8));
            StringBuilder response = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine drops line terminators, so a multi-line body is joined into a single
                // line before JSON parsing.
                response.append(line);
            }
            String jsonString = response.toString();
            reader.close();
            ConfigResponse configResponse = new ConfigResponse();
            JSONObject jsonResponse = new JSONObject(jsonString);
            if (jsonResponse.has("config") && !jsonResponse.isNull("config")) {
                configResponse.config = jsonResponse.optString("config");
            }
            // A missing code reads as -2 through the default, so it takes the failure branch. Only
            // an explicit code 0 counts as success.
            if (jsonResponse.optInt("code", -2) == 0) {
                // status is a static field, so each parse overwrites the last outcome seen by
                // every reader of it.
                ConfigResponse.status = 1;
                configResponse.code = 0;
                if (jsonResponse.has("body") && !jsonResponse.isNull("body")) {
                    configResponse.body = jsonResponse.optString("body");
                }
                if (jsonResponse.has("msg") && !jsonResponse.isNull("msg")) {
                    configResponse.msg = jsonResponse.optString("msg");
                }
            } else {
                ConfigResponse.status = 3;
                configResponse.code = -2;
                // optString is used without a has check here, so a failure reply with no msg
                // yields an empty string.
                configResponse.msg = jsonResponse.optString("msg");
            }
            return configResponse;
        }
        String str = connection.getResponseCode() + " - " + connection.getResponseMessage();
        ConfigResponse errorResponse = new ConfigResponse(2, -1);
        errorResponse.msg = str;
        return errorResponse;
    }

    public Dispatcher(RoomDatabase database) {
        this.kind = 3;
        // The identity-based set compares its elements by reference, not equals, so equal but
        // distinct objects are kept as separate members.
        this.first = Collections.newSetFromMap(new IdentityHashMap());
        this.second = database;
    }

    public Dispatcher(TimestampMapper timestampMapper) {
        this.kind = 13;
        this.first = timestampMapper;
        // A fresh byte array for each instance; findSeekPosition reads its search window into it.
        this.second = new ParsableByteArray();
    }

    public Dispatcher() {
        this.kind = 12;
        this.first = new HashSet();
    }

    @Override
    public Object createInstance() {
        switch (this.kind) {
            case 15:
                // Kind 15 expects first to be a parameterised map type. For EnumMap<Color,
                // String>, the first type argument Color.class sizes the new EnumMap.
                Type keyType = (Type) this.first;
                if (keyType instanceof ParameterizedType) {
                    Type arg0 = ((ParameterizedType) keyType).getActualTypeArguments()[0];
                    if (arg0 instanceof Class) {
                        return new EnumMap((Class) arg0);
                    }
                    // A type argument that is itself generic or a wildcard is not a Class, so it
                    // is rejected the same way as a raw type.
                    throw new InvalidTypeException("Invalid EnumMap type: " + ((Type) this.first).toString());
                }
                throw new InvalidTypeException("Invalid EnumMap type: " + ((Type) this.first).toString());
            default:
                try {
                    // Every other kind expects first to be a no-argument Constructor.
                    return ((Constructor) this.first).newInstance((Object[]) null);
                } catch (InstantiationException e2) {
                    throw new RuntimeException("Failed to invoke " + this.first + " with no args", e2);
                } catch (InvocationTargetException e3) {
                    // The constructor's own exception is unwrapped, so the cause shows the real
                    // failure rather than the reflection wrapper.
                    throw new RuntimeException("Failed to invoke " + this.first + " with no args", e3.getTargetException());
                } catch (IllegalAccessException e4) {
                    throw new AssertionError(e4);
                }
        }
    }

    @Override
    public void resetPosition() {
        Buffer buffer = (Buffer) this.first;
        // Moving the position to the end under the buffer's lock marks all data as consumed for
        // readers that share the same lock.
        synchronized (buffer) {
            buffer.position = buffer.data.length;
        }
    }

    public Dispatcher(TimestampMapper timestampMapper, int i) {
        this(timestampMapper);
    }

    @Override
    public int indexOf(ImageHeaderParser parser) throws IOException {
        try {
            // The stream is reset even when parsing throws, so the next parser starts from the
            // marked position.
            return parser.getOrientation((InputStream) this.first, (ArrayPool) this.second);
        } finally {
            ((InputStream) this.first).reset();
        }
    }

    /**
     * first is the queue head and second the tail. Appending links the new node after the tail,
     * and an empty queue sets both fields to the node.
     */
    public synchronized void enqueue(SessionQueueNode session) {
        if (this.second != null) {
            ((SessionQueueNode) this.second).next = session;
            this.second = session;
        } else if (this.first == null) {
            this.second = session;
            this.first = session;
        } else {
            // A head with no tail means the two fields disagree, so the call refuses to append.
            throw new IllegalStateException("Head present, but no tail");
        }
        // Wakes threads blocked in takeWhenReady.
        notifyAll();
    }

    public synchronized SessionQueueNode poll() {
        SessionQueueNode session = (SessionQueueNode) this.first;
        // Advances the head. When the last node is removed the tail is cleared too, which keeps
        // both fields null together.
        if (this.first != null && (this.first = ((SessionQueueNode) this.first).next) == null) {
            this.second = null;
        }
        return session;
    }

    /**
     * Waits at most once, for up to 1000 ms, so it can still return null if nothing arrives or if
     * it wakes early.
     */
    public synchronized SessionQueueNode takeWhenReady() throws InterruptedException {
        if (this.first == null) {
            wait(1000);
        }
        return poll();
    }

    public void clear() {
        this.first = null;
        this.second = null;
    }

    @Override
    public void onResolved(String dnsUrl, String dnsIp) {
        // Stores the resolved host and address in shared application fields, then registers a line
        // with the check presenter.
        MyApplication.dnsUrl = "http://".concat(dnsUrl);
        MyApplication.dnsIp = dnsIp;
        Log.d("CheckPresenter", "YUMING -- DNS [Success]\nPrevious: " + ((HttpUrl) this.first).host() + "\nDNS NEW: " + MyApplication.dnsUrl);
        // The line to test is the yuming URL on the resolved address; the Host header names the yuming host
        // (with its port when that is not the scheme's own).
        String resolved = ((HttpUrl) this.first).newBuilder().host(dnsIp).build().toString().replaceAll("/$", "");
        ((CheckPresenter) this.second).encryptedYumingList.add(new KeyValueEntry(resolved, ((HttpUrl) this.first).url().getAuthority()));
        ((CheckPresenter) this.second).encryptAllUrls();
    }

    @Override
    public void onUnresolved() {
        Log.d("CheckPresenter", "\n\nYUMING -- DNS Error: " + ((HttpUrl) this.first).host());
        Log.d("CheckPresenter", "\n\nYUMING -- DNS Error: " + ((HttpUrl) this.first).host());
        // Clears the shared DNS fields so no earlier resolution stays in use. The URL check still
        // goes ahead without an added entry.
        MyApplication.dnsUrl = "";
        MyApplication.dnsIp = "";
        ((CheckPresenter) this.second).encryptAllUrls();
    }

    @Override
    public void onLoadMore(LoadMoreEvent event) {
        switch (this.kind) {
            case 22:
                OnlineRechargeFragment onlineRechargeFragment = (OnlineRechargeFragment) this.second;
                // The page is advanced before the request, so a fragment on page 1 asks for page
                // 2, and the request object carries the same number.
                int page = onlineRechargeFragment.page + 1;
                onlineRechargeFragment.page = page;
                ((RechargeLogRequest) this.first).setPage(page);
                TokenPresenter tokenPresenter = (TokenPresenter) ((OnlineRechargeFragment) this.second).presenter;
                RechargeLogRequest request = (RechargeLogRequest) this.first;
                ((OnlineRechargeFragment) this.second).getActivity();
                tokenPresenter.requestWithToken(request);
                ((SmartRefreshLayout) event).finishLoadMore();
                return;
            default:
                UnlineRechargeFragment unlineRechargeFragment = (UnlineRechargeFragment) this.second;
                int page2 = unlineRechargeFragment.page + 1;
                unlineRechargeFragment.page = page2;
                ((RechargeLogRequest) this.first).setPage(page2);
                ((app.payment.UnlineRechargePresenter) ((UnlineRechargeFragment) this.second).presenter).loadRecords((RechargeLogRequest) this.first);
                ((SmartRefreshLayout) event).finishLoadMore();
                return;
        }
    }

    @Override
    public SeekResult findSeekPosition(ExtractorInput input, long targetTimeUs) throws IOException {
        long searchStartPosition = input.getPosition();
        // The scan window is at most 20000 bytes from the current input position, or fewer when
        // less input remains.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - searchStartPosition);
        ((ParsableByteArray) this.second).reserve(bytesToSearch);
        input.readFully(((ParsableByteArray) this.second).data, 0, bytesToSearch);
        ParsableByteArray pack = (ParsableByteArray) this.second;
        int endOfLastPackPosition = -1;
        long lastScrTimeUs = TIME_UNSET;
        int startOfLastPackPosition = -1;
        while (true) {
            int limit = pack.limit;
            int position = pack.position;
            // Under four bytes cannot hold a start code. If a timestamp was seen, the result
            // points to the end of the last pack with marker -2; otherwise no seek is possible.
            if (limit - position < 4) {
                return lastScrTimeUs != TIME_UNSET ? new SeekResult(lastScrTimeUs, searchStartPosition + endOfLastPackPosition, -2) : SeekResult.NO_SEEK;
            }
            // Slides one byte at a time until a pack start code, 442, is found at the position.
            if (StartCodes.peekInt(position, pack.data) != 442) {
                pack.skipBytes(1);
                continue;
            }
            pack.skipBytes(4);
            long scrValue = TimestampReader.readTimestamp(pack);
            // Packs whose timestamp is unset are skipped without updating the recorded positions.
            if (scrValue != TIME_UNSET) {
                long scrTimeUs = ((TimestampMapper) this.first).toTimeUs(scrValue);
                if (scrTimeUs > targetTimeUs) {
                    // The first pack past the target either returns its own time with marker -1,
                    // when nothing was seen before it, or seeks back to the position recorded
                    // after the previous pack's timestamp.
                    return lastScrTimeUs == TIME_UNSET ? new SeekResult(scrTimeUs, searchStartPosition, -1) : SeekResult.seekTo(searchStartPosition + startOfLastPackPosition);
                }
                // A pack within 100000 microseconds below the target is close enough. For a target
                // of 5,000,000, a time of 4,950,000 seeks here, while 4,800,000 is recorded and
                // the scan goes on.
                if (100000L + scrTimeUs > targetTimeUs) {
                    return SeekResult.seekTo(searchStartPosition + pack.position);
                }
                startOfLastPackPosition = pack.position;
                lastScrTimeUs = scrTimeUs;
            }
            // Skip the rest of the pack: header, stuffing, system header and the following packets.
            int packEnd = pack.limit;
            skipPack:
            {
                // Fewer than ten bytes cannot hold the rest of the pack header, so the scan jumps
                // to the end of the window.
                if (packEnd - pack.position < 10) {
                    pack.setPosition(packEnd);
                } else {
                    pack.skipBytes(9);
                    // After nine header bytes, the low three bits of the tenth give the stuffing
                    // length, from 0 to 7.
                    int packStuffingLength = pack.readUnsignedByte() & 7;
                    if (pack.limit - pack.position < packStuffingLength) {
                        pack.setPosition(packEnd);
                    } else {
                        pack.skipBytes(packStuffingLength);
                        if (pack.limit - pack.position >= 4) {
                            // Start code 443 brings a 2-byte length field, and the system header
                            // that follows is skipped as a whole.
                            if (StartCodes.peekInt(pack.position, pack.data) == 443) {
                                pack.skipBytes(4);
                                int systemHeaderLength = pack.readUnsignedShort();
                                if (pack.limit - pack.position < systemHeaderLength) {
                                    pack.setPosition(packEnd);
                                    break skipPack;
                                }
                                pack.skipBytes(systemHeaderLength);
                            }
                            while (pack.limit - pack.position >= 4) {
                                int startCode = StartCodes.peekInt(pack.position, pack.data);
                                // Skipping stops at the next pack start, at code 441, or at four
                                // bytes whose top three are not 0x000001.
                                if (startCode == 442 || startCode == 441 || (startCode >>> 8) != 1) {
                                    break;
                                }
                                pack.skipBytes(4);
                                if (pack.limit - pack.position < 2) {
                                    pack.setPosition(packEnd);
                                    break;
                                }
                                int packetLength = pack.readUnsignedShort();
                                // Each packet is a 4-byte code and a 2-byte length followed by its
                                // body. The jump is clamped to the limit, so a truncated packet
                                // ends at the window end.
                                pack.setPosition(Math.min(pack.limit, pack.position + packetLength));
                            }
                        } else {
                            pack.setPosition(packEnd);
                        }
                    }
                }
            }
            // Records where this pack ends, for the result returned when the window runs out.
            endOfLastPackPosition = pack.position;
        }
    }

    /**
     * Groups values by key in a circular list whose sentinel is first, with second mapping each
     * key to its entry. A new key is linked just before the sentinel, at the least recently used
     * end.
     */
    public void addToBucket(PoolKey key, Object value) {
        LinkedEntry keyHeader = (LinkedEntry) ((Map) this.second).get(key);
        if (keyHeader == null) {
            keyHeader = new LinkedEntry(key);
            LinkedEntry linkedEntry = keyHeader.prev;
            // The fresh entry is detached from its current neighbours before being spliced in, so
            // the list links stay consistent.
            linkedEntry.next = keyHeader.next;
            keyHeader.next.prev = linkedEntry;
            keyHeader.prev = ((LinkedEntry) this.first).prev;
            keyHeader.next = (LinkedEntry) this.first;
            ((LinkedEntry) this.first).prev = keyHeader;
            keyHeader.prev.next = keyHeader;
            ((Map) this.second).put(key, keyHeader);
        } else {
            // When the key already has an entry, the passed key object is not stored and is handed
            // to offer instead.
            key.offer();
        }
        if (keyHeader.values == null) {
            keyHeader.values = new ArrayList();
        }
        keyHeader.values.add(value);
    }

    /**
     * A miss still creates and maps an empty entry, so the key becomes most recently used and the
     * call returns null.
     */
    public Object removeFromBucket(PoolKey key) {
        LinkedEntry head = (LinkedEntry) ((Map) this.second).get(key);
        if (head == null) {
            head = new LinkedEntry(key);
            ((Map) this.second).put(key, head);
        } else {
            key.offer();
        }
        // Move the entry to the front of the list.
        LinkedEntry previous = head.prev;
        previous.next = head.next;
        head.next.prev = previous;
        head.prev = (LinkedEntry) this.first;
        head.next = ((LinkedEntry) this.first).next;
        head.next.prev = head;
        head.prev.next = head;
        ArrayList values = head.values;
        int size = values != null ? values.size() : 0;
        // Values come off the end of the list, so the value added last for a key is returned
        // first.
        return size > 0 ? head.values.remove(size - 1) : null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean hadAtLeastOneItem = false;
                LinkedEntry current = ((LinkedEntry) this.first).next;
                // The walk ends when it comes back round to the sentinel, so an empty map prints
                // "GroupedLinkedMap(  )".
                while (!current.equals((LinkedEntry) this.first)) {
                    hadAtLeastOneItem = true;
                    sb.append('{');
                    sb.append(current.key);
                    sb.append(':');
                    ArrayList values = current.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                    current = current.next;
                }
                if (hadAtLeastOneItem) {
                    // Removes the trailing ", " after the last entry.
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Walks back from the sentinel's prev, the least recently used end, and returns the first
     * value it can remove.
     */
    public Object takeNext() {
        for (LinkedEntry current = ((LinkedEntry) this.first).prev; !current.equals((LinkedEntry) this.first); current = current.prev) {
            ArrayList values = current.values;
            int size = values != null ? values.size() : 0;
            Object removed = null;
            if (size > 0) {
                removed = current.values.remove(size - 1);
            }
            if (removed != null) {
                return removed;
            }
            // An entry with no values left is unlinked, removed from the map, and its key passed
            // to offer, so empty groups do not build up.
            LinkedEntry previous = current.prev;
            previous.next = current.next;
            current.next.prev = previous;
            Object key = current.key;
            ((Map) this.second).remove(key);
            ((PoolKey) key).offer();
        }
        return null;
    }

    public void showCircleDialog(FragmentManager manager) {
        // The handler is created on first use and then reused across calls.
        if (((DispatchHandler) this.first) == null) {
            this.first = new DispatchHandler();
        }
        DispatchHandler d = (DispatchHandler) this.first;
        CircleParams params = (CircleParams) this.second;
        d.getClass();
        CircleDialogFragment circleDialogFragment = new CircleDialogFragment();
        circleDialogFragment.config = params;
        Bundle args = new Bundle();
        // The parameters go both into the field and into the arguments bundle, so a fragment the
        // system re-creates can read them back.
        args.putParcelable("circle:params", params);
        circleDialogFragment.setArguments(args);
        d.target = circleDialogFragment;
        ((CircleDialogFragment) ((DispatchHandler) this.first).target).show(manager, "circleDialog");
    }

    public void ensureTitleStyle() {
        // A default title style with a fixed colour is created only when none exists, so a style
        // set by the caller is kept.
        if (((CircleParams) this.second).titleStyle == null) {
            ((CircleParams) this.second).titleStyle = new ColorStyle();
            ((CircleParams) this.second).titleStyle.color = -12171706;
        }
    }

    public void ensureButtonStyle() {
        if (((CircleParams) this.second).buttonStyle == null) {
            ((CircleParams) this.second).buttonStyle = new ColorStyle();
        }
    }

    public void setTitleAndContent(String title, ContentCallback callback) {
        ensureTitleStyle();
        ((CircleParams) this.second).titleStyle.text = title;
        ((CircleParams) this.second).contentStyle.callback = callback;
    }

    public void setButtonAction(String text, View.OnClickListener listener) {
        ensureButtonStyle();
        ((CircleParams) this.second).buttonStyle.text = text;
        ((CircleParams) this.second).contentStyle.listener = listener;
    }

    public TextClassifier getTextClassifier() {
        TextClassifier classifier = (TextClassifier) this.second;
        // With no classifier in second, the system classifier for the view's context is used, or
        // the no-op classifier when the service is unavailable.
        if (classifier == null) {
            TextClassificationManager manager = ((TextView) this.first).getContext().getSystemService(TextClassificationManager.class);
            if (manager != null) {
                return manager.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
        return classifier;
    }

    @Override
    public void deliverBitmap(Bitmap bitmap, BitmapTarget target) {
        try {
            IOException iOException = ((FetchResult) this.second).error;
            // On a fetch error, any bitmap that did load still reaches the target before the error
            // is rethrown. With no error nothing happens.
            if (iOException != null) {
                if (bitmap != null) {
                    target.onBitmapLoaded(bitmap);
                }
                throw iOException;
            }
        } catch (Throwable th) {
            // Rethrows the original error unchanged, checked or not, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    public void dispatchResult(StatusEvent event) {
        // Status 0 posts the payload to the handler's thread. Any other status posts only the
        // status value.
        if (event.status == 0) {
            CompatHelper compatHelper = (CompatHelper) this.first;
            ((Handler) this.second).post(new StatusHandler(this, compatHelper, event.payload, 0));
            return;
        }
        CompatHelper compatHelper2 = (CompatHelper) this.first;
        ((Handler) this.second).post(new StatusNotifier(this, compatHelper2, event.status, 4));
    }

    public void setMessage(String message) {
        // The message style is created on demand, so setMessage works whether or not a style was
        // set earlier.
        if (((CircleParams) this.second).messageStyle == null) {
            ((CircleParams) this.second).messageStyle = new TextStyle();
        }
        ((CircleParams) this.second).messageStyle.text = message;
    }

    public String computeDigest(Key key) {
        // Each call borrows a digest holder from the pool, and the finally block always returns
        // it, even when hashing throws.
        Object obj = ((ObjectPool) this.second).acquire();
        AppLogger.requireNonNull(obj);
        DigestWrapper container = (DigestWrapper) obj;
        String hex;
        try {
            key.updateDiskCacheKey(container.messageDigest);
            byte[] digest = container.messageDigest.digest();
            char[] hexChars = HexUtil.outputChars;
            // The output buffer is shared, so it is filled under its lock.
            synchronized (hexChars) {
                for (int i = 0; i < digest.length; i++) {
                    // Each byte becomes two hex characters, high nibble first. For example 0xAB is
                    // 171, which picks hexDigits[10] then hexDigits[11].
                    int value = digest[i] & 0xff;
                    int index = i * 2;
                    char[] digits = HexUtil.hexDigits;
                    hexChars[index] = digits[value >>> 4];
                    hexChars[index + 1] = digits[value & 0xf];
                }
                hex = new String(hexChars);
            }
        } finally {
            ((ObjectPool) this.second).release(container);
        }
        return hex;
    }

    public String lookupOrCompute(Key key) {
        String hashCode;
        // The cache is locked only around get and put, so the digest is computed outside the lock.
        // Two threads missing the same key both compute the same string.
        synchronized (((LruCache) this.first)) {
            hashCode = (String) ((LruCache) this.first).get(key);
        }
        if (hashCode == null) {
            hashCode = computeDigest(key);
        }
        synchronized (((LruCache) this.first)) {
            ((LruCache) this.first).put(key, hashCode);
        }
        return hashCode;
    }

    @Override
    public void startTargetActivity() {
        switch (this.kind) {
            case 20:
                ((Dialog) this.first).dismiss();
                ((RoomMainActivity) this.second).startActivity(new Intent((RoomMainActivity) this.second, DreamLotteryActivity.class));
                return;
            default:
                ((Dialog) this.first).dismiss();
                ((MineFragment) this.second).startActivity(new Intent(((MineFragment) this.second).getActivity(), BindPhoneActivity.class));
                return;
        }
    }

    @Override
    public void openWithdrawal() {
        switch (this.kind) {
            case 20:
                ((Dialog) this.first).dismiss();
                return;
            default:
                ((Dialog) this.first).dismiss();
                ((MineFragment) this.second).startActivity(new Intent(((MineFragment) this.second).getActivity(), WithdrawalActivity.class));
                return;
        }
    }

    public void notifyFailure(Exception e, boolean connectivityFailure) {
        // Clears the pending value, then copies the listener set before clearing it. Listeners are
        // called from the copy, so adding or removing listeners during a callback does not disturb
        // this loop.
        this.second = null;
        ImmutableList<ExceptionListener> snapshot = ImmutableList.copyOf((Set) this.first);
        ((Set) this.first).clear();
        for (ExceptionListener listener : snapshot) {
            listener.getClass();
            // Connectivity failures are reported with code 1 and all other failures with code 3.
            listener.onFailure(connectivityFailure ? 1 : 3, e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts this line.
        // Generic erasure removes the cast at run time, which lets any Throwable pass through
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
