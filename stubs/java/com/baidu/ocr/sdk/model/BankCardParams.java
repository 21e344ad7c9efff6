package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Stand-in (Baidu OCR SDK): the bank card picture to recognise.
 */
public class BankCardParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
