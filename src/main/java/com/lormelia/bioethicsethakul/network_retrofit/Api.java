/*
 * Retrofit service definition that maps each backend endpoint to a method. The HTTP verb and path
 * come from APIConstants. GET arguments go out as query parameters, and POST request models are
 * sent as the JSON body through the Gson converter that RetroFit installs. Every method returns an
 * unparsed Call<JsonElement>. Callers usually pass that Call to RetroFitNetworkRequest.asyncCall
 * and turn the body text into model objects with RetrofitUtil.
 */
package com.lormelia.bioethicsethakul.network_retrofit;

import com.lormelia.bioethicsethakul.add_discussion.AddDiscussionRequestModel;
import com.lormelia.bioethicsethakul.changepassword.ChangePasswordRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.CreateReplyRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.MakeFavoriteRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.MakeUnFavoriteRequestModel;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.SubmitQuizRequestModel;
import com.lormelia.bioethicsethakul.register.RegisterRequestModel;
import com.lormelia.bioethicsethakul.updateprofile.UpdateProfileRequestModel;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.CreateReplyVideoRequestModel;
import com.lormelia.bioethicsethakul.writetous.WriteToUsRequestModel;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Implementations are generated by Retrofit, for example RetroFit.getRetrofit().create(Api.class).
 * No class in this code implements the interface by hand.
 */
public interface Api {

    /**
     * The id argument replaces the {id} segment, so getPosts("5") requests posts/5 relative to the
     * base URL.
     */
    @GET(APIConstants.GET_POSTS + "/{id}")
    Call<JsonElement> getPosts(@Path("id") String id);

    @POST(APIConstants.POST_POSTS)
    Call<JsonElement> createPost(@Body Post post);



    //USERS API
    @GET(APIConstants.LOGIN_USER)
    Call<JsonElement> loginUser(@Query("EmailID")String emailID, @Query("Password")String password);

    /**
     * Gson serializes the request model's fields into the JSON body. Field names or serialization
     * annotations on the model decide the keys the server receives.
     */
    @POST(APIConstants.REGISTER_USER)
    Call<JsonElement> registerUser(@Body RegisterRequestModel registerRequestModel);

    @GET(APIConstants.GET_ALL_USER_TYPES)
    Call<JsonElement> getAllUserTypes();

    @GET(APIConstants.FORGET_PASSWORD)
    Call<JsonElement> forgetPassword(@Query("EmailID")String emailID);

    @POST(APIConstants.CHANGE_PASSWORD)
    Call<JsonElement> changePassword(@Body ChangePasswordRequestModel changePasswordRequestModel);

    @POST(APIConstants.UPDATE_PROFILE)
    Call<JsonElement> updateProfile(@Body UpdateProfileRequestModel updateProfileRequestModel);


    @GET(APIConstants.CHECK_ANONYMOUS_NAME)
    Call<JsonElement> checkAnonymousName(@Query("Name")String fullName);

    //LEARNING MATRIAL API
    @GET(APIConstants.GET_ALL_ARTICLES)
    Call<JsonElement> getAllArticles(@Query("RowLimit") String rowLimit, @Query("PageInfo") String pageInfo, @Query("EmailID")
            String emailID);

    /**
     * Both identifiers travel as strings in the query, for example ?EmailID=...&ID=12.
     */
    @GET(APIConstants.GET_ARTICLE_BY_ID)
    Call<JsonElement> getArticleById(@Query("EmailID")String emailID, @Query("ID")String iD);

    /**
     * The quiz is requested by its ID, not by a name.
     */
    @GET(APIConstants.GET_QUIZ_BY_NAME)
    Call<JsonElement> getQuiz(@Query("QuizID")String quizID);

    @POST(APIConstants.SUBMIT_QUIZ)
    Call<JsonElement> submitQuiz(@Body SubmitQuizRequestModel quizSubmitRequestModel);

    @GET(APIConstants.GET_USER_QUIZ)
    Call<JsonElement> getUserQuiz(@Query("EmailID")String emailID);

    /**
     * Paging values are passed as strings exactly as the server expects them. RowLimit sets the
     * page size and PageInfo selects which page to return.
     */
    @GET(APIConstants.GET_ALL_DOCUMENTS)
    Call<JsonElement> getAllDocuments(@Query("RowLimit") String rowLimit, @Query("PageInfo") String pageInfo, @Query("EmailID")
            String emailID);

    @GET(APIConstants.GET_ALL_TOPICS)
    Call<JsonElement> getAllTopics();

    //DISCUSSION API
    @GET(APIConstants.GET_ALL_DISCUSSIONS)
    Call<JsonElement> getAllDiscussions();

    @GET(APIConstants.GET_ALL_DISCUSSIONS)
    Call<JsonElement> getAllDiscussions(@Query("PageSize") String pageSize, @Query("PageInfo") String pageInfo, @Query("StartDate")String startDate , @Query("EndDate")String endDate,@Query("EmailID") String emailID,@Query("CategoryID") String categoryId);




    @POST(APIConstants.ADD_DISCUSSIONS)
    Call<JsonElement> addDiscussion(@Body AddDiscussionRequestModel addDiscussionRequestModel);


    /**
     * EmailID is sent together with the discussion ID, which lets the server return data tied to
     * that user.
     */
    @GET(APIConstants.GET_DISCUSSION_BY_ID)
    Call<JsonElement> getDiscussionById(@Query("EmailID")String emailID, @Query("DiscussionID")String discussionID);

    /**
     * Replies are fetched separately from the discussion itself, so a detail screen needs both
     * this call and getDiscussionById.
     */
    @GET(APIConstants.GET_DISCUSSION_REPLIES)
    Call<JsonElement> getRepliesOfDiscussion(@Query("DiscussionID") String discussionId);

    /**
     * After this POST succeeds, the new reply appears only when getRepliesOfDiscussion is called
     * again.
     */
    @POST(APIConstants.CREATE_REPLY_OF_DISCUSSION)
    Call<JsonElement> createReplyOnDiscussion(@Body CreateReplyRequestModel createReplyRequestModel);

    //VIDEOS

    @GET(APIConstants.GET_ALL_VIDEOSLIST)
    Call<JsonElement> getAllVIDEOS(@Query("EmailID") String emailID, @Query("PageSize") String pageSize,@Query("PageInfo") String pageInfo);

    /**
     * This call returns the video's details; its comments come from getVideoComments.
     */
    @GET(APIConstants.GET_VIDEO_DETAIL_BY_ID)
    Call<JsonElement> getVideoDetailByID(@Query("EmailID") String emailID,@Query("VideoID") String videoId);

    /**
     * Although the method is named createReplyOnVideo, it posts to the video comment endpoint.
     */
    @POST(APIConstants.CREATE_COMMENT_OF_VIDEO)
    Call<JsonElement> createReplyOnVideo(@Body CreateReplyVideoRequestModel createReplyVideoRequestModel);




    /**
     * The constant GET_VIDEO_COMMITS points to the endpoint that returns comments for one video
     * ID.
     */
    @GET(APIConstants.GET_VIDEO_COMMITS)
    Call<JsonElement> getVideoComments(@Query("VideoID")String VideoID);


    //WriteToUs
    @POST(APIConstants.CREATE_WRITE_TO_US)
    Call<JsonElement> createWriteToUs(@Body WriteToUsRequestModel writeToUsRequestModels);

 //MyFavourites

    @POST(APIConstants.MAKE_UNFAVORITE)
    Call<JsonElement> makeUnfavorite(@Body MakeUnFavoriteRequestModel makeUnFavoriteRequestModel);

    /**
     * makeFavorite and makeUnfavorite are separate POSTs, each with its own request model, rather
     * than one toggle request.
     */
    @POST(APIConstants.MAKE_FAVORITE)
    Call<JsonElement> makeFavorite(@Body MakeFavoriteRequestModel makeFavoriteRequestModel);

    /**
     * The parameter order here is EmailID, PageSize, PageInfo, which differs from the article and
     * document methods.
     */
    @GET(APIConstants.GET_ALL_FAVORITELIST)
    Call<JsonElement> getAllFavorites(@Query("EmailID")String emailID, @Query("PageSize")String pageSize, @Query("PageInfo")String pageInfo);



    //CATEGORIES API
    @GET(APIConstants.GET_ALL_CATEGORIES)
    Call<JsonElement> getAllCategories();




  //SEARCH API
    @GET(APIConstants.GET_ALL_SEARCHITEMS)
    Call<JsonElement> getSearchItems(@Query("SearchQuery") String text, @Query("RowLimit") String rowLimit,@Query("PageInfo") String pageInfo);

}
