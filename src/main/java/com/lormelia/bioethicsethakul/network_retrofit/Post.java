/*
 * Holds a post's user id, id, title and body; it declares no accessors.
 */
package com.lormelia.bioethicsethakul.network_retrofit;

/**
 * Body and reply of the example "posts" calls (getPostsData, makePost), which the app never makes.
 */
public class Post {

    private int userId;

    private int id;

    private String title;

    private String body;
}
