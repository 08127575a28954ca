/*
 * Shows one learning document: its title goes in a text view, and the body is opened by an
 * external viewer through a view intent that carries the document's id. initObjects reads the
 * document and an optional favourite id from the arguments, and the later init steps read the
 * document, so they need it already in place. A toolbar star toggles the favourite state: clicks
 * send favourite or unfavourite requests, and onResponse flips the document's string flag and icon
 * on success. showPostQuizDialog either forwards the document to the quiz screen or clears its
 * post-quiz id, which hasPostQuiz tests.
 */
package com.lormelia.bioethicsethakul.learnmore_new.document_detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllDocumentList;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

public class LearnMoreDocumentDetailFragment extends BaseEthakulFragment {
    /**
     * The document passed under "document". Its isFavourite and postQuizId fields are changed in
     * place, and the same instance is forwarded to the quiz fragment.
     */
    ResponseOfGetAllDocumentList document;
    /**
     * The favourite id from the arguments; it is the only favourite id the unfavourite request can
     * send.
     */
    String itemId = "";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_document_title)
    TextView tv_document_title;
    @BindView(R.id.tv_document_detail_text)
    TextView tv_document_detail_text;

    /**
     * This is the toolbar's favourite button from the base class, not bound from this layout; this
     * screen shows it and sets its icon and click handling.
     */
    ImageButton ib_fav;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_learnmore_document_detail);
        return mView;

    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.lbl_documents));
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
        // The arguments must hold a document under "document"; both initNetworkCalls and
        // initListenerOrAdapter dereference it.
        document = (ResponseOfGetAllDocumentList) getArguments().getSerializable("document");
        // An absent "itemId" key makes getString return null rather than throw, so itemId may be
        // null. The catch only handles an exception while reading the arguments.
        try{
            itemId = getArguments().getString("itemId");
        }catch (Exception e){
            itemId = "";
        }
    }
    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // The document itself is shown by an external viewer
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile-services.example/BioEthicMobApp.svc/json/LearningMaterial/GetDocumentByID?DocID="+document.getDocID()));
        getBaseActivity().startActivity(browserIntent);

    }
    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        tv_document_title.setText(document.getTitleOfDoc());
        // The body text view is left empty because the content is shown outside the app.
        tv_document_detail_text.setText("");

        ib_fav.setVisibility(View.VISIBLE);

        // Null, "False" or "-1" mean not favourite and show the outline star; any other value,
        // such as "True", shows the filled star.
        if(document.getIsFavourite()==null
                || document.getIsFavourite().equals("False")
                || document.getIsFavourite().equals("-1")){
            ib_fav.setImageResource(R.drawable.favstar);
        }else{

            ib_fav.setImageResource(R.drawable.ic_fav);
        }



        ib_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is tested again at click time, so it reflects changes made by earlier
                // replies in onResponse.
                if(document.getIsFavourite()==null
                        || document.getIsFavourite().equals("False")
                        || document.getIsFavourite().equals("-1")){
                    // When there is no connection, an error dialog is shown and no loader or
                    // request follows.
                    if(NetworkUtil.isConnected(getBaseActivity(), false)){
                        UIUtils.showProgressLoader(getBaseActivity());
                        MakeFavoriteRequestModel mModel = new MakeFavoriteRequestModel();
                        mModel.setItemID(document.getDocID());
                        mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                        mModel.setTypeOfFavourite(AppConstants.DOCUMENT_TYPE_FAVORITE);
                        // This fragment is the target, and onResponse handles the reply under
                        // MAKE_FAVORITE.
                        WebApiModel.makeFavorite(LearnMoreDocumentDetailFragment.this,mModel);
                    }else {
                        UIUtils.showErrorDialog(getBaseActivity(),getString(R.string.internet_connection_error),getString(R.string.no_network_access));
                    }
                }else{
                    if(NetworkUtil.isConnected(getBaseActivity(), false)){
                        UIUtils.showProgressLoader(getBaseActivity());
                        MakeUnFavoriteRequestModel mModel = new MakeUnFavoriteRequestModel();
                        mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                        mModel.setTypeOfFavourite(AppConstants.DOCUMENT_TYPE_FAVORITE);
                        mModel.setItemID(document.getDocID());


                        // The favourite id always comes from the arguments here, because a
                        // favourite reply stores no id on the document.
                        mModel.setFavouriteID(itemId);

                        WebApiModel.makeUnfavorite(LearnMoreDocumentDetailFragment.this,mModel);
                    }else {
                        UIUtils.showErrorDialog(getBaseActivity(),getString(R.string.internet_connection_error),getString(R.string.no_network_access));
                    }
                }
            }
        });
    }
    @Override
    public void onResponse(CustomActivityResponse object) {
        // Replies are dispatched on the method-name string; other names fall to the default case
        // and do nothing.
        switch (object.getMethodName()) {
            case APIConstants.MAKE_FAVORITE:
                FavUnFavResponseModel model =(FavUnFavResponseModel)object.getResponseObject();
                // On success, the flag becomes "True" so the next click sends an unfavourite
                // request.
                if(model.getStatusId().equals(AppConstants.SUCCESS_STATUS)){
                    UIUtils.hideProgressLoader();
                    document.setIsFavourite("True");
                    ib_fav.setImageResource(R.drawable.ic_fav);
                }else {
                    // On failure, the document's state and icon are kept and the server message is
                    // shown.
                    UIUtils.showToastShort(getBaseActivity(),model.getMessage());
                }
                // The loader is hidden after either branch; on success, this repeats the earlier
                // hide.
                UIUtils.hideProgressLoader();
                break;
            case APIConstants.MAKE_UNFAVORITE:
                FavUnFavResponseModel unFavModel =(FavUnFavResponseModel)object.getResponseObject();
                if(unFavModel.getStatusId().equals(AppConstants.SUCCESS_STATUS)){
                    UIUtils.hideProgressLoader();
                    // Setting "False" sends the next click down the favourite branch again.
                    document.setIsFavourite("False");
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
     * Returns true only when the post-quiz id is neither empty nor "-1". For example, "8" gives
     * true, while "-1" gives false. The reset button empties it, so this returns false afterwards.
     */
    public boolean hasPostQuiz(){
        return !ValidationUtils.testEmpty(document.getPostQuizId()) && !document.getPostQuizId().equals("-1");
    }
    /**
     * Builds an untitled post-quiz prompt whose minimum width is 90% of the visible frame. For a
     * 720-pixel frame, that is (int)(720 × 0.9) = 648 pixels.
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
        // Declining dismisses the dialog, clears the post-quiz id so hasPostQuiz stops offering
        // the quiz, and then performs a back press.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disclaimerDialog.dismiss();
                document.setPostQuizId("");
                getBaseActivity().onBackPressed();
            }
        });
        // Accepting opens the quiz fragment with the "post" type, the quiz id, "Doc" with the
        // DocID, the quiz name and the document itself. HomeActivity's switchContentWithOutStack
        // then swaps it in.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disclaimerDialog.dismiss();
                LearnMoreQuizFragment mFrag = new LearnMoreQuizFragment();
                Bundle b = new Bundle();
                b.putString("quiztype", "post");
                b.putString("quizId", document.getPostQuizId());
                b.putString("TypeDocOrArt", "Doc");
                b.putString("DocOrArtID", document.getDocID());
                b.putSerializable("document", document);
                b.putString("quizTitle", document.getPostQuizName());
                mFrag.setArguments(b);
                ((HomeActivity) getBaseActivity()).switchContentWithOutStack(mFrag);
            }
        });
        disclaimerDialog.show();
    }
}
