package dnsreport;

import com.tencent.msdk.dns.core.LookupResult;

/** Reports an async lookup's result. */
public final class ResultHandler {
    public static void handle(LookupResult result) {
        DnsLog.log("HDNSLookupResult", result);
    }
}
