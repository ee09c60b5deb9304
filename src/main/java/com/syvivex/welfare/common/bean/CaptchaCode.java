/*
 * Holds the captcha's key and image. The key stays with the answer that belongs to its image.
 */
package com.syvivex.welfare.common.bean;

/**
 * The image captcha: key and a Base64 image. The server returns it without the HttpResult envelope.
 */
public class CaptchaCode {
    private String key;
    /**
     * Base64 text, which must be decoded to bytes, for example with android.util.Base64, before it
     * can be shown as a bitmap.
     */
    private String image;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
