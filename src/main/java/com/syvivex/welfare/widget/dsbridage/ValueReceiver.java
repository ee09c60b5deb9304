/*
 * Single-method callback that delivers one value of type T.
 */
package com.syvivex.welfare.widget.dsbridage;

public interface ValueReceiver<T> {
     void receive(T value);
}
