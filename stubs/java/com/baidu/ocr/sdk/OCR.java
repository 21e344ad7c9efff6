package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

/**
 * Stand-in for the Baidu cloud OCR SDK (no registry serves it, and the recognition service is not
 * reachable from here): it holds no licence token and every recognition ends in onError with
 * "service unavailable", delivered on the main thread as the SDK does, so the screens take their
 * own error path.
 */
public class OCR {

    private static final OCR INSTANCE = new OCR();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    /** No licence token was ever obtained: null. */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        unavailable(listener);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        unavailable(listener);
    }

    private void unavailable(OnResultListener<?> listener) {
        main.post(() -> listener.onError(new OCRError(OCRError.NETWORK_REQUEST_ERROR, "service unavailable")));
    }
}
