/*
 * Single-method callback through which an ad result of type T is returned.
 */
package com.brimevia.gameservice.adslibrary.util;

/**
 * 广告结果回调
 */
public interface AdCallback<T> {

    void handle(T result);
}
