package com.lormelia.bioethicsethakul.network_retrofit;

import com.lormelia.bioethicsethakul.add_discussion.AddDiscussionRequestModel;
import com.lormelia.bioethicsethakul.add_discussion.responsemodels.AddDiscussionResponseModel;
import com.lormelia.bioethicsethakul.base.BaseResponseModel;
import com.lormelia.bioethicsethakul.changepassword.ChangePasswordRequestModel;
import com.lormelia.bioethicsethakul.discussion.responsemodels.CategoriesResponseModel;
import com.lormelia.bioethicsethakul.discussion.responsemodels.DiscussionsResponseModel;
import com.lormelia.bioethicsethakul.discussiondetail.CreateReplyRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.MakeFavoriteRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.MakeUnFavoriteRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.CreateReplyResponseModel;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.DiscussionRepliesResponseModel;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.FavUnFavResponseModel;
import com.lormelia.bioethicsethakul.favorites.responsemodels.FavoritesResponseModel;
import com.lormelia.bioethicsethakul.favorites.responsemodels.GetDiscussionByIdResponseModel;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.SubmitQuizRequestModel;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.responsemodels.GetQuizResponseModel;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.responsemodels.SubmitQuizResponseModel;
import com.lormelia.bioethicsethakul.learnmore_new.topic.responsemodels.TopicListResponseModel;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ArticlesListResponseModel;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.DocumentListResponseModel;
import com.lormelia.bioethicsethakul.login.responsemodels.LoginResponseModel;
import com.lormelia.bioethicsethakul.mastersearch.responsemodels.SearchResponseModel;
import com.lormelia.bioethicsethakul.register.RegisterRequestModel;
import com.lormelia.bioethicsethakul.register.responsemodel.CheckAnonymousNameResponseModel;
import com.lormelia.bioethicsethakul.register.responsemodel.UserTypeResponseModel;
import com.lormelia.bioethicsethakul.updateprofile.UpdateProfileRequestModel;
import com.lormelia.bioethicsethakul.user_quiz.responsemodels.GetUserQuizResponseModel;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.CreateReplyVideoRequestModel;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.VideoByID.VideoDetailResponseModel;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.VideoListCommentsResponseModel;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.VideoListResponseModel;
import com.lormelia.bioethicsethakul.writetous.WriteToUsRequestModel;
import com.lormelia.bioethicsethakul.writetous.responsemodels.WriteToUsResponseModel;
import com.google.gson.JsonElement;

import retrofit2.Call;

/**
 * Static entry point for every server request. Each public method builds a Retrofit call, a
 * methodName tag and the class its JSON body should be parsed into. Callers get only that tag and
 * an Object back, so listeners must cast to the class passed here.
 */
public class WebApiModel {
    private static Api api;

    /**
     * Creates the Api proxy on first use and reuses that one instance for all later calls.
     */
    private static Api getApi() {
        if (api == null) {
            api = RetroFit.getRetrofit().create(Api.class);
        }
        return api;
    }

    /**
     * requestCall method will be invoked during each network request.
     * It wraps the parsed response together with methodName into a CustomActivityResponse and passes it
     * to the UI listener; on failure it passes the exception to the UI listener.
     *
     * @return the listener that handles the http response
     */
    private static CustomHttpResponseListener requestCall(final String methodName, final Class clazz, final CustomActivityResponseListener uiListener) {
        // A new listener is built per request, so methodName, clazz and uiListener stay bound to
        // that one call.
        return new CustomHttpResponseListener() {
            @Override
            public void onResponse(CustomHttpResponse httpResponse) {
                CustomActivityResponse response = new CustomActivityResponse();
                // The listener's own onResponse runs inside this try. If it throws, the same
                // listener then gets onException, so one request can reach both callbacks.
                try {
                    // A body that does not match clazz throws here and is reported through
                    // onException, not onResponse.
                    Object parsedObject = RetrofitUtil.getObjectFromString(httpResponse.getResponseJSON(), clazz);
                    response.setMethodName(methodName);
                    response.setResponseObject(parsedObject);
                    uiListener.onResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    uiListener.onException(e);
                }
            }

            @Override
            public void onException(CustomHttpException exception) {
                // Transport and HTTP failures pass straight through without the methodName. A
                // listener shared by several requests cannot tell from this callback alone which
                // one failed.
                uiListener.onException(exception);
            }
        };
    }

    /**
     * Every public method goes through here, so all requests share the same parse-and-dispatch
     * path.
     */
    private static void asyncCall(Call<JsonElement> call, final String methodName, final Class clazz, final CustomActivityResponseListener uiListener) {

        CustomHttpResponseListener httpResponseListener = requestCall(methodName, clazz, uiListener);

        RetroFitNetworkRequest.asyncCall(call, httpResponseListener);
    }

    /**
     * Gets items.
     *
     * @param uiListener the listener
     */
    // An example of api call
    public static void getPostsData(CustomActivityResponseListener uiListener) {
        // Shares the "posts" tag and Post class with makePost, so a listener handling both cannot
        // tell their responses apart.
        asyncCall(getApi().getPosts("1"), APIConstants.GET_POSTS, Post.class, uiListener);
    }

    /**
     * Create post.
     *
     * @param uiListener the listener
     * @param post       the post
     */
    public static void makePost(CustomActivityResponseListener uiListener, Post post) {
        asyncCall(getApi().createPost(post), APIConstants.POST_POSTS, Post.class, uiListener);
    }

    /**
     * Register User.
     *
     * @param uiListener the listener
     * @param user       the request
     */
    public static void registerUser(CustomActivityResponseListener uiListener, RegisterRequestModel user) {
        // Registration is parsed into the login model, the same class used by loginUser. The
        // methodName is what separates the two.
        asyncCall(getApi().registerUser(user), APIConstants.REGISTER_USER, LoginResponseModel.class, uiListener);
    }

    /**
     * Forget Password.
     *
     * @param uiListener the listener
     * @param email      the email
     */
    public static void forgetPassword(CustomActivityResponseListener uiListener, String email) {
        // Forgot-password, change-password and update-profile responses all parse into
        // BaseResponseModel. Only their methodName values differ.
        asyncCall(getApi().forgetPassword(email), APIConstants.FORGET_PASSWORD, BaseResponseModel.class, uiListener);
    }

    /**
     * Login user.
     *
     * @param uiListener the listener
     * @param email      the email
     */
    public static void loginUser(CustomActivityResponseListener uiListener, String email, String password) {
        asyncCall(getApi().loginUser(email, password), APIConstants.LOGIN_USER, LoginResponseModel.class, uiListener);
    }

    /**
     * Change a password.
     *
     * @param uiListener the listener
     * @param post       the request
     */
    public static void changePassword(CustomActivityResponseListener uiListener, ChangePasswordRequestModel post) {
        asyncCall(getApi().changePassword(post), APIConstants.CHANGE_PASSWORD, BaseResponseModel.class, uiListener);
    }

    /**
     * Update profile.
     *
     * @param uiListener the listener
     * @param post       the request
     */
    public static void updateProfile(CustomActivityResponseListener uiListener, UpdateProfileRequestModel post) {
        asyncCall(getApi().updateProfile(post), APIConstants.UPDATE_PROFILE, BaseResponseModel.class, uiListener);
    }

    /**
     * Get Discussions.
     *
     * @param uiListener the listener
     */
    public static void getAllDiscussions(CustomActivityResponseListener uiListener) {
        // This overload and the paged one below send the same methodName and class. One handler
        // therefore serves both, whatever filters were used.
        asyncCall(getApi().getAllDiscussions(), APIConstants.GET_ALL_DISCUSSIONS, DiscussionsResponseModel.class, uiListener);
    }

    /**
     * Get user favorites.
     *
     * @param uiListener the listener
     */
    public static void getAllFavorites(CustomActivityResponseListener uiListener, String email, String rowLimit, String pageInfo) {
        // rowLimit and pageInfo are passed through as strings unchanged. Any paging numbers must
        // already be formatted by the caller.
        asyncCall(getApi().getAllFavorites(email, rowLimit, pageInfo), APIConstants.GET_ALL_FAVORITELIST, FavoritesResponseModel.class, uiListener);
    }

    /**
     * Get search results.
     *
     * @param uiListener the listener
     */
    public static void getSearchItems(CustomActivityResponseListener uiListener, String searchText, String rowLimit, String pageInfo) {
        // searchText is forwarded as given. Empty or null text reaches the Api call unchanged.
        asyncCall(getApi().getSearchItems(searchText, rowLimit, pageInfo), APIConstants.GET_ALL_SEARCHITEMS, SearchResponseModel.class, uiListener);
    }

    /**
     * Create WriteToUs
     *
     * @param uiListener the listener
     * @param user       the request
     */
    public static void createWriteToUs(CustomActivityResponseListener uiListener, WriteToUsRequestModel user) {
        asyncCall(getApi().createWriteToUs(user), APIConstants.CREATE_WRITE_TO_US, WriteToUsResponseModel.class, uiListener);
    }

    /**
     * Create Discussion
     *
     * @param uiListener the listener
     * @param user       the request
     */
    public static void createDiscussion(CustomActivityResponseListener uiListener, AddDiscussionRequestModel user) {
        asyncCall(getApi().addDiscussion(user), APIConstants.ADD_DISCUSSIONS, AddDiscussionResponseModel.class, uiListener);
    }

    public static void checkAnonymousName(CustomActivityResponseListener uiListener, String anonymousName) {
        asyncCall(getApi().checkAnonymousName(anonymousName), APIConstants.CHECK_ANONYMOUS_NAME, CheckAnonymousNameResponseModel.class, uiListener);
    }

    /**
     * Get Categories.
     *
     * @param uiListener the listener
     */
    public static void getAllCategories(CustomActivityResponseListener uiListener) {
        asyncCall(getApi().getAllCategories(), APIConstants.GET_ALL_CATEGORIES, CategoriesResponseModel.class, uiListener);
    }

    /**
     * Get All Discussions.
     *
     * @param uiListener the listener
     */
    public static void getAllDiscussions(CustomActivityResponseListener uiListener, String rowLimit, String pageInfo, String startDate, String endDate, String userID, String categoryID) {
        // startDate, endDate, userID and categoryID are forwarded as given. Their format is
        // whatever the caller supplies.
        asyncCall(getApi().getAllDiscussions(rowLimit, pageInfo, startDate, endDate, userID, categoryID), APIConstants.GET_ALL_DISCUSSIONS, DiscussionsResponseModel.class, uiListener);
    }

    /**
     * Get Replies Of Discussion.
     *
     * @param uiListener the listener
     */
    public static void getRepliesOfDiscussion(CustomActivityResponseListener uiListener, String discussionID) {
        asyncCall(getApi().getRepliesOfDiscussion(discussionID), APIConstants.GET_DISCUSSION_REPLIES, DiscussionRepliesResponseModel.class, uiListener);
    }

    /**
     * Create Reply of Discussion
     *
     * @param uiListener the listener
     * @param user       the request
     */
    public static void createReplyOfDiscussion(CustomActivityResponseListener uiListener, CreateReplyRequestModel user) {
        asyncCall(getApi().createReplyOnDiscussion(user), APIConstants.CREATE_REPLY_OF_DISCUSSION, CreateReplyResponseModel.class, uiListener);
    }

    /**
     * Make Favorite
     *
     * @param uiListener the listener
     * @param user       the request
     */
    public static void makeFavorite(CustomActivityResponseListener uiListener, MakeFavoriteRequestModel user) {
        // Adding and removing a favourite both parse into FavUnFavResponseModel. A listener must
        // check methodName to know which action finished.
        asyncCall(getApi().makeFavorite(user), APIConstants.MAKE_FAVORITE, FavUnFavResponseModel.class, uiListener);
    }

    /**
     * Make UnFavorite
     *
     * @param uiListener the listener
     * @param user       the request
     */
    public static void makeUnfavorite(CustomActivityResponseListener uiListener, MakeUnFavoriteRequestModel user) {
        // Same response class as makeFavorite above. Only the methodName differs.
        asyncCall(getApi().makeUnfavorite(user), APIConstants.MAKE_UNFAVORITE, FavUnFavResponseModel.class, uiListener);
    }

    /**
     * Get All userTypes.
     *
     * @param uiListener the listener
     */
    public static void getAllUserTypes(CustomActivityResponseListener uiListener) {
        asyncCall(getApi().getAllUserTypes(), APIConstants.GET_ALL_USER_TYPES, UserTypeResponseModel.class, uiListener);
    }

    /**
     * Get Discussion By Id.
     *
     * @param uiListener the listener
     */
    public static void getDiscussionById(CustomActivityResponseListener uiListener, String email, String discussionID) {
        asyncCall(getApi().getDiscussionById(email, discussionID), APIConstants.GET_DISCUSSION_BY_ID, GetDiscussionByIdResponseModel.class, uiListener);
    }

    /**
     * Get All Videos.
     *
     * @param uiListener the listener
     */
    public static void getAllVideos(CustomActivityResponseListener uiListener, String email, String rowLimit, String pageNo) {
        asyncCall(getApi().getAllVIDEOS(email, rowLimit, pageNo), APIConstants.GET_ALL_VIDEOSLIST, VideoListResponseModel.class, uiListener);
    }

    /**
     * Get Detail VIDEO BY ID.
     *
     * @param uiListener the listener
     */
    public static void GetVideoDetailByID(CustomActivityResponseListener uiListener, String email, String videoID) {
        asyncCall(getApi().getVideoDetailByID(email, videoID), APIConstants.GET_VIDEO_DETAIL_BY_ID, VideoDetailResponseModel.class, uiListener);
    }

    /**
     * Get All Comments of Video by ID.
     *
     * @param uiListener the listener
     */
    public static void getVideoComments(CustomActivityResponseListener uiListener, String videoID) {
        asyncCall(getApi().getVideoComments(videoID), APIConstants.GET_VIDEO_COMMITS, VideoListCommentsResponseModel.class, uiListener);
    }

    /**
     * CreateComment of Video.
     *
     * @param uiListener the listener
     */
    public static void createCommentsOfVideo(CustomActivityResponseListener uiListener, CreateReplyVideoRequestModel createReplyVideoRequestModel) {
        // Video comments reuse the discussion reply's CreateReplyResponseModel. The methodName is
        // what distinguishes this from createReplyOfDiscussion.
        asyncCall(getApi().createReplyOnVideo(createReplyVideoRequestModel), APIConstants.CREATE_COMMENT_OF_VIDEO, CreateReplyResponseModel.class, uiListener);
    }


    /**------Learn more - new ---------**/

    /**
     * Get All Topics.
     *
     * @param uiListener the listener
     */
    public static void getAllTopics(CustomActivityResponseListener uiListener) {
        asyncCall(getApi().getAllTopics(), APIConstants.GET_ALL_TOPICS, TopicListResponseModel.class, uiListener);
    }

    /**
     * Get All Documents.
     *
     * @param uiListener the listener
     */
    public static void getAllDocuments(CustomActivityResponseListener uiListener, String rowLimit, String pageInfo, String email) {
        // The argument order here is rowLimit, pageInfo, email. getAllFavorites takes email first,
        // so the two are easy to swap.
        asyncCall(getApi().getAllDocuments(rowLimit, pageInfo, email), APIConstants.GET_ALL_DOCUMENTS, DocumentListResponseModel.class, uiListener);
    }

    /**
     * Get Quiz.
     *
     * @param uiListener the listener
     */
    public static void getQuiz(CustomActivityResponseListener uiListener, String quizId) {
        asyncCall(getApi().getQuiz(quizId), APIConstants.GET_QUIZ_BY_NAME, GetQuizResponseModel.class, uiListener);
    }

    /**
     * SUBMIT QUIZ API.
     *
     * @param uiListener             the listener
     * @param submitQuizRequestModel submitQuizRequestModel
     */
    public static void submitQuiz(CustomActivityResponseListener uiListener, SubmitQuizRequestModel submitQuizRequestModel) {
        asyncCall(getApi().submitQuiz(submitQuizRequestModel), APIConstants.SUBMIT_QUIZ, SubmitQuizResponseModel.class, uiListener);
    }

    /**
     * Get All Articles.
     *
     * @param uiListener the listener
     */
    public static void getAllArticles(CustomActivityResponseListener uiListener, String rowLimit, String pageInfo, String email) {
        // Same argument order as getAllDocuments: rowLimit, pageInfo, email.
        asyncCall(getApi().getAllArticles(rowLimit, pageInfo, email), APIConstants.GET_ALL_ARTICLES, ArticlesListResponseModel.class, uiListener);
    }

    /**
     * Get Article By Id.
     *
     * @param uiListener the listener
     */
    public static void getArticleById(CustomActivityResponseListener uiListener, String email, String articleID) {
        // A single-article lookup is parsed into the list model used by getAllArticles. Code
        // reading the result should expect the list structure.
        asyncCall(getApi().getArticleById(email, articleID), APIConstants.GET_ARTICLE_BY_ID, ArticlesListResponseModel.class, uiListener);
    }

    /**
     * Get User Quiz Results.
     *
     * @param uiListener the listener
     * @param email      the email
     */
    public static void getUserQuizResults(CustomActivityResponseListener uiListener, String email) {
        // Only the email identifies whose results are fetched. No paging arguments are sent.
        asyncCall(getApi().getUserQuiz(email), APIConstants.GET_USER_QUIZ, GetUserQuizResponseModel.class, uiListener);
    }
}
