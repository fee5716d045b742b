/*
 * Receives one asynchronous result: handle gets the model, and exception gets the failure.
 */
package com.brimevia.gameservice.base;

import com.brimevia.gameservice.network.ActionException;

/**
 * @description：callback structure
 */
public interface Callback<T> {

    void handle(T model);

    void exception(ActionException e);
}
