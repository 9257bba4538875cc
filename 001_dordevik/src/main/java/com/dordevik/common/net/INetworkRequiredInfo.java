package com.dordevik.common.net;

import android.app.Application;

/**
 * What the host app hands the network layer.
 */
public interface INetworkRequiredInfo {

    /**
     * The application whose cache folder keeps the HTTP cache.
     */
    Application getApplicationContext();
}
