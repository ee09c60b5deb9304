package com.syvivex.welfare.config;

/**
 * Header values of the request layer.
 */
public class Uris {

    /**
     * The fixed Basic authorization of the auth, OCR and settings calls.
     */
    public static final String AUTH_HEADER = AppConfig.basicAuthHeader;
}
