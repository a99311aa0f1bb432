/*
 * Plain holder of one news item, with every field kept as the string received. pubDate is not
 * parsed, so callers must format or sort dates themselves.
 */
package com.brilaria.newsprovider;

import java.io.Serializable;

/**
 * One news item as sent by the news service. Serializable because it is passed to the detail
 * screen in a Bundle.
 */
public class NewsPOJO implements Serializable {
    private String title;
    private String pubDate;
    private String link;
    private String description;
    /**
     * guid and category have setters but no getters here, so they can be filled in when an item is
     * built but are not read through this class.
     */
    private String guid;
    private String category;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
