package com.pelberen.entity.event;

/**
 * EventBus: the liveness check captured a face image (base64).
 */
public class HtEvent {
    private String image;

    public HtEvent(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
