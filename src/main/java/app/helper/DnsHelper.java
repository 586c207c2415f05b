/*
 * Sets up the HTTP DNS resolver once and resolves a domain on a background thread. Empty id or key
 * disables it and reports unresolved at once; otherwise the first call builds the shared config,
 * and each call with a domain starts a thread that reports through the callback.
 */
package app.helper;

import android.util.Log;

import com.quanelin.myframe.MyApplication;
import com.tencent.msdk.dns.DnsConfig;
import com.tencent.msdk.dns.MSDKDnsResolver;

import app.task.UiMessage;

import prefs.PreferenceHelper;

public abstract class DnsHelper {

    public static DnsConfig dnsConfig;
    public static boolean dnsEnabled = true;

    public static void initDns(String dnsId, String dnsKey, String domain, DnsCallback callback) {

        dnsEnabled = !dnsId.isEmpty() && !dnsKey.isEmpty();

        if (!dnsEnabled) {
            callback.onUnresolved();
            return;
        }

        // The class lock keeps two callers from building and initialising the config twice; later
        // calls reuse dnsConfig.
        synchronized (DnsHelper.class) {
            Log.d("DNS_LOGIC", "DNS ENABLED: " + dnsEnabled);
            if (dnsConfig == null && dnsEnabled) {
                String savedDnsId = PreferenceHelper.getInstance().getString("DNS_ID_KEY");
                String savedDnsKey = PreferenceHelper.getInstance().getString("DNS_KEY");
                // Only whether a key exists is logged; the key itself is masked.
                Log.d("DNS_LOGIC", "SAVED DNS CONFIG: = " + "DNS_ID: " + savedDnsId + " DNS_KEY: "
                        + (savedDnsKey.isEmpty() ? "" : "***"));
                Log.d("DNS_LOGIC", "DEFAULT DNS CONFIG: = " + "DNS_ID: " + dnsId + " DNS_KEY: ***");
                // Non-empty saved id and key take precedence over the passed defaults.
                dnsConfig = new DnsConfig.Builder()
                        .dnsId(savedDnsId.isEmpty() ? dnsId : savedDnsId)
                        .dnsKey(savedDnsKey.isEmpty() ? dnsKey : savedDnsKey)
                        .desHttp()
                        .logLevel(2)
                        .build();
                MSDKDnsResolver.getInstance().init(MyApplication.context, dnsConfig);
            }
        }
        // A null domain still initialises the resolver but reports unresolved.
        if (domain == null) {
            callback.onUnresolved();
            return;
        }

        new Thread(new UiMessage(23, domain, callback)).start();
    }
}
