package com.brilaria.managesymbolandfield;

/**
 * One watch-list field and whether it is shown. Stored as JSON with Gson, so the field names are
 * the JSON keys.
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
}
