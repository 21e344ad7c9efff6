package com.galrelio.app.com;

/**
 * A post of the community list (CommunityAdapter); every field is shown as text.
 */
public class Community {
    private String name;
    private String date;
    private String zan;
    private String content;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getZan() {
        return zan;
    }

    public String getContent() {
        return content;
    }
}
