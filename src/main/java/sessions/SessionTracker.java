package sessions;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import bugsnag.performance.Logger;
import bugsnag.performance.PerformanceConfiguration;

/** Delivers stored sessions (DispatchRunnable kind 21) by posting each to the sessions endpoint. */
public class SessionTracker {
    public enum DeliveryStatus { DELIVERED, UNDELIVERED, FAILURE }

    public SessionStore store;
    public Logger logger;
    public SessionComponents components;
    public PerformanceConfiguration config;
    // The build's setting sessions.url, the server stand-in's /sessions unless given otherwise.
    public String endpoint = System.getProperty("sessions.url");

    /** Posts the payload's body with its headers; 2xx delivered, 408, 429, 5xx or no answer undelivered, other 4xx failure. */
    public DeliveryStatus deliver(StoredSession payload) {
        int code;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Bugsnag-Api-Key", payload.apiKey);
            connection.setRequestProperty("Bugsnag-Payload-Version", "1.0");
            connection.setRequestProperty("Bugsnag-Sent-At", Instant.ofEpochMilli(payload.timestamp).toString());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.content == null ? new byte[0] : payload.content.getBytes(StandardCharsets.UTF_8));
            }
            code = connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            return DeliveryStatus.UNDELIVERED;
        }
        if (code / 100 == 2) {
            return DeliveryStatus.DELIVERED;
        }
        return code / 100 == 4 && code != HttpURLConnection.HTTP_CLIENT_TIMEOUT && code != 429 ? DeliveryStatus.FAILURE : DeliveryStatus.UNDELIVERED;
    }
}
