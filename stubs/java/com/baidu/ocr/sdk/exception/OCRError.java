package com.baidu.ocr.sdk.exception;

/**
 * Stand-in (Baidu OCR SDK): why a recognition failed.
 */
public class OCRError extends Exception {

    /** The picture could not be read (no tesseract, or its run failed). */
    public static final int RECOGNIZE_ERROR = 283505;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
