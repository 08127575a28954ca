/*
 * Central list of the service base address, the relative endpoint paths and the default network
 * timeouts. Api builds each request path from these constants, and RetroFit resolves those paths
 * against BASE_URL.
 */
package com.lormelia.bioethicsethakul.network_retrofit;

public class APIConstants {

    /**
     * GET_POSTS and POST_POSTS share the same path; Api tells them apart only by HTTP method, and
     * getPosts adds an id segment.
     */
    public final static String GET_POSTS = "posts";
    public final static String POST_POSTS = "posts";

    /**
     * The JVM system property "bioethics.base_url" overrides the built-in address when set. The
     * value is read once, when the class loads. Retrofit resolves the relative endpoint paths
     * against this base, so the base must end with a slash and the paths below must not start with
     * one.
     */
    public final static  String BASE_URL =System.getProperty("bioethics.base_url", "https://bioethicservices.aku.edu/BioEthicMobApp.svc/json/");

    /**
     * All three timeouts are in milliseconds. RetroFit.getClient uses them whenever a caller
     * passes 0 for the matching timeout.
     */
    public final static int DEFAULT_CONNECT_TIMEOUT = 60000;
    public final static int DEFAULT_READ_TIMEOUT = 60000;
    public final static int DEFAULT_WRITE_TIMEOUT = 60000;

    //USERS API
    public final static String LOGIN_USER = "Users/LoginUser";
    public final static String REGISTER_USER = "Users/RegisterUser";
    public final static String GET_ALL_USER_TYPES = "Users/GetAllUserType";
    public final static String FORGET_PASSWORD = "Users/ForgetPassword";
    public final static String CHANGE_PASSWORD = "Users/ChangePassword";
    public final static String UPDATE_PROFILE = "Users/UpdateProfile";
    public final static String CHECK_ANONYMOUS_NAME = "Users/CheckAnnonymousName";

    //LEARNING MATRIAL API
    public final static String GET_ALL_ARTICLES = "LearningMaterial/GetAllArticle";
    public final static String GET_ALL_DOCUMENTS = "LearningMaterial/GetAllDocument";
    public final static String GET_ALL_TOPICS = "LearningMaterial/GetAllTopics";
    public final static String GET_ARTICLE_BY_ID = "LearningMaterial/GetArticleByID";
    public final static String GET_DOCUMENT_BY_ID = "LearningMaterial/GetDocumentByID";
    /**
     * Despite the constant's name, Api.getQuiz sends this request with a QuizID query parameter.
     */
    public final static String GET_QUIZ_BY_NAME = "LearningMaterial/GetQuiz";
    public final static String SUBMIT_QUIZ ="LearningMaterial/QuizResponse";
    public final static String GET_USER_QUIZ ="LearningMaterial/GetResultOfUser";


      // Discussion API
    public final static String GET_ALL_DISCUSSIONS = "DiscussionBoard/GetAllDiscussions";
    public final static String ADD_DISCUSSIONS = "DiscussionBoard/CreateNewDiscussion";
    public final static String GET_DISCUSSION_BY_ID = "DiscussionBoard/GetDiscussionByID";
    public final static String CREATE_REPLY_OF_DISCUSSION = "DiscussionBoard/ReplyOnDiscussion";
    public final static String GET_DISCUSSION_REPLIES = "DiscussionBoard/GetRepliesOfDiscussion";

    //VIDEOS API
    public final static String GET_ALL_VIDEOSLIST = "Videos/GetAllVideos";
    public final static String GET_VIDEO_DETAIL_BY_ID = "Videos/GetVideoDetailByID";
    public final static String CREATE_COMMENT_OF_VIDEO = "Videos/CommentOnVideo";
    public final static String  GET_VIDEO_COMMITS = "Videos/GetCommentsOfVideoByID";

    //WRITE TO US API
    public final static String CREATE_WRITE_TO_US = "WriteToUs/CreateFeedBack";

    //FAVORITES API
    public final static String MAKE_UNFAVORITE = "Favrourite/RemoveFromFavourite";
    public final static String MAKE_FAVORITE = "Favrourite/AddToFavourite";
    public final static String GET_ALL_FAVORITELIST = "Favrourite/GetAllFavrourites";


    //CATEGORIES API
    public final static String GET_ALL_CATEGORIES="Category/GetAllCategoriesList";

    //SEARCH API
    public final static String GET_ALL_SEARCHITEMS="Search/SearchFromAll";


}
