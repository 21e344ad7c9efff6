package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Baidu OCR SDK's card camera screen (it frames an ID card and writes the picture
 * to KEY_OUTPUT_FILE_PATH). The SDK's camera module is not here: the screen closes at once with
 * RESULT_CANCELED, as when the user backs out, so no picture is returned.
 */
public class CameraActivity extends Activity {

    public static final String KEY_NATIVE_TOKEN = "nativeToken";
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
