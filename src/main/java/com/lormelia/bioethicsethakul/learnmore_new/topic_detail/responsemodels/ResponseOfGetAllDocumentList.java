/*
 * Holds one document entry from the all-documents list response as string properties with getters
 * and setters. The topic detail screen keeps an entry only when its topic id is empty or equals
 * the topic being shown.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels;

import java.io.Serializable;

/**
 * Being Serializable lets an entry go through Java serialization, for example as a Bundle or
 * Intent extra.
 */
public class ResponseOfGetAllDocumentList implements Serializable {
    private String FavouriteID;
    /**
     * Compared as text with the screen's topic id; when it is empty, the document shows under
     * every topic.
     */
    private String TopicId;

    private String PreQuizId;

    private String DocID;

    /**
     * Each quiz has a name field here, beside its id field.
     */
    private String PostQuizName;

    private String PreQuizName;

    private String TitleOfDoc;

    private String TopicName;

    /**
     * Kept as text rather than a boolean.
     */
    private String IsFavourite;

    private String PostQuizId;

    public String getFavouriteID() {
        return FavouriteID;
    }

    /**
     * Assigns through the bare field name; the lowercase parameter name differs from FavouriteID,
     * so nothing shadows the field.
     */
    public void setFavouriteID(String favouriteID) {
        FavouriteID = favouriteID;
    }

    public String getTopicId() {
        return TopicId;
    }

    public void setTopicId(String TopicId) {
        this.TopicId = TopicId;
    }

    public String getPreQuizId() {
        return PreQuizId;
    }

    public void setPreQuizId(String PreQuizId) {
        this.PreQuizId = PreQuizId;
    }

    public String getDocID() {
        return DocID;
    }

    public void setDocID(String DocID) {
        this.DocID = DocID;
    }

    public String getPostQuizName() {
        return PostQuizName;
    }

    public void setPostQuizName(String PostQuizName) {
        this.PostQuizName = PostQuizName;
    }

    public String getPreQuizName() {
        return PreQuizName;
    }

    public void setPreQuizName(String PreQuizName) {
        this.PreQuizName = PreQuizName;
    }

    public String getTitleOfDoc() {
        return TitleOfDoc;
    }

    public void setTitleOfDoc(String TitleOfDoc) {
        this.TitleOfDoc = TitleOfDoc;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String TopicName) {
        this.TopicName = TopicName;
    }

    public String getIsFavourite() {
        return IsFavourite;
    }

    public void setIsFavourite(String IsFavourite) {
        this.IsFavourite = IsFavourite;
    }

    public String getPostQuizId() {
        return PostQuizId;
    }

    public void setPostQuizId(String PostQuizId) {
        this.PostQuizId = PostQuizId;
    }

    /**
     * Lists every field except FavouriteID.
     */
    @Override
    public String toString() {
        return "ClassPojo [TopicId = " + TopicId + ", PreQuizId = " + PreQuizId + ", DocID = " + DocID + ", PostQuizName = " + PostQuizName + ", PreQuizName = " + PreQuizName + ", TitleOfDoc = " + TitleOfDoc + ", TopicName = " + TopicName + ", IsFavourite = " + IsFavourite + ", PostQuizId = " + PostQuizId + "]";
    }
}
