/*
 * Binds one favourite entry (discussion, article, document or video) to a list row and handles two
 * kinds of tap. updateCell stores the model in mDataSource, fills the texts and type icon, and
 * wires the heart button. That button, after a confirmation, sends an unfavourite request and on
 * success removes the entry from the FavoritesFragment list shown in the content frame. Tapping
 * the row reads mDataSource back in onClick and, by favourite type, fetches the full item and
 * pushes a detail fragment, opens a document link, or first offers a pre-quiz dialog when a
 * pre-quiz id is set. updateCell must have run before a row tap, because onClick casts the stored
 * model.
 */
package com.lormelia.bioethicsethakul.favorites;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.discussiondetail.DiscussionDetailFragment;
import com.lormelia.bioethicsethakul.discussiondetail.MakeUnFavoriteRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.FavUnFavResponseModel;
import com.lormelia.bioethicsethakul.favorites.responsemodels.FavouritesDetail;
import com.lormelia.bioethicsethakul.favorites.responsemodels.GetDiscussionByIdResponseModel;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.article_detail.LearnMoreArticleDetailFragment;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.LearnMoreQuizFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ArticlesListResponseModel;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllArticleList;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllDocumentList;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponseListener;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.lormelia.bioethicsethakul.videosonair.VideoDetailFragment;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.LiveVideo;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.NormalVideo;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.VideoByID.ResponseOfGetVideoDetailByIDList;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.VideoByID.VideoDetailResponseModel;
import com.baselayer.cell.BaseCell;
import com.google.gson.Gson;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

public class FavoriteCell extends BaseCell implements View.OnClickListener {

    /**
     * These views are filled by FavoriteCell_ViewBinding. updateCell hides the description and
     * date views for article and document favourites and shows them again for the other types.
     */
    @BindView(R.id.tv_favorite_title)
    TextView tv_favorite_title;
    @BindView(R.id.tv_favorite_description)
    TextView tv_favorite_description;
    @BindView(R.id.tv_favorite_date_time)
    TextView tv_favorite_date_time;
    @BindView(R.id.ib_fav)
    ImageButton ib_fav;
    @BindView(R.id.iv_favoriteTypeImage)
    ImageView iv_favoriteTypeImage;

    /**
     * The cell is the row's own click listener, so taps on the row reach onClick(View), while the
     * heart button gets its own listener in updateCell.
     */
    public FavoriteCell(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object model) {
        // Kept in the shared field because onClick receives only the tapped view and reads the
        // model back from here.
        mDataSource = model;
        final FavouritesDetail data = (FavouritesDetail) mDataSource;
        tv_favorite_title.setText(data.getTitle());
        // Article rows get an empty description. getTypeOfFavourite() must be non-null, because
        // equals is called on it here and in every later type check.
        if (data.getTypeOfFavourite().equals(AppConstants.ARTICLE_TYPE_FAVORITE)) {
            tv_favorite_description.setText("");
        } else {
            tv_favorite_description.setText(data.getDescription());
        }
        // Date and time are joined with one space, e.g. "Mon" and "9am" give "Mon 9am". A null
        // part prints as the text null.
        tv_favorite_date_time.setText(data.getDate() + " " + data.getTime());
        // A new listener is set on every bind and captures this bind's data, so a reused row
        // always unfavourites the entry it currently shows.
        ib_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Nothing is sent until the user confirms. The No button has a null listener,
                // which only closes the dialog.
                new AlertDialog.Builder(getBaseActivity())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(R.string.warning)
                        .setMessage(R.string.unfavorite_warning)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                                    // The loader shown here is hidden again in both onResponse and
                                    // onException.
                                    UIUtils.showProgressLoader(getBaseActivity());
                                    // The request carries the signed-in user's email ID plus this
                                    // entry's type, ItemID and FavouriteID.
                                    MakeUnFavoriteRequestModel mModel = new MakeUnFavoriteRequestModel();
                                    mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                                    mModel.setTypeOfFavourite(data.getTypeOfFavourite());
                                    mModel.setItemID(data.getItemID());
                                    mModel.setFavouriteID(data.getFavouriteID());
                                    WebApiModel.makeUnfavorite(new CustomActivityResponseListener() {
                                        @Override
                                        public void onResponse(CustomActivityResponse object) {
                                            // Responses are dispatched on the method name, and
                                            // only MAKE_UNFAVORITE is acted on.
                                            switch (object.getMethodName()) {
                                                case APIConstants.MAKE_UNFAVORITE:
                                                    FavUnFavResponseModel model = (FavUnFavResponseModel) object.getResponseObject();
                                                    // Any status other than success leaves the row in place,
                                                    // hides the loader and shows no message.
                                                    if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                                                        // The favourites screen is found as the fragment
                                                        // currently in R.id.content_frame. Both casts
                                                        // require the host to be a HomeActivity and that
                                                        // fragment to be a FavoritesFragment.
                                                        FavoritesFragment favoritesFragment = (FavoritesFragment) ((HomeActivity) getBaseActivity()).getSupportFragmentManager()
                                                                .findFragmentById(R.id.content_frame);
                                                        // remove(Object) drops the first list element equal
                                                        // to data. notifyDataSetChanged then rebinds every
                                                        // visible row, so the removed entry disappears.
                                                        favoritesFragment.favoriteArray.remove(data);
                                                        favoritesFragment.favoriteAdapter.notifyDataSetChanged();
                                                        UIUtils.hideProgressLoader();
                                                    }
                                                    UIUtils.hideProgressLoader();
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void onException(Exception exception) {
                                            // Any failure reported by WebApiModel hides the loader
                                            // and shows the generic error toast. The same handling
                                            // is used for every request in this class.
                                            UIUtils.hideProgressLoader();
                                            UIUtils.showToastShort(getBaseActivity(), getBaseActivity().getString(R.string.error_occured));
                                        }
                                    }, mModel);
                                } else {
                                    // Without a connection no request is made, and the no-network
                                    // dialog is shown instead.
                                    UIUtils.showErrorDialog(getBaseActivity(), getBaseActivity().getString(R.string.internet_connection_error), getBaseActivity().getString(R.string.no_network_access));
                                }

                            }

                        })
                        .setNegativeButton(R.string.no, null)
                        .show();
            }
        });
        tv_favorite_description.setVisibility(View.VISIBLE);
        tv_favorite_date_time.setVisibility(View.VISIBLE);
        if (data.getTypeOfFavourite().equals(AppConstants.DISCUSSION_TYPE_FAVORITE)) {
            iv_favoriteTypeImage.setBackgroundResource(R.drawable.letstalkfav);
        } else if (data.getTypeOfFavourite().equals(AppConstants.ARTICLE_TYPE_FAVORITE)) {
            iv_favoriteTypeImage.setBackgroundResource(R.drawable.articlefav);
            tv_favorite_description.setVisibility(View.GONE);
            tv_favorite_date_time.setVisibility(View.GONE);
        } else if (data.getTypeOfFavourite().equals(AppConstants.DOCUMENT_TYPE_FAVORITE)) {
            iv_favoriteTypeImage.setBackgroundResource(R.drawable.docfav);
            tv_favorite_description.setVisibility(View.GONE);
            tv_favorite_date_time.setVisibility(View.GONE);
        } else if (data.getTypeOfFavourite().equals(AppConstants.VIDEO_TYPE_FAVORITE)) {
            iv_favoriteTypeImage.setBackgroundResource(R.drawable.videofav2);
        }
    }

    /**
     * The row opens according to its favourite type. A type equal to none of the four constants
     * makes a tap do nothing.
     */
    @Override
    public void onClick(View view) {
        // This is the model stored by the latest updateCell, so the tap acts on whatever entry the
        // row shows now.
        final FavouritesDetail data = (FavouritesDetail) mDataSource;
        if (data.getTypeOfFavourite().equals(AppConstants.DISCUSSION_TYPE_FAVORITE)) {

            if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                UIUtils.showProgressLoader(getBaseActivity());
                // The discussion is fetched with the signed-in user's UserID and the entry's
                // ItemID.
                WebApiModel.getDiscussionById(new CustomActivityResponseListener() {
                    @Override
                    public void onResponse(CustomActivityResponse object) {
                        switch (object.getMethodName()) {
                            case APIConstants.GET_DISCUSSION_BY_ID:

                                GetDiscussionByIdResponseModel model = (GetDiscussionByIdResponseModel) object.getResponseObject();
                                if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                                    DiscussionDetailFragment mFrag = new DiscussionDetailFragment();
                                    // The entry comes from the favourites list, so the favourite
                                    // flag is set to the string "True" before the detail fragment
                                    // reads it.
                                    model.getDiscussionDetails().setIsFavourite("True");
                                    Bundle b = new Bundle();
                                    b.putSerializable("discussion", model.getDiscussionDetails());
                                    // The "itemId" key receives the entry's FavouriteID, whereas
                                    // the request above was made with its ItemID.
                                    b.putString("itemId", data.getFavouriteID());
                                    mFrag.setArguments(b);
                                    ((HomeActivity) getBaseActivity()).switchContentWithStack(mFrag);
                                }
                                // On a non-success status no screen opens and no message is shown.
                                // The loader is hidden in both cases.
                                UIUtils.hideProgressLoader();
                                break;
                        }
                    }

                    @Override
                    public void onException(Exception exception) {
                        UIUtils.hideProgressLoader();
                        UIUtils.showToastShort(getBaseActivity(), getBaseActivity().getString(R.string.error_occured));
                    }
                }, UserManager.getInstance().getUserProfileJSON().getUserID(), data.getItemID());
            } else {
                UIUtils.showErrorDialog(getBaseActivity(), getBaseActivity().getString(R.string.internet_connection_error), getBaseActivity().getString(R.string.no_network_access));
            }

        } else if (data.getTypeOfFavourite().equals(AppConstants.ARTICLE_TYPE_FAVORITE)) {

            if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                UIUtils.showProgressLoader(getBaseActivity());
                // The article response reports its outcome through getStatus, not getStatusId as
                // the other responses here do.
                WebApiModel.getArticleById(new CustomActivityResponseListener() {
                    @Override
                    public void onResponse(CustomActivityResponse object) {
                        switch (object.getMethodName()) {

                            case APIConstants.GET_ARTICLE_BY_ID:
                                ArticlesListResponseModel model = (ArticlesListResponseModel) object.getResponseObject();
                                if (model.getStatus().equals(AppConstants.SUCCESS_STATUS)) {

                                    // The pre-quiz check uses the favourite entry's own PreQuizId.
                                    // If testEmpty flags it or it equals "-1", the article opens
                                    // directly; otherwise the quiz prompt comes first.
                                    if (ValidationUtils.testEmpty(data.getPreQuizId()) || data.getPreQuizId().equals("-1")) {
                                        LearnMoreArticleDetailFragment detailFragment = new LearnMoreArticleDetailFragment();
                                        Bundle b = new Bundle();
                                        // Only the first entry is used. A success status is taken
                                        // to mean that the list holds at least one article.
                                        b.putSerializable("article", model.getResponseOfGetAllArticleList().get(0));
                                        detailFragment.setArguments(b);
                                        ((HomeActivity) getBaseActivity()).switchContentWithStack(detailFragment);
                                    } else {
                                        // The dialog receives the fetched article, so the quiz it
                                        // starts uses the server's pre-quiz id and title, not the
                                        // favourite entry's.
                                        showQuizDialog(model.getResponseOfGetAllArticleList().get(0));
                                    }
                                } else {
                                    // For any status other than success, the server's message is shown
                                    // as the toast.
                                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                                }
                                // The loader is hidden after either outcome of the status check.
                                UIUtils.hideProgressLoader();
                                break;
                        }
                    }

                    @Override
                    public void onException(Exception exception) {
                        UIUtils.hideProgressLoader();
                        UIUtils.showToastShort(getBaseActivity(), getBaseActivity().getString(R.string.error_occured));
                    }
                }, UserManager.getInstance().getUserProfileJSON().getUserID(), data.getItemID());
            } else {
                UIUtils.showErrorDialog(getBaseActivity(), getBaseActivity().getString(R.string.internet_connection_error), getBaseActivity().getString(R.string.no_network_access));
            }

        } else if (data.getTypeOfFavourite().equals(AppConstants.DOCUMENT_TYPE_FAVORITE)) {
            // Documents are opened without a server call first. Only the favourite entry's ids and
            // PreQuizId decide what happens.
            if (ValidationUtils.testEmpty(data.getPreQuizId()) || data.getPreQuizId().equals("-1")) {
                // The ItemID is appended as the DocID query value, e.g. ItemID 42 gives a URL
                // ending in ?DocID=42.
                String url = "https://services.example/BioEthicMobApp.svc/json/LearningMaterial/GetDocumentByID?DocID=" + data.getItemID();
                // An ACTION_VIEW intent with a web URI lets the system choose a browser or another
                // app that handles the link.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getBaseActivity().startActivity(browserIntent);

            } else {
                showQuizDialogDocument(data);
            }
        } else if (data.getTypeOfFavourite().equals(AppConstants.VIDEO_TYPE_FAVORITE)) {
            if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                UIUtils.showProgressLoader(getBaseActivity());
                // The video detail is fetched with the signed-in user's UserID and the entry's
                // ItemID.
                WebApiModel.GetVideoDetailByID(new CustomActivityResponseListener() {
                    @Override
                    public void onResponse(CustomActivityResponse object) {
                        switch (object.getMethodName()) {
                            case APIConstants.GET_VIDEO_DETAIL_BY_ID:
                                VideoDetailResponseModel model = (VideoDetailResponseModel) object.getResponseObject();
                                if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                                    VideoDetailFragment mFrag = new VideoDetailFragment();
                                    Bundle b = new Bundle();
                                    // Only the first detail entry is read. A success status is
                                    // taken to mean that the list holds at least one entry.
                                    ResponseOfGetVideoDetailByIDList detailVideoModel = model.getResponseOfGetVideoDetailByIDList().get(0);
                                    // The detail fields are copied one by one into a NormalVideo,
                                    // and the id is taken from the favourite's ItemID instead of
                                    // the response. Fields not copied here stay at their defaults.
                                    NormalVideo aNormalVideo = new NormalVideo();
                                    aNormalVideo.setVideoID(data.getItemID());
                                    aNormalVideo.setHeadingOfVideo(detailVideoModel.getHeadingOfVideo());
                                    aNormalVideo.setDescription(detailVideoModel.getDescription());
                                    aNormalVideo.setIsFavourite(detailVideoModel.getIsFavourite());
                                    aNormalVideo.setThumbnail(detailVideoModel.getThumbnail());
                                    aNormalVideo.setUrl(detailVideoModel.getUrl());
                                    aNormalVideo.setCreatedOn(detailVideoModel.getCreatedOn());

                                    // The literal is compared first, so a null type goes to the
                                    // normal-video branch instead of throwing.
                                    if ("Live".equals(detailVideoModel.getType())) {
                                        // A live video is made by serialising the NormalVideo to
                                        // JSON and reading it back as LiveVideo. Gson matches
                                        // fields by JSON name, so only fields with the same names
                                        // carry over.
                                        b.putSerializable("live_video", new Gson().fromJson(new Gson().toJson(aNormalVideo), LiveVideo.class));
                                    } else {
                                        b.putSerializable("normal_video", aNormalVideo);
                                    }
                                    mFrag.setArguments(b);
                                    ((HomeActivity) getBaseActivity()).switchContentWithStack(mFrag);
                                } else {
                                    // For any status other than success, the server's message is
                                    // shown as the toast and no screen opens.
                                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                                }
                                UIUtils.hideProgressLoader();
                                break;
                        }
                    }

                    @Override
                    public void onException(Exception exception) {
                        UIUtils.hideProgressLoader();
                        UIUtils.showToastShort(getBaseActivity(), getBaseActivity().getString(R.string.error_occured));
                    }
                }, UserManager.getInstance().getUserProfileJSON().getUserID(), data.getItemID());
            } else {
                UIUtils.showErrorDialog(getBaseActivity(), getBaseActivity().getString(R.string.internet_connection_error), getBaseActivity().getString(R.string.no_network_access));
            }
        }
    }

    /**
     * Shows the pre-quiz prompt for an article with three choices. Cancel closes it, btn_reset
     * opens the article without the quiz, and btn_submit starts the pre-quiz.
     */
    private void showQuizDialog(final ResponseOfGetAllArticleList data) {
        final Dialog disclaimerDialog = new Dialog(getBaseActivity());
        disclaimerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The activity's visible frame sets the dialog width. The layout gets a minimum width of
        // 90% of that frame, e.g. a frame 1080 px wide gives (int)(1080 * 0.9f) = 972 px.
        Rect displayRectangle = new Rect();
        Window window = getBaseActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) getBaseActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_start_quiz, null);
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));

        disclaimerDialog.setContentView(layout);
        // The buttons are looked up only after setContentView, because the dialog's findViewById
        // searches its content view.
        Button btnSubmit = disclaimerDialog.findViewById(R.id.btn_submit);
        Button btnReset = disclaimerDialog.findViewById(R.id.btn_reset);
        Button btnCancel = disclaimerDialog.findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disclaimerDialog.dismiss();
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every button closes the dialog before switching screens, so no prompt stays over
                // the new fragment.
                disclaimerDialog.dismiss();
                LearnMoreArticleDetailFragment detailFragment = new LearnMoreArticleDetailFragment();
                Bundle b = new Bundle();
                b.putSerializable("article", data);
                detailFragment.setArguments(b);
                ((HomeActivity) getBaseActivity()).switchContentWithStack(detailFragment);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disclaimerDialog.dismiss();
                // The quiz fragment receives quiz type "pre", the article's pre-quiz id and ID,
                // the marker "Art", the article itself and its PreQuiz text as the title.
                LearnMoreQuizFragment mFrag = new LearnMoreQuizFragment();
                Bundle b = new Bundle();
                b.putString("quiztype", "pre");
                b.putString("quizId", data.getPreQuizId());
                b.putString("TypeDocOrArt", "Art");
                b.putString("DocOrArtID", data.getID());
                b.putSerializable("article", data);
                b.putString("quizTitle", data.getPreQuiz());
                mFrag.setArguments(b);
                ((HomeActivity) getBaseActivity()).switchContentWithStack(mFrag);
            }
        });
        disclaimerDialog.show();

    }

    /**
     * Shows the same three-choice prompt for a document. Here it is built from the favourite entry
     * alone, because documents are never fetched before opening.
     */
    private void showQuizDialogDocument(final FavouritesDetail data) {
        final Dialog disclaimerDialog = new Dialog(getBaseActivity());
        disclaimerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = getBaseActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) getBaseActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_start_quiz, null);
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));

        disclaimerDialog.setContentView(layout);
        Button btnSubmit = disclaimerDialog.findViewById(R.id.btn_submit);
        Button btnReset = disclaimerDialog.findViewById(R.id.btn_reset);
        Button btnCancel = disclaimerDialog.findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disclaimerDialog.dismiss();
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disclaimerDialog.dismiss();
                // btn_reset skips the quiz and opens the same document link used when no pre-quiz
                // is set.
                String url = "https://services.example/BioEthicMobApp.svc/json/LearningMaterial/GetDocumentByID?DocID=" + data.getItemID();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getBaseActivity().startActivity(browserIntent);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disclaimerDialog.dismiss();
                // The document model is assembled only from the entry's ItemID and its pre-quiz
                // and post-quiz ids, so any other document field stays unset.
                ResponseOfGetAllDocumentList mData = new ResponseOfGetAllDocumentList();
                mData.setDocID(data.getItemID());
                mData.setPreQuizId(data.getPreQuizId());
                mData.setPostQuizId(data.getPostQuizId());

                LearnMoreQuizFragment mFrag = new LearnMoreQuizFragment();
                Bundle b = new Bundle();
                b.putString("quiztype", "pre");
                b.putString("quizId", data.getPreQuizId());
                // The marker "Doc" and the ItemID tell the quiz screen which kind of item, and
                // which one, the quiz belongs to.
                b.putString("TypeDocOrArt", "Doc");
                b.putString("DocOrArtID", data.getItemID());
                b.putSerializable("document", mData);
                b.putString("quizTitle", data.getPreQuizId());
                mFrag.setArguments(b);
                ((HomeActivity) getBaseActivity()).switchContentWithStack(mFrag);
            }
        });
        disclaimerDialog.show();
    }


}
