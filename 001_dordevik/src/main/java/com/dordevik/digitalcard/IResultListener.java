/*
 * Callback that receives a login or choice result as an untyped object.
 */
package com.dordevik.digitalcard;

/**
 * @Desc 结果回调
 */
public interface IResultListener {

    void onComplete(Object response);
}
