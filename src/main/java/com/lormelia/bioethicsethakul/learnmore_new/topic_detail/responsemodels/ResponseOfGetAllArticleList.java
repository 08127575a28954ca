/*
 * Holds one article entry from the all-articles list response as string properties with getters
 * and setters. The topic detail screen keeps an entry only when its topic id is empty or equals
 * the topic being shown.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels;

import java.io.Serializable;

/**
 * Being Serializable lets an entry go through Java serialization, for example as a Bundle or
 * Intent extra.
 */
public class ResponseOfGetAllArticleList implements Serializable {
    private String FavouriteID;

    /**
     * Compared as text with the screen's topic id; when it is empty, the article shows under every
     * topic.
     */
    private String TopicId;

    private String PreQuizId;

    /**
     * PreQuiz and PostQuiz are kept as strings beside their matching id fields.
     */
    private String PreQuiz;

    private String ArticleBody;

    private String TitleOfArticle;

    private String ID;

    private String PostQuiz;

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

    public String getPreQuiz() {
        return PreQuiz;
    }

    public void setPreQuiz(String PreQuiz) {
        this.PreQuiz = PreQuiz;
    }

    public String getArticleBody() {
        return ArticleBody;
    }

    public void setArticleBody(String ArticleBody) {
        this.ArticleBody = ArticleBody;
    }

    public String getTitleOfArticle() {
        return TitleOfArticle;
    }

    public void setTitleOfArticle(String TitleOfArticle) {
        this.TitleOfArticle = TitleOfArticle;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPostQuiz() {
        return PostQuiz;
    }

    public void setPostQuiz(String PostQuiz) {
        this.PostQuiz = PostQuiz;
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
        return "ClassPojo [TopicId = " + TopicId + ", PreQuizId = " + PreQuizId + ", PreQuiz = " + PreQuiz + ", ArticleBody = " + ArticleBody + ", TitleOfArticle = " + TitleOfArticle + ", ID = " + ID + ", PostQuiz = " + PostQuiz + ", TopicName = " + TopicName + ", IsFavourite = " + IsFavourite + ", PostQuizId = " + PostQuizId + "]";
    }
}
