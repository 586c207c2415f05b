package apiservice;

import api.ApiConfig;

/** Provides the api for a configuration. */
public final class ApiProvider {
    public final ApiConfig config;

    public ApiProvider(ApiConfig config) {
        this.config = config;
    }
}
