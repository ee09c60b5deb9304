/*
 * Callback that hands a single String value to its receiver.
 */
package app.ui.dialog;

public interface StringCallback {
    void onString(String string);
}
