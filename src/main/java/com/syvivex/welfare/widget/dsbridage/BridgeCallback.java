/*
 * Callback contract: success and failure each carry a T payload, and a separate finish signal
 * follows.
 */
package com.syvivex.welfare.widget.dsbridage;

public interface BridgeCallback<T> {
    void onSuccess(T data);
    void onFailure(T data);
    void onFinish();
}
