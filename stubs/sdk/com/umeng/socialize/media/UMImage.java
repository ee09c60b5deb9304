// Stand-in for the Umeng share SDK (com.umeng.socialize): an image share, from a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
