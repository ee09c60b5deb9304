// Stand-in for the Aliyun face-verification SDK (com.alipay.face.api): the result of one verify().
package com.alipay.face.api;

public class ZIMResponse {

    /** 1000 passed; other codes are failures (e.g. 1003 cancelled, 2006 not passed). */
    public int code;
}
