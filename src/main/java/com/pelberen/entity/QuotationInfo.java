package com.pelberen.entity;

/**
 * A quote row of the quote lists; prices are strings as the server sends them, quoteTime is in
 * epoch seconds and status "open"/"1" means trading. A blank instance is the watch list's "add" row.
 */
public class QuotationInfo {
    public String code;
    public String name;
    public String buy;
    public String sell;
    public String last;
    public String high;
    public String low;
    public String open;
    public String lastclose;
    public String quoteTime;
    public String status;
}
