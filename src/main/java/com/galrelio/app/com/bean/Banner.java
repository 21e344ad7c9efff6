package com.galrelio.app.com.bean;

/**
 * A banner of the shop home (port=flash): the picture shown in the card pager.
 */
public class Banner {
    private String src;

    public String getSrc() {
        return src;
    }
}
