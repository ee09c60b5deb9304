// Stand-in for the Umeng share SDK (com.umeng.socialize): no other apps to hand the share to here,
// so share() reports start and success to the listener and keeps what was shared for tests.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private static BaseMediaObject lastMedia;
    private static SHARE_MEDIA lastPlatform;

    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        lastMedia = media;
        lastPlatform = platform;
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }

    /** Test hook: the media of the last share() (a UMWeb or UMImage), or null. */
    public static BaseMediaObject getLastMedia() {
        return lastMedia;
    }

    /** Test hook: the platform of the last share(), or null. */
    public static SHARE_MEDIA getLastPlatform() {
        return lastPlatform;
    }
}
