package com.baidu.ocr.sdk.exception;

/**
 * Stand-in (Baidu OCR SDK): why a recognition failed.
 */
public class OCRError extends Exception {

    /** The recognition service could not be reached. */
    public static final int NETWORK_REQUEST_ERROR = 283504;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
