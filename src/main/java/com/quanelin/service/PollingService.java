/*
 * Each start sends one idle notice for the stored token, ignores its result and any error, and
 * then stops that start right away.
 */
package com.quanelin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.api.ApiService;
import app.net.ApiClient;
import app.request.LoginRequest;
import app.rx.ContentResolverQuery;
import io.reactivex.internal.functions.Functions;
import prefs.PreferenceHelper;

/** Started by the alarm of the start screen every AppData.idle minutes: tells the server the signed-in user is still there. */
public class PollingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String token = PreferenceHelper.getInstance().getString("token");
        // With no stored token or no network client nothing is sent, but the service still stops.
        if (!token.isEmpty() && ApiClient.getRetrofit() != null) {
            LoginRequest request = new LoginRequest();
            request.setToken(token);
            ApiClient.getRetrofit().create(ApiService.class).setIdle(request).compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
        // Stopping by startId leaves the service running if a newer start has come in, and
        // START_NOT_STICKY keeps the system from restarting it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
