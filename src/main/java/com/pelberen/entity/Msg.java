package com.pelberen.entity;

/**
 * A message of the message centre or a push. type: "Content" (detail page by msgId), "Exlink"
 * (outside link ex_link) or "Category" (symbol code in family). Sorted newest (highest id) first.
 */
public class Msg implements Comparable<Msg> {
    private int id;
    private String msgId;
    private String type;
    private String title;
    private String ex_link;
    private String family;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getEx_link() {
        return ex_link;
    }

    public String getFamily() {
        return family;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int compareTo(Msg o) {
        return Integer.compare(o.id, id);
    }
}
