/*
 * Hands the host Application to the shared network layer through INetworkRequiredInfo; it only
 * stores and returns the instance given at construction.
 */
package com.dordevik.digitalcard.net;

import android.app.Application;

import com.dordevik.common.net.INetworkRequiredInfo;

public class NetworkRequiredInfo implements INetworkRequiredInfo {

    private final Application application;

    public NetworkRequiredInfo(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }
}
