// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the privacy-consent calls. Nothing here
// sends data anywhere, so the consent changes nothing.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
