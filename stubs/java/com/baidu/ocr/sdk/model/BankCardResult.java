package com.baidu.ocr.sdk.model;

/**
 * Stand-in (Baidu OCR SDK): the number and bank read from a bank card.
 */
public class BankCardResult {
    private String bankCardNumber;
    private String bankName;

    public BankCardResult(String bankCardNumber, String bankName) {
        this.bankCardNumber = bankCardNumber;
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }
}
