/*
 * Gathers what a channel is built from: four providers in an array, plus its config, source and
 * worker context.
 */
package app.channel;

import app.provider.ProviderValue;
import app.worker.WorkerContext;

/** Channel built from its providers (CompatHelper kind 24). */
public final class ChannelFactory {
    public final ProviderValue[] providers;
    public final ChannelConfig config;
    public final ChannelSource source;
    public final WorkerContext context;

    public ChannelFactory(ProviderValue p1, ProviderValue p2, ProviderValue p3, ProviderValue p4, ChannelConfig config,
            ChannelSource source, WorkerContext context) {
        // The array keeps the constructor's argument order, so providers[0] is p1 and providers[3]
        // is p4.
        this.providers = new ProviderValue[]{p1, p2, p3, p4};
        this.config = config;
        this.source = source;
        this.context = context;
    }
}
