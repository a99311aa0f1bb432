/*
 * Pairs a watch-list field enum with a shown flag. The selected flag takes no part in equals or
 * hashCode, so an entry matches whatever its selection is.
 */
package com.brilaria.managesymbolandfield;

/**
 * One watch-list field and whether it is shown. Stored as JSON with Gson, so the field names are
 * the JSON keys. Two entries are equal when they name the same field, so a saved entry is found in a
 * freshly built list.
 */
public class FieldsPOJO {
    private FieldEnum fieldName;
    private boolean selected;

    public FieldEnum getFieldName() {
        return fieldName;
    }

    public void setFieldName(FieldEnum fieldName) {
        this.fieldName = fieldName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        // Enum constants are singletons, so == is enough. Two entries with a null field are equal,
        // and hashCode gives both 0.
        return other instanceof FieldsPOJO && ((FieldsPOJO) other).fieldName == fieldName;
    }

    @Override
    public int hashCode() {
        return fieldName == null ? 0 : fieldName.hashCode();
    }
}
