/*
 * Shows one document row with its title and a star that adds or removes the document as the user's
 * favourite on the server. updateCell stores the model, sets the icon from its string flag and
 * installs a star listener. A successful favorite reply also records the server's favourite ID in
 * the model, so a later removal can send it back. Tapping the row opens a pre-quiz dialog when the
 * document has one; otherwise the document opens through an ACTION_VIEW intent on a web address
 * built from its DocID. The quiz dialog offers the quiz, the document itself, or cancel.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic_detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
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
import com.lormelia.bioethicsethakul.learnmore_new.quiz.LearnMoreQuizFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllDocumentList;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponseListener;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.baselayer.cell.BaseCell;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

public class LearnMoreDocumentCell extends BaseCell implements View.OnClickListener {

    /**
     * LearnMoreDocumentCell_ViewBinding assigns these views from the row layout, so they stay
     * package-visible and cannot be final.
     */
    @BindView(R.id.tv_document_title)
    TextView tv_document_title;

    @BindView(R.id.ib_fav)
    ImageButton ib_fav;

    /**
     * The row is registered as its own click target once, here; each tap reads whichever model the
     * latest updateCell stored.
     */
    public LearnMoreDocumentCell(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object model) {
        // mDataSource is set first because the row click handler casts this field back to a
        // document rather than receiving the model.
        mDataSource = model;

        // Binding any other model type makes this cast throw ClassCastException.
        final ResponseOfGetAllDocumentList data = (ResponseOfGetAllDocumentList)mDataSource;

        tv_document_title.setText(data.getTitleOfDoc());
        // Here an empty string also means not a favourite, along with null, "False" and "-1"; a
        // value such as "True" shows the filled star.
        if(data.getIsFavourite() != null &&
                !data.getIsFavourite().equals("") &&
                !data.getIsFavourite().equals("False") &&
                !data.getIsFavourite().equals("-1")){
            ib_fav.setImageResource(R.drawable.ic_fav);
        }
        else{
            ib_fav.setImageResource(R.drawable.favstar_black);
        }

        // A new listener replaces the previous bind's one, so a recycled row never acts on an
        // earlier document; the flag is read from data at tap time, not from the icon.
        ib_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For Internet Connection Check
                if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                    // The loader is shown before the request; the handled reply and the exception
                    // path both hide it again.
                    UIUtils.showProgressLoader(getBaseActivity());

                    // Same test as the icon uses, so a shown favourite is removed and anything
                    // else is added.
                    if(data.getIsFavourite() != null &&
                            !data.getIsFavourite().equals("") &&
                            !data.getIsFavourite().equals("False") &&
                            !data.getIsFavourite().equals("-1")){
                        //UnFavorite the Item
                        MakeUnFavoriteRequestModel mModel = new MakeUnFavoriteRequestModel();
                        // The removal request names the user by profile email, the kind by
                        // DOCUMENT_TYPE_FAVORITE and the document by its DocID.
                        mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                        mModel.setTypeOfFavourite(AppConstants.DOCUMENT_TYPE_FAVORITE);
                        mModel.setItemID(data.getDocID());

                        // The favourite ID comes from the model when present and is sent as an
                        // empty string when null, so this field is never null in the request.
                        if(data.getFavouriteID() != null){
                            mModel.setFavouriteID(data.getFavouriteID());
                        }
                        else {
                            mModel.setFavouriteID("");
                        }

                        // The switch acts only on MAKE_UNFAVORITE; a reply tagged with any other
                        // method name is ignored.
                        WebApiModel.makeUnfavorite(new CustomActivityResponseListener() {
                            @Override
                            public void onResponse(CustomActivityResponse object) {

                                switch (object.getMethodName()) {
                                    case APIConstants.MAKE_UNFAVORITE: {
                                        FavUnFavResponseModel model = (FavUnFavResponseModel) object.getResponseObject();
                                        // Only a success status changes state: the flag becomes
                                        // "False", so the next tap sends a favorite request.
                                        if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                                            UIUtils.hideProgressLoader();
                                            data.setIsFavourite("False");
                                            ib_fav.setImageResource(R.drawable.favstar_black);
                                        } else {
                                            // On a failure status the server's message is shown
                                            // and the flag, favourite ID and icon are unchanged.
                                            UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                                        }
                                        UIUtils.hideProgressLoader();
                                        break;
                                    }
                                }

                            }

                            @Override
                            public void onException(Exception e) {
                                // Any exception from the call leaves the model and icon untouched
                                // and shows the generic error text.
                                UIUtils.hideProgressLoader();
                                UIUtils.showToastShort(getBaseActivity(), getBaseActivity().getString(R.string.error_occured));
                            }
                        },mModel);
                    }
                    else {
                        //Favorite the Item
                        MakeFavoriteRequestModel mModel = new MakeFavoriteRequestModel();
                        // Adding sends only user, type and DocID; the favourite ID comes back in
                        // the reply.
                        mModel.setItemID(data.getDocID());
                        mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                        mModel.setTypeOfFavourite(AppConstants.DOCUMENT_TYPE_FAVORITE);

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
                                            // Keep the returned id for a later removal
                                            if(!ValidationUtils.testEmpty(model.getFavouriteID()) && !model.getFavouriteID().equals("-1")) {
                                                // Any other value is kept as is, e.g. "57" is sent
                                                // on the next removal; an empty or "-1" reply is
                                                // stored as an empty string.
                                                data.setFavouriteID(model.getFavouriteID());
                                            }
                                            else{
                                                data.setFavouriteID("");
                                            }

                                            // The icon changes only after the model is updated, so
                                            // icon and flag agree for the next tap.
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
                    // reports the missing network.
                    UIUtils.showErrorDialog(getBaseActivity(), getBaseActivity().getString(R.string.internet_connection_error), getBaseActivity().getString(R.string.no_network_access));
                }

            }
        });
    }


    @Override
    public void onClick(View v) {
        // The document comes from mDataSource, which updateCell must have set before any tap.
        final ResponseOfGetAllDocumentList data = (ResponseOfGetAllDocumentList)mDataSource;

        // A document with a pre-quiz offers the quiz first
        if(!ValidationUtils.testEmpty(data.getPreQuizId()) && !data.getPreQuizId().equals("-1")){
            // A pre-quiz ID that is empty or "-1" counts as none; for example "12" opens the
            // dialog, while "-1" opens the document directly.
            showQuizDialog(data);
        }
        else {
            // The document opens outside this screen: DocID is appended to the query string of a
            // fixed service address, and the URI goes to whichever app handles ACTION_VIEW for it.
            String url = "https://docs-service.example/BioEthicMobApp.svc/json/LearningMaterial/GetDocumentByID?DocID=" + data.getDocID();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getBaseActivity().startActivity(browserIntent);
        }
    }

    /**
     * Builds a title-less dialog from dialog_start_quiz with three choices: cancel, open the
     * document without the quiz, or start the pre-quiz.
     */
    private void showQuizDialog(final ResponseOfGetAllDocumentList data){
        final Dialog disclaimerDialog = new Dialog(getBaseActivity());
        disclaimerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The host window's visible display frame sets the width: the layout's minimum width is 90
        // percent of it, so a 720 px frame gives (int)(720 × 0.9) = 648 px.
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
                // Each action dismisses the dialog first, so it does not remain over the browser
                // or the quiz screen.
                disclaimerDialog.dismiss();

                // Builds the same address a row tap uses when there is no pre-quiz, so this choice
                // skips the quiz.
                String url = "https://docs-service.example/BioEthicMobApp.svc/json/LearningMaterial/GetDocumentByID?DocID="+ data.getDocID();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getBaseActivity().startActivity(browserIntent);

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disclaimerDialog.dismiss();

                // The quiz screen gets the kind "pre", the quiz ID, "Doc" with the DocID, the
                // document under the key "document" rather than "article", and a title taken from
                // getPreQuizName.
                LearnMoreQuizFragment mFrag = new LearnMoreQuizFragment();
                Bundle b = new Bundle();
                b.putString("quiztype","pre");
                b.putString("quizId", data.getPreQuizId());
                b.putString("TypeDocOrArt", "Doc");
                b.putString("DocOrArtID", data.getDocID());
                b.putSerializable("document", data);
                b.putString("quizTitle", data.getPreQuizName());
                mFrag.setArguments(b);
                ((HomeActivity) getBaseActivity()).switchContentWithStack(mFrag);
            }
        });

        // The dialog stays open until a button dismisses it or the user closes it.
        disclaimerDialog.show();
    }
}
