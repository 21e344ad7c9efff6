package com.pelberen.entity;

/**
 * The id of an uploaded file.
 */
public class UploadResult {
    private String id;

    public String getId() {
        return id;
    }
}
