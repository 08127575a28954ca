/*
 * Carries the category-list reply: a status, a message and an ArrayList of CategoryList entries.
 * The getter returns the stored list itself, so a caller that changes that list changes this
 * model's list.
 */
package com.lormelia.bioethicsethakul.discussion.responsemodels;

import java.util.ArrayList;

/**
 * Reply to the category list request.
 */
public class CategoriesResponseModel {

    private String Status;

    private String Message;

    private ArrayList<CategoryList> CategoryList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ArrayList<CategoryList> getCategoryList() {
        return CategoryList;
    }

    public void setCategoryList(ArrayList<CategoryList> CategoryList) {
        this.CategoryList = CategoryList;
    }
}
