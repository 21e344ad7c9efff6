package com.pelberen.entity;

/**
 * Encrypted customer info for the service page.
 */
public class EncryptService {
    private String cinfo;
    private String key;

    public String getCinfo() {
        return cinfo;
    }

    public String getKey() {
        return key;
    }
}
