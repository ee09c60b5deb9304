// Stand-in for the Aliyun face-verification SDK (com.alipay.face.api): builds the stand-in ZIMFacade.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
