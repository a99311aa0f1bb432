/*
 * Holds one subcategory's name, code, ISymbol tag and selection flag, each read and written
 * through a matching getter and setter; all fields but tag are also public.
 */
package com.brilaria.managesymbolandfield;

import fenroNix.Trading.Data.ISymbol;

public class SubCategory {
    public String subCategoryName = null;
    public String subCategoryCode = null;
    ISymbol tag;
    /**
     * False by default, so a new subcategory counts as unselected until setSelected(true) is
     * called.
     */
    public boolean selected = false;

    public ISymbol getTag() {
        return tag;
    }

    public void setTag(ISymbol tag) {
        this.tag = tag;
    }

    public SubCategory() {
        super();
    }

    public String getSubcategory_name() {
        return subCategoryName;
    }

    public void setSubcategory_name(String sub_category_name) {
        this.subCategoryName = sub_category_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSubCategoryCode() {
        return subCategoryCode;
    }

    public void setSubCategoryCode(String subCategoryCode) {
        this.subCategoryCode = subCategoryCode;
    }
}
