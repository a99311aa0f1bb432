/*
 * Plain holder of a category name and its display text. Nothing here derives one from the other,
 * so whoever builds it must set both fields.
 */
package com.brilaria.newsprovider;

import java.io.Serializable;

/**
 * A news category as sent by the news service, with its display form (underscores as spaces).
 * Serializable because category lists travel in a Bundle.
 */
public class CategoryPOJO implements Serializable {
    private String category;
    /**
     * Stays null until setFormattedCategory is called.
     */
    private String formattedCategory;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFormattedCategory() {
        return formattedCategory;
    }

    public void setFormattedCategory(String formattedCategory) {
        this.formattedCategory = formattedCategory;
    }
}
