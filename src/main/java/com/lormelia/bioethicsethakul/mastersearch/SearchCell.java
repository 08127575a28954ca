/*
 * Binds one master-search result row and opens that result's detail when the row is tapped.
 * updateCell keeps the SearchResList model in mDataSource, fills the title and description, and
 * picks an icon from the result's type string. onClick reads that same model back and branches on
 * the same four type strings. Discussion, Article and Video items are fetched by id through
 * WebApiModel with the current user's id, while a progress loader shows until the listener
 * answers. On success the result goes into a new fragment pushed onto HomeActivity's back stack;
 * Document items skip the network and open through an ACTION_VIEW intent.
 */
package com.lormelia.bioethicsethakul.mastersearch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.discussiondetail.DiscussionDetailFragment;
import com.lormelia.bioethicsethakul.favorites.responsemodels.GetDiscussionByIdResponseModel;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.article_detail.LearnMoreArticleDetailFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ArticlesListResponseModel;
import com.lormelia.bioethicsethakul.mastersearch.responsemodels.SearchResList;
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

/**
 * The whole itemView is the click target, so updateCell must have been called for this row before
 * any tap, because onClick reads the model that updateCell stores.
 */
public class SearchCell extends BaseCell implements View.OnClickListener
{

    /**
     * These four fields are filled by SearchCell_ViewBinding from the row layout, so each id must
     * exist there with a matching widget type.
     */
    @BindView (R.id.tv_search_title) TextView tv_search_title;
    @BindView (R.id.tv_search_description) TextView tv_search_description;
    @BindView (R.id.tv_search_date_time) TextView tv_search_date_time;
    @BindView (R.id.iv_search_Image) ImageView iv_search_Image;


    public SearchCell (View itemView)
    {
        super (itemView);

        // Registering the cell itself as the listener on the root view sends a tap anywhere on the
        // row to onClick.
        itemView.setOnClickListener (this);
    }


    @Override
    public void
    updateCell (Object model)
    {
        // The model is kept in the base class field because onClick receives only the View and
        // must recover this row's result from here.
        mDataSource = model;

        // The adapter must pass SearchResList instances; any other model type throws
        // ClassCastException at this cast.
        SearchResList data = (SearchResList) mDataSource;

        tv_search_title.setText (data.getTitle ());
        // Type matching is exact and case-sensitive: "Article" rows show an empty description,
        // while every other type, including a lower-case "article", shows the server description.
        if(data.getType ().equals ("Article"))
        {
            tv_search_description.setText ("");
        }
        else
        {
            tv_search_description.setText (data.getDescription ());
        }
        // The date field is cleared on every bind, so a reused row never keeps date text from an
        // earlier result.
        tv_search_date_time.setText ("");

        // Each of the four recognised types sets its own icon; a type outside these four sets no
        // background in this call.
        if(data.getType ().equals ("Discussion"))
        {
            iv_search_Image.setBackgroundResource (R.drawable.letstalkfav);
        }
        else if(data.getType ().equals ("Article"))
        {
            iv_search_Image.setBackgroundResource (R.drawable.articlefav);
        }
        else if(data.getType ().equals ("Document"))
        {
            iv_search_Image.setBackgroundResource (R.drawable.docfav);
        }
        else if(data.getType ().equals ("Video"))
        {
            iv_search_Image.setBackgroundResource (R.drawable.videofav2);

        }


    }


    @Override
    public void
    onClick (View v)
    {
        getLayoutPosition ();
        // This is the model from the latest updateCell, so a reused row opens whichever result it
        // currently shows.
        SearchResList data = (SearchResList) mDataSource;

        // Discussion, Article and Video follow one pattern: when offline, an error dialog appears
        // and no request is sent; when online, the loader is shown, and the listener hides it
        // after a matched response or an exception.
        if(data.getType ().equals ("Discussion"))
        {
            if (NetworkUtil.isConnected (getBaseActivity (), false))
            {
                UIUtils.showProgressLoader (getBaseActivity ());

                CustomActivityResponseListener customActivityResponseListener = new CustomActivityResponseListener ()
                {
                    @Override
                    public void
                    onResponse (CustomActivityResponse object)
                    {
                        // Responses are matched by method name, and only GET_DISCUSSION_BY_ID is
                        // acted on in this listener.
                        switch (object.getMethodName ())
                        {
                            case APIConstants.GET_DISCUSSION_BY_ID:

                                GetDiscussionByIdResponseModel model = (GetDiscussionByIdResponseModel) object.getResponseObject ();
                                // On any status other than success nothing is shown except the
                                // loader being hidden.
                                if (model.getStatusId ().equals (AppConstants.SUCCESS_STATUS))
                                {
                                    // switchContentWithStack is reached through a cast to
                                    // HomeActivity, so this cell must be hosted in that activity
                                    // or the cast throws.
                                    DiscussionDetailFragment mFrag = new DiscussionDetailFragment ();
                                    Bundle b = new Bundle ();
                                    // The fetched details and the search item's id are passed
                                    // together, so the detail screen receives both the discussion
                                    // body and its id.
                                    b.putSerializable ("discussion", model.getDiscussionDetails ());
                                    b.putString ("itemId",data.getItemID ());
                                    mFrag.setArguments (b);
                                    ((HomeActivity) getBaseActivity ()).switchContentWithStack (mFrag);
                                }

                                UIUtils.hideProgressLoader ();
                                break;
                        }
                    }


                    @Override
                    public void
                    onException (Exception e)
                    {
                        // Request failures end here: the loader is hidden and a generic error
                        // toast appears, with no navigation.
                        UIUtils.hideProgressLoader ();
                        UIUtils.showToastShort (getBaseActivity (), getBaseActivity ().getString (R.string.error_occured));
                    }
                };

                // Arguments are the current user's id first, then the item id from the search
                // result; the answer arrives through the listener built above.
                WebApiModel.getDiscussionById (customActivityResponseListener, UserManager.getInstance ().getUserProfileJSON ().getUserID (),data.getItemID ());
            }
            else
            {
                UIUtils.showErrorDialog (getBaseActivity (), getBaseActivity ().getString (R.string.internet_connection_error), getBaseActivity ().getString (R.string.no_network_access));
            }
        }
        else if(data.getType ().equals ("Article"))
        {
            if (NetworkUtil.isConnected (getBaseActivity (), false))
            {
                UIUtils.showProgressLoader (getBaseActivity ());

                CustomActivityResponseListener customActivityResponseListener = new CustomActivityResponseListener ()
                {
                    @Override
                    public void
                    onResponse (CustomActivityResponse object)
                    {
                        switch (object.getMethodName ())
                        {
                            case APIConstants.GET_ARTICLE_BY_ID:

                                ArticlesListResponseModel model = (ArticlesListResponseModel) object.getResponseObject ();
                                // Unlike the discussion branch, a non-success status here shows
                                // the server's own message as a toast.
                                if (model.getStatus ().equals (AppConstants.SUCCESS_STATUS))
                                {

                                    LearnMoreArticleDetailFragment detailFragment = new LearnMoreArticleDetailFragment ();
                                    Bundle b = new Bundle ();
                                    // Only the first entry of the returned list is opened, so the
                                    // list must be non-empty when the status is success.
                                    b.putSerializable ("article", model.getResponseOfGetAllArticleList ().get (0));
                                    detailFragment.setArguments (b);
                                    ((HomeActivity) getBaseActivity ()).switchContentWithStack (detailFragment);



                                }
                                else
                                {
                                    UIUtils.showToastShort (getBaseActivity (), model.getMessage ());
                                }

                                UIUtils.hideProgressLoader ();
                                break;
                        }
                    }


                    @Override
                    public void
                    onException (Exception e)
                    {
                        UIUtils.hideProgressLoader ();
                        UIUtils.showToastShort (getBaseActivity (), getBaseActivity ().getString (R.string.error_occured));
                    }
                };

                WebApiModel.getArticleById (customActivityResponseListener, UserManager.getInstance ().getUserProfileJSON ().getUserID (),data.getItemID ());
            }
            else
            {
                UIUtils.showErrorDialog (getBaseActivity (), getBaseActivity ().getString (R.string.internet_connection_error), getBaseActivity ().getString (R.string.no_network_access));
            }
        }
        else if(data.getType ().equals ("Document"))
        {
            // The document is not fetched in-app: its item id is appended as the DocID query
            // value, so an item id of 42 makes the URL end in DocID=42.
            String documentUrl = "https://api.example/BioEthicMobApp.svc/json/LearningMaterial/GetDocumentByID?DocID="+data.getItemID ();

            Intent browserIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(documentUrl));
            // This branch has no connectivity check and no loader; if no installed app handles
            // ACTION_VIEW for the URI, startActivity throws ActivityNotFoundException.
            getBaseActivity ().startActivity(browserIntent);
        }
        else if(data.getType ().equals ("Video"))
        {
            if (NetworkUtil.isConnected (getBaseActivity (), false))
            {
                UIUtils.showProgressLoader (getBaseActivity ());

                CustomActivityResponseListener customActivityResponseListener = new CustomActivityResponseListener ()
                {
                    @Override
                    public void
                    onResponse (CustomActivityResponse object)
                    {
                        switch (object.getMethodName ())
                        {
                            case APIConstants.GET_VIDEO_DETAIL_BY_ID:

                                VideoDetailResponseModel model = (VideoDetailResponseModel) object.getResponseObject ();
                                if (model.getStatusId ().equals (AppConstants.SUCCESS_STATUS))
                                {
                                    VideoDetailFragment mFrag = new VideoDetailFragment ();
                                    Bundle b = new Bundle ();

                                    // As with articles, only index 0 is read, so a success status
                                    // must arrive with at least one detail entry.
                                    ResponseOfGetVideoDetailByIDList detailVideoModel = model.getResponseOfGetVideoDetailByIDList ().get (0);

                                    // The detail is copied field by field into a NormalVideo, with
                                    // the id taken from the search result rather than from the
                                    // response.
                                    NormalVideo aNormalVideo = new NormalVideo ();
                                    aNormalVideo.setVideoID (data.getItemID ());
                                    aNormalVideo.setHeadingOfVideo (detailVideoModel.getHeadingOfVideo ());
                                    aNormalVideo.setDescription (detailVideoModel.getDescription ());
                                    aNormalVideo.setIsFavourite (detailVideoModel.getIsFavourite ());
                                    aNormalVideo.setThumbnail (detailVideoModel.getThumbnail ());
                                    aNormalVideo.setUrl (detailVideoModel.getUrl ());
                                    aNormalVideo.setCreatedOn (detailVideoModel.getCreatedOn ());

                                    // Putting the constant first sends a null type to the normal
                                    // branch. For live videos, Gson writes the NormalVideo to JSON
                                    // and reads it back as a LiveVideo, so fields with matching
                                    // names in both classes carry over and the rest keep their
                                    // defaults.
                                    if("Live".equals (detailVideoModel.getType ()))
                                        b.putSerializable ("live_video", new Gson ().fromJson (new Gson ().toJson (aNormalVideo), LiveVideo.class));
                                    else
                                        b.putSerializable ("normal_video", aNormalVideo);

                                    // Each launch sets exactly one of the two keys, live_video or
                                    // normal_video.
                                    mFrag.setArguments (b);
                                    ((HomeActivity) getBaseActivity ()).switchContentWithStack (mFrag);
                                }
                                else
                                {
                                    UIUtils.showToastShort (getBaseActivity (), model.getMessage ());
                                }

                                UIUtils.hideProgressLoader ();
                                break;
                        }
                    }


                    @Override
                    public void
                    onException (Exception e)
                    {
                        UIUtils.hideProgressLoader ();
                        UIUtils.showToastShort (getBaseActivity (), getBaseActivity ().getString (R.string.error_occured));
                    }
                };

                // The arguments follow the same order as the other branches: the user id, then the
                // search item's id.
                WebApiModel.GetVideoDetailByID (customActivityResponseListener, UserManager.getInstance ().getUserProfileJSON ().getUserID (),data.getItemID ());
            }
            else
            {
                UIUtils.showErrorDialog (getBaseActivity (), getBaseActivity ().getString (R.string.internet_connection_error), getBaseActivity ().getString (R.string.no_network_access));
            }
        }
    }
}
