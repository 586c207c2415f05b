// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns), which is not served: the worker counter and pool.
package com.tencent.msdk.dns.base.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class DnsExecutors {
    // numbers the dns-work threads
    public static final AtomicInteger a = new AtomicInteger();
    public static final Executor c = Executors.newCachedThreadPool();
}
