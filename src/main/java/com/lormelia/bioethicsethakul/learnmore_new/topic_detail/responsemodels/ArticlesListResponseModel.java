/*
 * Carries one page of articles as the server sends it: a status, a message, the paging cursor and
 * the list of entries. Every field is set and read only through its plain setter and getter, with
 * no checks, defaults or copying.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels;

import java.util.ArrayList;

/**
 * Reply to the article list and article-by-id requests. PageInfo is the cursor for the next page.
 */
public class ArticlesListResponseModel {

    private String Status;

    private String Message;

    private String PageInfo;

    /**
     * The getter hands back this same list object, so edits made through it change the model; it
     * stays null until set.
     */
    private ArrayList<ResponseOfGetAllArticleList> ResponseOfGetAllArticleList;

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

    public String getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(String PageInfo) {
        this.PageInfo = PageInfo;
    }

    public ArrayList<ResponseOfGetAllArticleList> getResponseOfGetAllArticleList() {
        return ResponseOfGetAllArticleList;
    }

    public void setResponseOfGetAllArticleList(ArrayList<ResponseOfGetAllArticleList> ResponseOfGetAllArticleList) {
        this.ResponseOfGetAllArticleList = ResponseOfGetAllArticleList;
    }
}
