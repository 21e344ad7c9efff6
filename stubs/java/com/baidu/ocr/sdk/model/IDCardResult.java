package com.baidu.ocr.sdk.model;

/**
 * Stand-in (Baidu OCR SDK): the fields read from the front of an ID card.
 */
public class IDCardResult {
    private Word idNumber;
    private Word name;

    public IDCardResult(Word idNumber, Word name) {
        this.idNumber = idNumber;
        this.name = name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getName() {
        return name;
    }
}
