/*
 * Carries one page of documents as the server sends it: a status, a message, the paging cursor and
 * the list of entries. Every field is set and read only through its plain setter and getter, with
 * no checks, defaults or copying.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels;

import java.util.ArrayList;

/**
 * Reply to the document list request. PageInfo is the cursor for the next page.
 */
public class DocumentListResponseModel {

    private String Status;

    private String Message;

    private String PageInfo;

    /**
     * The getter hands back this same list object, so edits made through it change the model; it
     * stays null until set.
     */
    private ArrayList<ResponseOfGetAllDocumentList> ResponseOfGetAllDocumentList;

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

    public ArrayList<ResponseOfGetAllDocumentList> getResponseOfGetAllDocumentList() {
        return ResponseOfGetAllDocumentList;
    }

    public void setResponseOfGetAllDocumentList(ArrayList<ResponseOfGetAllDocumentList> ResponseOfGetAllDocumentList) {
        this.ResponseOfGetAllDocumentList = ResponseOfGetAllDocumentList;
    }
}
