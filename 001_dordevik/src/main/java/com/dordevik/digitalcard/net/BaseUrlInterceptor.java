/*
 * Rewrites each outgoing request's scheme, host and port to those of Constants.BASE_URL, read at
 * call time, and keeps its path and query. Changing that field therefore redirects clients that
 * were built earlier.
 */
package com.dordevik.digitalcard.net;

import com.dordevik.digitalcard.Constants;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the scheme, host and port of the current Constants.BASE_URL.
 */
public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // HttpUrl.get throws IllegalArgumentException when BASE_URL is not a well-formed http or
        // https URL.
        HttpUrl base = HttpUrl.get(Constants.BASE_URL);
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
