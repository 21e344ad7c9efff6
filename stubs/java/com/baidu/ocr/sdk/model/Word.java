package com.baidu.ocr.sdk.model;

/**
 * Stand-in (Baidu OCR SDK): one recognised text field.
 */
public class Word {
    private String words;

    public Word(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
