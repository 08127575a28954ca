/*
 * Shows one discussion passed in through the fragment arguments, loads its replies into a list,
 * and lets the user post a reply and mark or unmark the discussion as a favourite. initObjects
 * must set mDiscussion before initNetworkCalls or initListenerOrAdapter run, because both read it
 * without a null check, and initViews must fetch ibFav before initListenerOrAdapter wires it. Each
 * request first shows the progress loader and goes through WebApiModel with this fragment passed
 * in. onResponse, which switches on the method name, or onException handles the result. Those
 * handlers update repliesList and the favourite flag on mDiscussion.
 */
package com.lormelia.bioethicsethakul.discussiondetail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.DiscussionDetails;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.CreateReplyResponseModel;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.DiscussionRepliesResponseModel;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.FavUnFavResponseModel;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.MessagesDetails;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.baselayer.adapter.GeneralBaseAdapter;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.util.ArrayList;

public class DiscussionDetailFragment extends BaseEthakulFragment {

  /**
   * DiscussionDetailFragment_ViewBinding assigns these views from the inflated layout by id and
   * sets them back to null on unbind.
   */
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tv_discussion_category) TextView tv_discussion_category;
  @BindView(R.id.tv_discussion_posted_by) TextView tv_discussion_posted_by;
  @BindView(R.id.tv_discussion_title) TextView tv_discussion_title;
  @BindView(R.id.tv_discussion_date) TextView tv_discussion_date;
  @BindView(R.id.tv_discussion_description) TextView tv_discussion_description;
  @BindView(R.id.tv_discussion_view_image) TextView tv_discussion_view_image;
  @BindView(R.id.et_reply) EditText et_reply;
  @BindView(R.id.btn_reply) Button btn_reply;
  @BindView(R.id.rv_replies) RecyclerView rv_replies;
  @BindView(R.id.tv_no_data) TextView tv_no_data;

  /**
   * The isFavourite string on this object is the only favourite state: onResponse rewrites it, and
   * the toolbar star reads it again on every tap.
   */
  DiscussionDetails mDiscussion;
  ImageButton ibFav;
  /**
   * Rebuilt in onResponse after each successful load, so it always wraps the current repliesList
   * reference.
   */
  GeneralBaseAdapter<DiscussionReplyCell> repliesAdapter;

  /**
   * Only a successful GET_DISCUSSION_REPLIES response fills it, and it is replaced with a new list
   * before replies are reloaded after posting.
   */
  ArrayList<MessagesDetails> repliesList = new ArrayList<>();
  /**
   * Sent as the favourite id when unfavouriting; stays empty when no argument provides it.
   */
  String itemId = "";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, R.layout.fragment_discussion_detail);
    return mView;
  }

  // As soon as view is created
  @SuppressWarnings("ConstantConditions") @Override public void initViews() {
    super.initViews();
    initToolBar(toolbar);
    setToolbarTitle(getString(R.string.detail));
    showBackButton(true);
    // We will manipulate the hamburger icon and settings here
    showMenuButton(false);
    showSettingsButton(false);
    ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
    // Tells the RecyclerView that adapter changes do not alter its own size, so it skips
    // remeasuring itself on updates.
    rv_replies.setHasFixedSize(true);
    rv_replies.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    // Fetched here so initListenerOrAdapter can set its icon and click listener; it is null until
    // this runs.
    ibFav = getIbToolbarFav();
  }

  // Yeah initialize the local variable data structures
  @Override public void initObjects() {
    super.initObjects();
    // Requires a serializable DiscussionDetails under the "discussion" key; every later method
    // uses mDiscussion without checking it.
    mDiscussion = (DiscussionDetails) getArguments().getSerializable("discussion");
    try {
      // Bundle.getString returns null for a missing key instead of throwing, so itemId can end up
      // null; the catch only sets it to empty when the call throws.
      itemId = getArguments().getString("itemId");
    } catch (Exception e) {
      itemId = "";
    }
  }

  // Initialize network retrofit call
  @SuppressWarnings("ConstantConditions") @Override public void initNetworkCalls() {
    super.initNetworkCalls();
    // When offline no loader is shown, only the error dialog, so nothing is left waiting to be
    // hidden.
    if (NetworkUtil.isConnected(getBaseActivity(), false)) {
      UIUtils.showProgressLoader(getBaseActivity());
      WebApiModel.getRepliesOfDiscussion(DiscussionDetailFragment.this,
          mDiscussion.getDiscussionID());
    } else {
      // Internet error
      UIUtils.showErrorDialog(getBaseActivity(),
          getString(R.string.internet_connection_error), getString(R.string.no_network_access));
    }
  }

  @SuppressWarnings("ConstantConditions") @Override public void initListenerOrAdapter() {
    super.initListenerOrAdapter();

    // Posts a reply using the discussion id, the anonymous name from the stored user profile and
    // the typed text; onResponse handles the result under CREATE_REPLY_OF_DISCUSSION.
    btn_reply.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // An empty reply stops here with an error on the field, before any connectivity check or
        // loader.
        if (checkValidations()) {
          if (NetworkUtil.isConnected(getBaseActivity(), false)) {
            UIUtils.showProgressLoader(getBaseActivity());
            CreateReplyRequestModel mModel = new CreateReplyRequestModel();
            mModel.setDiscussionID(mDiscussion.getDiscussionID());
            mModel.setStartedBy(UserManager.getInstance()
                .getUserProfileJSON()
                .getAnnonymusName());
            mModel.setBody(et_reply.getText().toString());
            WebApiModel.createReplyOfDiscussion(DiscussionDetailFragment.this, mModel);
          } else {
            // Internet error
            UIUtils.showErrorDialog(getBaseActivity(),
                getString(R.string.internet_connection_error),
                getString(R.string.no_network_access));
          }
        }
      }
    });

    tv_discussion_title.setText(mDiscussion.getTopic());
    tv_discussion_description.setText(mDiscussion.getDescription());
    // An empty category shows "N/A" instead of a blank label.
    if (!ValidationUtils.testEmpty(mDiscussion.getCategory())) {
      tv_discussion_category.setText(mDiscussion.getCategory());
    } else {
      tv_discussion_category.setText("N/A");
    }
    tv_discussion_date.setText(mDiscussion.getDate());
    tv_discussion_posted_by.setText(mDiscussion.getStartedBy());

    // The image link appears only when the first image entry exists, is non-empty and is not "-1";
    // for example ["-1"] hides it. showImageDialog decodes that same first entry, so this check
    // guards it.
    if (mDiscussion.getImageByte() != null
        && mDiscussion.getImageByte().length > 0
        && !ValidationUtils.testEmpty(mDiscussion.getImageByte()[0])
        && !mDiscussion.getImageByte()[0].equals("-1")) {
      tv_discussion_view_image.setVisibility(View.VISIBLE);
      tv_discussion_view_image.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          showImageDialog();
        }
      });
    } else {
      tv_discussion_view_image.setVisibility(View.GONE);
    }

    // Shows the list that is empty at this point; the adapter is replaced once replies arrive.
    repliesAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_discussion_reply,
        DiscussionReplyCell.class, repliesList);
    rv_replies.setAdapter(repliesAdapter);

    // The star is filled unless the flag is null, "False" or "-1"; for example "True" shows
    // ic_fav.
    ibFav.setVisibility(View.VISIBLE);
    if (mDiscussion.getIsFavourite() == null
        || mDiscussion.getIsFavourite().equals("False")
        || mDiscussion.getIsFavourite().equals("-1")) {
      ibFav.setImageResource(R.drawable.favstar);
    } else {
      ibFav.setImageResource(R.drawable.ic_fav);
    }

    ibFav.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The flag is checked again at tap time, so after a successful MAKE_FAVORITE sets it to
        // "True", the next tap sends an unfavourite request.
        if (mDiscussion.getIsFavourite() == null
            || mDiscussion.getIsFavourite().equals("False")
            || mDiscussion.getIsFavourite().equals("-1")) {
          if (NetworkUtil.isConnected(getBaseActivity(), false)) {
            UIUtils.showProgressLoader(getBaseActivity());
            MakeFavoriteRequestModel mModel = new MakeFavoriteRequestModel();
            mModel.setItemID(mDiscussion.getDiscussionID());
            mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
            mModel.setTypeOfFavourite(AppConstants.DISCUSSION_TYPE_FAVORITE);
            WebApiModel.makeFavorite(DiscussionDetailFragment.this, mModel);
          } else {
            // Internet error
            UIUtils.showErrorDialog(getBaseActivity(),
                getString(R.string.internet_connection_error),
                getString(R.string.no_network_access));
          }
        } else {
          if (NetworkUtil.isConnected(getBaseActivity(), false)) {
            UIUtils.showProgressLoader(getBaseActivity());
            MakeUnFavoriteRequestModel mModel = new MakeUnFavoriteRequestModel();
            mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
            mModel.setTypeOfFavourite(AppConstants.DISCUSSION_TYPE_FAVORITE);
            mModel.setItemID(mDiscussion.getDiscussionID());
            // Uses itemId from the arguments, which may be empty or null.
            mModel.setFavouriteID(itemId);
            WebApiModel.makeUnfavorite(DiscussionDetailFragment.this, mModel);
          } else {
            // Internet error
            UIUtils.showErrorDialog(getBaseActivity(),
                getString(R.string.internet_connection_error),
                getString(R.string.no_network_access));
          }
        }
      }
    });
  }

  // Dialog that  displays the image
  private void showImageDialog() {
    // Builds a title-less dialog at least 90% as wide as the visible window and shows the first
    // image entry decoded from Base64.
    final Dialog imageDialog = new Dialog(getBaseActivity());

    imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    Rect displayRectangle = new Rect();
    Window window = getActivity().getWindow();
    window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
    LayoutInflater inflater =
        (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    //noinspection ConstantConditions
    View layout = inflater.inflate(R.layout.dialog_view_image, null);

    // For example, a visible frame 1080 px wide gives a minimum width of 972 px.
    layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));

    imageDialog.setContentView(layout);

    Button btnReset = imageDialog.findViewById(R.id.btn_reset);
    final ImageView ivImage = imageDialog.findViewById(R.id.iv_image);
    // Base64.decode throws IllegalArgumentException on malformed input.
    // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, which leaves the
    // ImageView blank.
    byte[] decodedString = Base64.decode(mDiscussion.getImageByte()[0], Base64.DEFAULT);
    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    ivImage.setImageBitmap(decodedByte);
    btnReset.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        imageDialog.dismiss();
      }
    });
    imageDialog.show();
  }

  // The response that we receive from the server
  @SuppressWarnings("ConstantConditions") @Override public void onResponse(CustomActivityResponse object) {
    // Each case checks the status id against AppConstants.SUCCESS_STATUS and hides the loader when
    // it is done.
    switch (object.getMethodName()) {
      case APIConstants.GET_DISCUSSION_REPLIES:
        DiscussionRepliesResponseModel model = (DiscussionRepliesResponseModel) object.getResponseObject();
        // Only a success status adds replies. Any other status leaves the list as it was and only
        // updates the empty label.
        if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
          // addAll appends, so the list must be emptied before a reload or replies would repeat.
          repliesList.addAll(model.getMessagesDetails());
          // A new adapter is needed because repliesList may have been replaced after posting, and
          // the old adapter still refers to the previous list.
          repliesAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_discussion_reply,
              DiscussionReplyCell.class, repliesList);
          rv_replies.setAdapter(repliesAdapter);
        }
        // The empty label also covers a failed status with no replies already loaded.
        if (repliesList.size() == 0) {
          tv_no_data.setVisibility(View.VISIBLE);
        } else {
          tv_no_data.setVisibility(View.GONE);
        }
        UIUtils.hideProgressLoader();
        break;
      case APIConstants.CREATE_REPLY_OF_DISCUSSION:
        CreateReplyResponseModel createReplyResponseModel =
            (CreateReplyResponseModel) object.getResponseObject();
        if (createReplyResponseModel.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
          UIUtils.hideProgressLoader();
          resetForm();
          // A fresh list keeps the reloaded replies from being appended to the old ones; the
          // adapter keeps showing the old list until the reload succeeds.
          repliesList = new ArrayList<>();
          // Shows the loader again and asks the server for the full reply list, which includes the
          // new reply.
          initNetworkCalls();
        } else {
          UIUtils.showToastShort(getBaseActivity(), createReplyResponseModel.getMessage());
        }
        UIUtils.hideProgressLoader();
        break;
      case APIConstants.MAKE_FAVORITE:
        FavUnFavResponseModel favModel = (FavUnFavResponseModel) object.getResponseObject();
        if (favModel.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
          UIUtils.hideProgressLoader();
          // Stored as the string "True" so the checks against null, "False" and "-1" now treat the
          // discussion as a favourite.
          mDiscussion.setIsFavourite("True");
          ibFav.setImageResource(R.drawable.ic_fav);
        } else {
          UIUtils.showToastShort(getBaseActivity(), favModel.getMessage());
        }
        UIUtils.hideProgressLoader();
        break;
      case APIConstants.MAKE_UNFAVORITE:
        FavUnFavResponseModel unFavModel = (FavUnFavResponseModel) object.getResponseObject();
        if (unFavModel.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
          UIUtils.hideProgressLoader();
          // Stored as "False", which the star checks treat as not favourite, so the next tap sends
          // a favourite request.
          mDiscussion.setIsFavourite("False");
          ibFav.setImageResource(R.drawable.favstar);
        } else {
          UIUtils.showToastShort(getBaseActivity(), unFavModel.getMessage());
        }
        UIUtils.hideProgressLoader();
        break;
    }
  }

  /**
   * Runs only after a reply is posted successfully; a failed post leaves the text in place.
   */
  private void resetForm() {
    et_reply.setText("");
  }

  /**
   * Any failed request ends here: the loader is hidden and a generic toast is shown, while
   * repliesList and the favourite flag stay unchanged.
   */
  @Override public void onException(Exception exception) {
    UIUtils.hideProgressLoader();
    UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
  }

  /**
   * @return if all the fields are valid
   */
  private boolean checkValidations() {
    boolean valid = true;
    // When the field is empty, it gets a required-field error and takes focus so the user sees
    // where to type.
    if (ValidationUtils.testEmpty(et_reply.getText().toString())) {
      valid = false;
      et_reply.setError(getString(R.string.field_required));
      et_reply.requestFocus();
    }
    return valid;
  }
}
