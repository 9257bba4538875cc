/*
 * Holds one shared OkHttpClient. init must run before getClient, which returns null until then,
 * and each later init call replaces the client.
 */
package com.dordevik.common.net;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络请求入口: one HTTP client, built by init with the given interceptors.
 */
public class Api {

    private static OkHttpClient client;

    public static void init(INetworkRequiredInfo info, List<Interceptor> interceptors) {
        // Responses are cached in an "http" folder under the app cache directory, capped at 10 ×
        // 1024 × 1024 = 10,485,760 bytes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(new Cache(new File(info.getApplicationContext().getCacheDir(), "http"), 10 * 1024 * 1024))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        builder.interceptors().addAll(interceptors);
        client = builder.build();
    }

    public static OkHttpClient getClient() {
        return client;
    }
}
