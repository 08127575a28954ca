/*
 * Shows one learning article: its title and HTML body go into text views, and a toolbar star both
 * shows and toggles whether it is a favourite. initObjects reads the article from the fragment
 * arguments, and initListenerOrAdapter then draws it, so it needs that object already in place.
 * Star clicks send a favourite or unfavourite request built from the article and the current
 * user's email, and onResponse flips the article's string flag and icon when the reply reports
 * success. The same article object is kept in memory and changed in place. showPostQuizDialog can
 * later hand it to the quiz screen, or clear its post-quiz id, which hasPostQuiz checks.
 */
package com.lormelia.bioethicsethakul.learnmore_new.article_detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.discussiondetail.MakeFavoriteRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.MakeUnFavoriteRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.FavUnFavResponseModel;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.LearnMoreQuizFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllArticleList;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

public class LearnMoreArticleDetailFragment extends BaseEthakulFragment {

    /**
     * The article passed under "article". Its isFavourite, favouriteID and postQuizId fields are
     * changed in place as the user acts, and the same instance is forwarded to the quiz fragment.
     */
    ResponseOfGetAllArticleList articles;
    /**
     * This favourite id comes from the arguments, and the unfavourite request uses it when the
     * article carries no favouriteID of its own.
     */
    String itemId = "";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_article_title)
    TextView tv_article_title;
    @BindView(R.id.tv_article_detail_text)
    TextView tv_article_detail_text;

    /**
     * This is the toolbar's favourite button, fetched from the base class rather than bound from
     * this layout, so this screen makes it visible and sets its icon and listener itself.
     */
    ImageButton ib_fav;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_learnmore_article_detail);
        return mView;

    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.lbl_articles));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        showFilterButton(false);
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        ib_fav=getIbToolbarFav();
        ib_fav.setVisibility(View.VISIBLE);
    }


    @Override
    public void initObjects() {
        super.initObjects();
        // The arguments must contain an article under "article", because initListenerOrAdapter
        // dereferences it without further checks.
        articles = (ResponseOfGetAllArticleList) getArguments().getSerializable("article");
        // Bundle.getString returns null for an absent key rather than throwing, so itemId can be
        // null after this. The catch only covers an exception raised while reading the arguments.
        try{
            itemId = getArguments().getString("itemId");
        }catch (Exception e){
            itemId = "";
        }
    }
    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

    }
    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        tv_article_title.setText(articles.getTitleOfArticle());

        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N), so
        // older devices use the single-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            tv_article_detail_text.setText(Html.fromHtml(articles.getArticleBody(),Html.FROM_HTML_MODE_COMPACT));
        }else{
            tv_article_detail_text.setText(Html.fromHtml(articles.getArticleBody()));
        }

        // The favourite state is a string. Null, "False" or "-1" count as not favourite and show
        // the outline star; any other value, such as "True", shows the filled star.
        if(articles.getIsFavourite()==null
                || articles.getIsFavourite().equals("False")
                || articles.getIsFavourite().equals("-1")){
            ib_fav.setImageResource(R.drawable.favstar);
        }else{

            ib_fav.setImageResource(R.drawable.ic_fav);
        }



        ib_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same test is run again at click time, so it sees the flag as updated by
                // earlier replies in onResponse.
                if(articles.getIsFavourite()==null
                        || articles.getIsFavourite().equals("False")
                        || articles.getIsFavourite().equals("-1")){
                    // When offline, an error dialog is shown, no loader appears and no request is
                    // sent.
                    if(NetworkUtil.isConnected(getBaseActivity(), false)){
                        UIUtils.showProgressLoader(getBaseActivity());
                        MakeFavoriteRequestModel mModel = new MakeFavoriteRequestModel();
                        mModel.setItemID(articles.getID());
                        mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                        mModel.setTypeOfFavourite(AppConstants.ARTICLE_TYPE_FAVORITE);
                        // This fragment is passed as the target, and onResponse handles the reply
                        // under MAKE_FAVORITE.
                        WebApiModel.makeFavorite(LearnMoreArticleDetailFragment.this,mModel);
                    }else {
                        UIUtils.showErrorDialog(getBaseActivity(),getString(R.string.internet_connection_error),getString(R.string.no_network_access));
                    }
                }else{
                    if(NetworkUtil.isConnected(getBaseActivity(), false)){
                        UIUtils.showProgressLoader(getBaseActivity());
                        MakeUnFavoriteRequestModel mModel = new MakeUnFavoriteRequestModel();
                        mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                        mModel.setTypeOfFavourite(AppConstants.ARTICLE_TYPE_FAVORITE);
                        mModel.setItemID(articles.getID());

                        // A successful favourite sets favouriteID to the server's id or to "" but
                        // never to null. So after favouriting in this screen, "" is sent rather
                        // than itemId whenever the server returned an empty id or "-1".
                        if (articles.getFavouriteID() != null) {
                            mModel.setFavouriteID(articles.getFavouriteID());
                        } else {
                            mModel.setFavouriteID(itemId);
                        }
                        WebApiModel.makeUnfavorite(LearnMoreArticleDetailFragment.this,mModel);
                    }else {
                        UIUtils.showErrorDialog(getBaseActivity(),getString(R.string.internet_connection_error),getString(R.string.no_network_access));
                    }
                }
            }
        });
    }
    @Override
    public void onResponse(CustomActivityResponse object) {
        // Replies are dispatched on the method-name string; any other name is ignored and leaves
        // the loader as it was.
        switch (object.getMethodName()) {
            case APIConstants.MAKE_FAVORITE:
                FavUnFavResponseModel model =(FavUnFavResponseModel)object.getResponseObject();
                // On success, the flag is set to "True" so the next click takes the unfavourite
                // branch.
                if(model.getStatusId().equals(AppConstants.SUCCESS_STATUS)){
                    UIUtils.hideProgressLoader();
                    articles.setIsFavourite("True");
                    // Only a real id is kept. For example, "57" is stored, while "" or "-1" are
                    // replaced by "" so that no placeholder id is sent later.
                    if (!ValidationUtils.testEmpty(model.getFavouriteID())
                            && !model.getFavouriteID().equals("-1")) {
                        articles.setFavouriteID(model.getFavouriteID());
                    }else{
                        articles.setFavouriteID("");
                    }
                    ib_fav.setImageResource(R.drawable.ic_fav);
                }else {
                    // On failure, the article state and icon stay unchanged and the server's
                    // message is shown.
                    UIUtils.showToastShort(getBaseActivity(),model.getMessage());
                }
                // The loader is hidden on both branches; the success branch has already hidden it,
                // so this repeats that call.
                UIUtils.hideProgressLoader();
                break;
            case APIConstants.MAKE_UNFAVORITE:
                FavUnFavResponseModel unFavModel =(FavUnFavResponseModel)object.getResponseObject();
                if(unFavModel.getStatusId().equals(AppConstants.SUCCESS_STATUS)){
                    UIUtils.hideProgressLoader();
                    // Both the flag and the stored favouriteID are reset, so a later unfavourite
                    // cannot reuse the id of the removed favourite.
                    articles.setIsFavourite("False");
                    articles.setFavouriteID("");
                    ib_fav.setImageResource(R.drawable.favstar);
                }else {
                    UIUtils.showToastShort(getBaseActivity(),unFavModel.getMessage());
                }
                UIUtils.hideProgressLoader();
                break;
            default:
                break;
        }
    }
    @Override
    public void onException(Exception exception) {
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(),getString(R.string.error_occured));
    }
    /**
     * Returns true only for a non-empty id other than "-1". For example, "12" gives true, while ""
     * or "-1" give false. The reset button clears the id, so this returns false after that.
     */
    public boolean hasPostQuiz(){
        return !ValidationUtils.testEmpty(articles.getPostQuizId()) && !articles.getPostQuizId().equals("-1");
    }
    /**
     * Builds an untitled post-quiz prompt whose minimum width is 90% of the activity's visible
     * frame. For a 1080-pixel frame, that is (int)(1080 × 0.9) = 972 pixels.
     */
    public void showPostQuizDialog(){
        final Dialog disclaimerDialog = new Dialog(getBaseActivity());
        disclaimerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = getBaseActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) getBaseActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_post_quiz, null);
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        disclaimerDialog.setContentView(layout);
        Button btnSubmit = disclaimerDialog.findViewById(R.id.btn_submit);
        Button btnReset = disclaimerDialog.findViewById(R.id.btn_reset);
        // Declining closes the dialog, clears the post-quiz id so hasPostQuiz no longer offers the
        // quiz, and then goes back as a back press would.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disclaimerDialog.dismiss();
                articles.setPostQuizId("");
                getBaseActivity().onBackPressed();
            }
        });
        // Accepting opens the quiz fragment with the "post" type, the quiz id, "Art" with the
        // article's ID, the quiz title and the article object itself. HomeActivity's
        // switchContentWithOutStack then swaps it in.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disclaimerDialog.dismiss();
                LearnMoreQuizFragment mFrag = new LearnMoreQuizFragment();
                Bundle b = new Bundle();
                b.putString("quiztype", "post");
                b.putString("quizId", articles.getPostQuizId());
                b.putString("TypeDocOrArt", "Art");
                b.putString("DocOrArtID", articles.getID());
                b.putSerializable("article", articles);
                b.putString("quizTitle", articles.getPostQuiz());
                mFrag.setArguments(b);
                ((HomeActivity) getBaseActivity()).switchContentWithOutStack(mFrag);
            }
        });
        disclaimerDialog.show();
    }
}
