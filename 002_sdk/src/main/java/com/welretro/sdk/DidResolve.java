package com.welretro.sdk;

/**
 * did解析
 */
public interface DidResolve {

}
