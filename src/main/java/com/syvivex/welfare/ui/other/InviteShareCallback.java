/*
 * Shares an invite message through DeviceUtil.shareText when a dialog item is clicked, ignoring
 * every click argument. The text joins two fixed prefixes with the HttpResult's data, which is
 * cast to String, so that data must be a String or null.
 */
package com.syvivex.welfare.ui.other;

import android.view.View;

import com.syvivex.welfare.common.bean.HttpResult;

import app.ui.dialog.ItemClickListeners;
import app.util.DeviceUtil;

public class InviteShareCallback implements ItemClickListeners.ItemClickListener<String> {

    private final WebViewActivity activity;
    private final HttpResult result;

    public InviteShareCallback(WebViewActivity activity, HttpResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onItemClick(int itemSize, View itemView, int itemId, String data) {
        String subject = "示例慈善会";
        String text = "来自示例慈善会# "
                + "邀请好友，共领帮扶金# " + (String) result.getData();
        DeviceUtil.shareText(activity, subject, text, null);
    }
}
