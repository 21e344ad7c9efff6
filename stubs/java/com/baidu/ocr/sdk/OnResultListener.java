package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Stand-in (Baidu OCR SDK): the answer of a recognition.
 */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
