/*
 * Holds a main category name and its list of subcategories; the underscore-named getters and
 * setters read and write the same public fields.
 */
package com.brilaria.managesymbolandfield;

import fenroNix.Trading.Data.ConsolidatedSymbolType;

import java.util.ArrayList;

public class Category {

	public String mainCategoryName=null;
	/**
	 * Starts as an empty list; the setter stores the caller's list reference, not a copy.
	 */
	public ArrayList<SubCategory> subCategoryArray=new ArrayList<SubCategory>();
	ConsolidatedSymbolType tag;

	public Category() {
		super();
	}

	public String getCategory_name() {
		return mainCategoryName;
	}

	public void setCategory_name(String category_name) {
		this.mainCategoryName = category_name;
	}

	public ArrayList<SubCategory> getSubcategory_array() {
		return subCategoryArray;
	}

	public void setSubcategory_array(ArrayList<SubCategory> subcategory_array) {
		this.subCategoryArray = subcategory_array;
	}

	

}
