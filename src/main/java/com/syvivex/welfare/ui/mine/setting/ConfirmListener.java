/*
 * Dialog click listener that forwards a confirm choice from the close-account dialog to the
 * fragment it was built with.
 */
package com.syvivex.welfare.ui.mine.setting;

import android.view.View;

import app.ui.dialog.ItemClickListeners;

public class ConfirmListener implements ItemClickListeners.ItemClickListener<String> {

    public final CloseAccountFragment fragment;

    public ConfirmListener(CloseAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view, int id, String data) {
        // Only position 1 starts the cancellation; any other position does nothing.
        if (position == 1) {
            CloseAccountFragment.onCancelConfirmed(fragment);
        }
    }
}
