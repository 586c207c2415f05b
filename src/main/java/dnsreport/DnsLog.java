package dnsreport;

import android.util.Log;

import com.tencent.msdk.dns.core.LookupResult;

import java.util.Arrays;

/** Logs a lookup's outcome under its event name. */
public final class DnsLog {
    public static void log(String event, LookupResult result) {
        Log.d("HTTPDNS", event + ": " + Arrays.toString(result.ipSet.ips));
    }
}
