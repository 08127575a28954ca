/*
 * Shows one article row with its title, body text and a star that adds or removes the article as
 * the user's favourite on the server. updateCell stores the model in mDataSource, fills the views
 * and installs a star listener. That listener sends a favorite or unfavorite request for the
 * current user, and on a success reply it updates both the model's flag and the icon. Tapping the
 * row reads mDataSource again: an article with a pre-quiz opens a dialog leading either to the
 * quiz or straight to the article, and one without goes directly to the article detail screen.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic_detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.discussiondetail.MakeFavoriteRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.MakeUnFavoriteRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.FavUnFavResponseModel;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.article_detail.LearnMoreArticleDetailFragment;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.LearnMoreQuizFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllArticleList;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponseListener;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.baselayer.cell.BaseCell;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

public class LearnMoreArticleCell extends BaseCell implements View.OnClickListener{

    /**
     * LearnMoreArticleCell_ViewBinding assigns these three views from the row layout, so they stay
     * package-visible and cannot be final.
     */
    @BindView(R.id.tv_article_title)
    TextView tv_article_title;

    @BindView(R.id.tv_article_description)
    TextView tv_article_description;

    @BindView(R.id.ib_fav)
    ImageButton ib_fav;

    /**
     * The row is registered as its own click target once, here; each later tap acts on whatever
     * model the most recent updateCell stored.
     */
    public LearnMoreArticleCell(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object model) {
        // mDataSource is set first because the row click handler does not receive the model and
        // instead casts this field back to an article.
        mDataSource = model;

        // Any model that is not a ResponseOfGetAllArticleList makes this cast throw
        // ClassCastException, so this cell must only be bound to article items.
        final ResponseOfGetAllArticleList data = (ResponseOfGetAllArticleList)mDataSource;

        tv_article_title.setText(data.getTitleOfArticle());
        tv_article_description.setText(data.getArticleBody());

        // The favourite flag is a string: null, "False" and "-1" mean not a favourite, and any
        // other value, such as "True" or an empty string, shows the filled star.
        if(data.getIsFavourite() != null &&
                !data.getIsFavourite().equals("False") &&
                !data.getIsFavourite().equals("-1")){
            ib_fav.setImageResource(R.drawable.ic_fav);
        }
        else{
            ib_fav.setImageResource(R.drawable.favstar_black);
        }

        // A new listener replaces the one from the previous bind, so a recycled row never acts on
        // an earlier article; it captures data and reads the flag at tap time rather than looking
        // at the icon.
        ib_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For Internet Connection Check
                if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                    // The loader is shown before the request; the handled reply and the exception
                    // path below both hide it again.
                    UIUtils.showProgressLoader(getBaseActivity());
                    // Same test as the icon uses: a current favourite is removed and anything else
                    // is added, so the request matches what the star shows.
                    if(data.getIsFavourite() != null &&
                            !data.getIsFavourite().equals("False") &&
                            !data.getIsFavourite().equals("-1")){
                        //UnFavorite the Item
                        MakeUnFavoriteRequestModel mModel = new MakeUnFavoriteRequestModel();
                        // The removal request names the user by profile email, the item kind by
                        // ARTICLE_TYPE_FAVORITE and the article by its ID; no favourite ID is set
                        // for articles.
                        mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                        mModel.setTypeOfFavourite(AppConstants.ARTICLE_TYPE_FAVORITE);
                        mModel.setItemID(data.getID());

                        // The reply arrives on this listener; the switch acts only on
                        // MAKE_UNFAVORITE, so a reply tagged with any other method name is
                        // ignored.
                        WebApiModel.makeUnfavorite(new CustomActivityResponseListener() {
                            @Override
                            public void onResponse(CustomActivityResponse object) {

                                switch (object.getMethodName()) {
                                    case APIConstants.MAKE_UNFAVORITE: {
                                        FavUnFavResponseModel model = (FavUnFavResponseModel) object.getResponseObject();
                                        // Only a success status changes state: the flag becomes
                                        // "False", which the tap test reads as not favourite, so
                                        // the next tap sends a favorite request.
                                        if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                                            UIUtils.hideProgressLoader();
                                            data.setIsFavourite("False");
                                            ib_fav.setImageResource(R.drawable.favstar_black);
                                        } else {
                                            // On a failure status the server's message is shown
                                            // and the flag and icon stay as they were.
                                            UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                                        }
                                        UIUtils.hideProgressLoader();
                                        break;
                                    }
                                }

                            }

                            @Override
                            public void onException(Exception e) {
                                // Any exception from the call leaves the flag and icon untouched
                                // and shows the generic error text.
                                UIUtils.hideProgressLoader();
                                UIUtils.showToastShort(getBaseActivity(), getBaseActivity().getString(R.string.error_occured));
                            }
                        },mModel);
                    }
                    else {
                        // Adding a favourite sends the same user, type and article ID fields as
                        // removal.
                        MakeFavoriteRequestModel mModel = new MakeFavoriteRequestModel();
                        mModel.setItemID(data.getID());
                        mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                        mModel.setTypeOfFavourite(AppConstants.ARTICLE_TYPE_FAVORITE);

                        WebApiModel.makeFavorite(new CustomActivityResponseListener() {
                            @Override
                            public void onResponse(CustomActivityResponse object) {
                                switch (object.getMethodName()) {
                                    case APIConstants.MAKE_FAVORITE: {
                                        FavUnFavResponseModel model = (FavUnFavResponseModel) object.getResponseObject();
                                        if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                                            UIUtils.hideProgressLoader();
                                            // Storing "True" makes the next tap take the removal
                                            // branch.
                                            data.setIsFavourite("True");
                                            ib_fav.setImageResource(R.drawable.ic_fav);
                                        } else {
                                            UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                                        }
                                        UIUtils.hideProgressLoader();
                                        break;
                                    }
                                }

                            }

                            @Override
                            public void onException(Exception e) {
                                UIUtils.hideProgressLoader();
                                UIUtils.showToastShort(getBaseActivity(), getBaseActivity().getString(R.string.error_occured));
                            }
                        },mModel);
                    }

                } else {
                    // Without a connection nothing is sent and no loader is shown; an error dialog
                    // reports the missing network instead.
                    UIUtils.showErrorDialog(getBaseActivity(), getBaseActivity().getString(R.string.internet_connection_error), getBaseActivity().getString(R.string.no_network_access));
                }

            }
        });
    }


    @Override
    public void onClick(View v) {

        final ResponseOfGetAllArticleList data = (ResponseOfGetAllArticleList)mDataSource;

        // An article with a pre-quiz offers the quiz first
        if(!ValidationUtils.testEmpty(data.getPreQuizId()) && !data.getPreQuizId().equals("-1")){
            // A pre-quiz ID that is empty or "-1" counts as none; for example "12" opens the
            // dialog, while "-1" goes straight to the detail screen.
            showQuizDialog(data);
        }
        else{
            // The detail screen receives the whole article under the key "article"; the cast below
            // assumes the cell is hosted inside HomeActivity.
            LearnMoreArticleDetailFragment detailFragment = new LearnMoreArticleDetailFragment();
            Bundle b = new Bundle();
            b.putSerializable("article", (ResponseOfGetAllArticleList)mDataSource);
            detailFragment.setArguments(b);
            ((HomeActivity)getBaseActivity()).switchContentWithStack(detailFragment);
        }
    }

    /**
     * Builds a title-less dialog from dialog_start_quiz with three choices: cancel, go to the
     * article without the quiz, or start the pre-quiz.
     */
    private void showQuizDialog(final ResponseOfGetAllArticleList data){
        final Dialog disclaimerDialog = new Dialog(getBaseActivity());
        disclaimerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The host window's visible display frame sets the width: the layout's minimum width is 90
        // percent of it, so a 1080 px frame gives (int)(1080 × 0.9) = 972 px.
        Rect displayRectangle = new Rect();
        Window window = getBaseActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        LayoutInflater inflater = (LayoutInflater) getBaseActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_start_quiz, null);
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        disclaimerDialog.setContentView(layout);


        // These lookups come after setContentView, since before it the dialog has no layout to
        // search.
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
                // Each action dismisses the dialog before switching screens, so it does not remain
                // over the new content.
                disclaimerDialog.dismiss();

                // Opens the same detail screen, with the same "article" key, that a row tap opens
                // when there is no pre-quiz.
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

                // The quiz screen gets the kind "pre", the quiz ID and title, "Art" with the
                // article ID to name what the quiz belongs to, and the article itself under the
                // same "article" key the detail screen reads.
                LearnMoreQuizFragment mFrag = new LearnMoreQuizFragment();
                Bundle b = new Bundle();
                b.putString("quiztype","pre");
                b.putString("quizId", data.getPreQuizId());
                b.putString("TypeDocOrArt", "Art");
                b.putString("DocOrArtID", data.getID());
                b.putSerializable("article", data);
                b.putString("quizTitle", data.getPreQuiz());
                mFrag.setArguments(b);
                ((HomeActivity) getBaseActivity()).switchContentWithStack(mFrag);
            }
        });

        // The dialog stays open until one of its three buttons dismisses it or the user closes it.
        disclaimerDialog.show();
    }
}
