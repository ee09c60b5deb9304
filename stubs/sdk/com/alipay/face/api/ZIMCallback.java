// Stand-in for the Aliyun face-verification SDK (com.alipay.face.api): receives the verify() result.
package com.alipay.face.api;

public interface ZIMCallback {

    boolean response(ZIMResponse response);
}
