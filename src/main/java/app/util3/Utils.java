/*
 * Static helpers: attribute-id arrays for widgets, emptiness and argument checks, Material shape
 * and elevation helpers, user-facing messages for network and parsing errors, Activity lookup from
 * a Context, and Kotlin Result failure helpers. The dex helpers work as a pair. readDexBytes opens
 * the installed APK as a zip and calls readDexHeader on classes.dex, then on classes2.dex,
 * classes3.dex and onward, XOR-folding each 20-byte slice into the first. No method keeps state
 * between calls.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewParent;

import com.netease.mobsec.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;

import retrofit2.HttpException;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.gson.JsonParseException;

import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class Utils {
	/**
	 * Each array lists attribute resource ids for one widget or style, mixing platform, library
	 * and app attributes; an id's position in its array is its index.
	 */
	public static final int[] BOTTOM_SHEET_ATTRS = new int[]{android.R.attr.elevation, R.attr.backgroundTint, R.attr.behavior_draggable, R.attr.behavior_expandedOffset, R.attr.behavior_fitToContents, R.attr.behavior_halfExpandedRatio, R.attr.behavior_hideable, R.attr.behavior_peekHeight, R.attr.behavior_saveFlags, R.attr.behavior_skipCollapsed, R.attr.gestureInsetBottomIgnored, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};
	public static final int[] TEXT_APPEARANCE_ATTRS = new int[]{android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily, com.youth.banner.R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};
	public static final int[] TABLAYOUT_ATTRS = new int[]{app.R.attr.xTabBackgroundColor, app.R.attr.xTabContentStart, app.R.attr.xTabDisplayNum, app.R.attr.xTabDividerColor, app.R.attr.xTabDividerGravity, app.R.attr.xTabDividerHeight, app.R.attr.xTabDividerWidth, app.R.attr.xTabDividerWidthWidthText, app.R.attr.xTabGravity, app.R.attr.xTabIndicatorColor, app.R.attr.xTabIndicatorHeight, app.R.attr.xTabIndicatorRoundX, app.R.attr.xTabIndicatorRoundY, app.R.attr.xTabIndicatorWidth, app.R.attr.xTabMaxWidth, app.R.attr.xTabMinWidth, app.R.attr.xTabMode, app.R.attr.xTabPadding, app.R.attr.xTabPaddingBottom, app.R.attr.xTabPaddingEnd, app.R.attr.xTabPaddingStart, app.R.attr.xTabPaddingTop, app.R.attr.xTabSelectedBackgroundColor, app.R.attr.xTabSelectedTextColor, app.R.attr.xTabSelectedTextSize, app.R.attr.xTabTextAllCaps, app.R.attr.xTabTextAppearance, app.R.attr.xTabTextBold, app.R.attr.xTabTextColor, app.R.attr.xTabTextSelectedBold, app.R.attr.xTabTextSize};
	public static final int[] CIRCLE_IMAGE_ATTRS = new int[]{app.R.attr.civ_border_color, app.R.attr.civ_border_overlay, app.R.attr.civ_border_width, app.R.attr.civ_circle_background_color, app.R.attr.civ_fill_color};

	/**
	 * Returns true for null, for a List with no elements and for a String that is blank after
	 * trim(). Every other type counts as non-empty, so an empty Map or array yields false. For
	 * example, "  " gives true, "a" gives false and Integer 0 gives false.
	 */
	public static boolean isEmpty(Object value) {
		boolean result = true;
		boolean listEmpty = true;
		if (value == null) {
			// null counts as empty
		} else if (value instanceof List) {
			if (((List) value).size() != 0) {
				listEmpty = false;
			}

			result = listEmpty;
		} else if (value instanceof String) {
			result = ((String) value).trim().equals("");
		} else {
			result = false;
		}

		return result;
	}

	/**
	 * Type 1 selects CutCornerTreatment. Every other value, including 0 and negatives, selects RoundedCornerTreatment.
	 */
	public static CornerTreatment createFactory(int type) {
		if (type != 0) {
			return type != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment();
		} else {
			return new RoundedCornerTreatment();
		}
	}

	/**
	 * Checks the key first, so when both are null the message is "null key in entry: null=null".
	 * Each builder's capacity is its fixed text length (24 or 26 characters) plus the other side's
	 * text. For example, value 5 gives "null key in entry: null=5".
	 */
	public static void checkEntry(Object key, Object value) {
		if (key == null) {
			String valueText = String.valueOf(value);
			StringBuilder builder = new StringBuilder(valueText.length() + 24);
			builder.append("null key in entry: null=");
			builder.append(valueText);
			throw new NullPointerException(builder.toString());
		} else if (value == null) {
			String keyText = String.valueOf(key);
			StringBuilder builder = new StringBuilder(keyText.length() + 26);
			builder.append("null value in entry: ");
			builder.append(keyText);
			builder.append("=null");
			throw new NullPointerException(builder.toString());
		}
	}

	/**
	 * Does nothing unless the drawable's elevation overlay is enabled. It sums getElevation() of
	 * each ancestor that is a View, stops at the first parent that is not one, and leaves out the
	 * view's own elevation; parents at 4 and 2 give 6. The setter runs only when the total differs
	 * from the stored value.
	 */
	public static void updateElevation(View view, MaterialShapeDrawable drawable) {
		if (drawable.isElevationOverlayEnabled()) {
			float elevation = 0.0F;

			ViewParent parent;
			for (parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
				View parentView = (View) parent;
				elevation += parentView.getElevation();
			}

			if (drawable.getParentAbsoluteElevation() != elevation) {
				drawable.setParentAbsoluteElevation(elevation);
			}
		}

	}

	/**
	 * Maps a throwable to a fixed Chinese user-facing message. The categories are unknown host,
	 * socket timeout, HTTP status class, parse errors from java.text, org.json or Gson, and a
	 * generic fallback. A null error also gets the generic message, because instanceof is false
	 * for null.
	 */
	public static String errorMessage(Throwable error) {
		String result;
		if (error instanceof UnknownHostException) {
			result = "网络不可用";
		} else if (error instanceof SocketTimeoutException) {
			result = "请求网络超时";
		} else {
			String message;
			if (error instanceof HttpException) {
				HttpException httpException = (HttpException) error;
				// Status ranges are tested as 5xx, then 4xx, then 3xx. Any other code, such as 200
				// or a 1xx, falls back to the HttpException's own message text.
				if (httpException.code() >= 500 && httpException.code() < 600) {
					message = "服务器处理请求出错";
				} else if (httpException.code() >= 400 && httpException.code() < 500) {
					message = "服务器无法处理请求";
				} else if (httpException.code() >= 300 && httpException.code() < 400) {
					message = "请求被重定向到其他页面";
				} else {
					message = httpException.message();
				}

				result = message;
			} else if (!(error instanceof ParseException) && !(error instanceof JSONException) && !(error instanceof JsonParseException)) {
				message = "未知错误";
				result = message;
			} else {
				message = "数据解析错误";
				result = message;
			}
		}

		return result;
	}

	/**
	 * Reads the first 32 bytes of one zip entry and returns a copy of bytes 12 to 31 (20 bytes),
	 * or null when the header check fails. Only one read() call is made, so if it returns fewer
	 * than 32 bytes the result is null even for a longer entry.
	 */
	public static byte[] readDexHeader(ZipFile zipFile, ZipEntry entry) throws IOException {
		InputStream inputStream = zipFile.getInputStream(entry);
		byte[] signature;
		try {
			byte[] header = new byte[32];
			// "dex\n" magic followed by a version whose last byte is 0
			if (inputStream.read(header, 0, 32) == 32 && (header[0] & 0xff) == 100 && (header[1] & 0xff) == 101
					&& (header[2] & 0xff) == 120 && (header[3] & 0xff) == 10 && (header[7] & 0xff) == 0) {
				// Bounds check for the copy that follows: end index 32 against array length 32.
				// copyOfRange then takes indices 12 through 31.
				ArraysKt.copyOfRangeToIndexCheck(32, 32);
				signature = Arrays.copyOfRange(header, 12, 32);
				Intrinsics.checkNotNullExpressionValue(signature, "copyOfRange(this, fromIndex, toIndex)");
			} else {
				signature = null;
			}
		} catch (Throwable e) {
			// On any failure, the stream is closed with that throwable as the cause and the
			// original throwable then propagates. The success path closes it afterwards with no
			// cause.
			try {
				throw e;
			} finally {
				CloseableKt.closeFinally(inputStream, e);
			}
		}

		CloseableKt.closeFinally(inputStream, null);
		return signature;
	}

	/**
	 * Wraps a throwable as a failed Result value, which throwOnFailure later unwraps; the Kotlin
	 * parameter check rejects null before wrapping.
	 */
	public static final Result.Failure failure(Throwable e) {
		Intrinsics.checkNotNullParameter(e, "exception");
		return new Result.Failure(e);
	}

	// XORs the header bytes of classes.dex with those of classes2.dex, classes3.dex, ...
	public static byte[] readDexBytes(ApplicationInfo info) throws IOException {
		// The result is null when the APK at sourceDir cannot be read. It is also null when
		// classes.dex is absent or fails the header check.
		File apkFile = new File(info.sourceDir);
		if (!apkFile.canRead()) {
			return null;
		}

		// Mode 1 is ZipFile.OPEN_READ.
		ZipFile zipFile = new ZipFile(apkFile, 1);
		byte[] signature = null;
		try {
			ZipEntry entry = zipFile.getEntry("classes.dex");
			if (entry != null) {
				signature = readDexHeader(zipFile, entry);
				if (signature != null) {
					// Numbering starts at 2 and stops at the first missing or invalid entry. With
					// classes.dex, classes2.dex and classes4.dex, only the first two are combined.
					// Bytes already folded in are kept when the loop stops.
					int dexIndex = 2;

					while (true) {
						ZipEntry nextEntry = zipFile.getEntry("classes" + dexIndex + ".dex");
						if (nextEntry == null) {
							break;
						}

						byte[] nextSignature = readDexHeader(zipFile, nextEntry);
						if (nextSignature == null) {
							break;
						}

						// Both arrays are 20 bytes because each comes from the same 12-to-32 copy,
						// so index i is in range for both.
						for (int i = 0; i < signature.length; i++) {
							signature[i] ^= nextSignature[i];
						}

						++dexIndex;
					}
				}
			}
		} catch (Throwable e) {
			try {
				throw e;
			} finally {
				CloseableKt.closeFinally(zipFile, e);
			}
		}

		CloseableKt.closeFinally(zipFile, null);
		return signature;
	}

	/**
	 * Activity must be tested before ContextWrapper, because Activity is itself a ContextWrapper.
	 * Wrappers are unwrapped recursively through getBaseContext() until an Activity appears. An
	 * embedded Activity is swapped for its getParent(), one level only. A null or non-wrapper
	 * context ends in IllegalStateException.
	 */
	public static Activity findActivity(Context context) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			context = activity.getParent();
			if (context != null) {
				activity = (Activity) context;
			}

			return activity;
		} else if (context instanceof ContextWrapper) {
			return findActivity(((ContextWrapper) context).getBaseContext());
		} else {
			String message = "context得不到activity";
			throw new IllegalStateException(message.toString());
		}
	}

	/**
	 * Zero passes. For example, ("count", -1) throws IllegalArgumentException with "count cannot
	 * be negative but was: -1". The capacity adds 40 to the name length for the fixed text and the
	 * number.
	 */
	public static void checkNonNegative(int value, String name) {
		if (value < 0) {
			StringBuilder builder = new StringBuilder(name.length() + 40);
			builder.append(name);
			builder.append(" cannot be negative but was: ");
			builder.append(value);
			throw new IllegalArgumentException(builder.toString());
		}
	}

	public static final void throwOnFailure(Object result) {
		// Only a Result.Failure wrapper throws, rethrowing its stored throwable unchecked. Every other
		// value returns normally.
		if (result instanceof Result.Failure) {
			throw sneakyThrow(((Result.Failure) result).exception);
		}
	}

	/**
	 * The exact negation of isEmpty: whitespace-only strings count as empty, and any non-List,
	 * non-String object counts as not empty.
	 */
	public static boolean isNotEmpty(Object value) {
		return !isEmpty(value);
	}

	/**
	 * Throws IllegalArgumentException with no message when the condition is false.
	 */
	public static void check(boolean condition) {
		if (!condition) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * A fixed corner size of 0 that ignores the shape's bounds.
	 */
	public static AbsoluteCornerSize newEmptyInstance() {
		return new AbsoluteCornerSize(0);
	}

	// Rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
		// sees a throw, but the method never returns. The cast to T is erased, so the original
		// throwable is thrown as is, checked or not.
		throw (T) thrown;
	}
}
