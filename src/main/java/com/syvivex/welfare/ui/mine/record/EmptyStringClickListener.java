/*
 * Listener for a dialog button that stores the fragment passed to it and takes no action when an
 * item is clicked.
 */
package com.syvivex.welfare.ui.mine.record;

import android.view.View;

import app.ui.dialog.ItemClickListeners;

public class EmptyStringClickListener implements ItemClickListeners.ItemClickListener<String> {
    private final ApplyRecordFragment fragment;
    public EmptyStringClickListener(ApplyRecordFragment fragment){
        this.fragment = fragment;
    }

    // The dialog button needs no further action.
    @Override
    public void onItemClick(int position, View itemView, int id, String data) {

    }
}
