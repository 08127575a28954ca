/*
 * Shows one topic's articles and documents in two switchable tabs, loading both lists page by page
 * from the server and keeping only items tied to this topic. Each load starts with the documents
 * request. Its response saves the next document cursor and then sends the articles request. Of the
 * two responses, only the articles one redraws the list, hides the loader and stops the refresh
 * spinner. The two lists and their two cursors are shared state: initObjects and a top pull reset
 * them, while a bottom pull keeps them so the next pages are appended.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic_detail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ArticlesListResponseModel;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.DocumentListResponseModel;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllArticleList;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllDocumentList;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.baselayer.adapter.GeneralBaseAdapter;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class LearnMoreTopicDetailFragment extends BaseEthakulFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout swipyRefreshLayout;

    /**
     * Rows for each tab; responses append to these lists, and switchTab wraps whichever one is
     * selected in a new adapter.
     */
    ArrayList<ResponseOfGetAllDocumentList> documentList = new ArrayList<>();
    ArrayList<ResponseOfGetAllArticleList> articlesList = new ArrayList<>();
    /**
     * Cursors sent with the next request for each list. Empty means start from the first page, and
     * each successful response replaces the cursor with the page info it returns. topicId, read
     * from the "id" argument, decides which items are kept.
     */
    String documentPageInfo = "", articlePageInfo = "", topicId = "";

    @BindView(R.id.rv_topic_detail_list)
    RecyclerView rvTopicDetail;

    @BindView(R.id.ll_selector)
    LinearLayout llSelectorLayout;

    @BindView(R.id.tv_articles)
    TextView tv_articles;

    @BindView(R.id.tv_documents)
    TextView tv_documents;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    GeneralBaseAdapter<LearnMoreArticleCell> articleAdapter;
    GeneralBaseAdapter<LearnMoreDocumentCell> documentAdapter;

    /**
     * False selects the articles tab and true the documents tab; only the two tab clicks change
     * it, and switchTab reads it to style the tabs and pick the adapter.
     */
    boolean documentTab = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, R.layout.fragment_learnmore_topic_detail);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();

        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.lbl_learn_more_title));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        showFilterButton(false);
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

        // Tells RecyclerView that item changes never resize the view itself, so it can skip some
        // layout passes.
        rvTopicDetail.setHasFixedSize(true);
        rvTopicDetail.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // The fragment must be created with an arguments bundle that holds the topic id under
        // "id".
        topicId = getArguments().getString("id");
        // Start from empty lists and the first pages, so a view built again (back from an item)
        // does not append its rows a second time.
        documentList = new ArrayList<>();
        articlesList = new ArrayList<>();
        documentPageInfo = articlePageInfo = "";
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();


        // Offline, no request is sent and the lists stay as they are. The spinner is stopped here
        // because no response will arrive to stop it.
        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
            // The loader stays up across both chained requests and is hidden only when the
            // articles response arrives or a request throws.
            UIUtils.showProgressLoader(getBaseActivity());
            // Only documents are requested here; the articles request follows from the documents
            // response in onResponse. The signed-in user's email goes with each request.
            WebApiModel.getAllDocuments(this, AppConstants.PAGE_SIZE, documentPageInfo, UserManager.getInstance().getUserProfileJSON().getEmailID());
        } else {
            UIUtils.showErrorDialog(getBaseActivity(),
                    getString(R.string.internet_connection_error),
                    getString(R.string.no_network_access));
            swipyRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        swipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // A top pull clears both lists and cursors so the first pages reload. A bottom
                // pull keeps them, so the next page is appended.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    documentList = new ArrayList<>();
                    articlesList = new ArrayList<>();
                    documentPageInfo = articlePageInfo = "";
                    initNetworkCalls();
                } else {
                    // A bottom pull sends the saved cursors, so both lists fetch their next page
                    // and append it to what is shown.
                    initNetworkCalls();
                }

            }
        });

        // The call to switchTab at the end of this method replaces this adapter with one for the
        // selected tab.
        articleAdapter = new GeneralBaseAdapter<LearnMoreArticleCell>(mContext,
                R.layout.item_article_list, LearnMoreArticleCell.class, articlesList);

        rvTopicDetail.setAdapter(articleAdapter);

        tv_articles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                documentTab = false;
                switchTab();
            }
        });

        tv_documents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                documentTab = true;
                switchTab();
            }
        });

        switchTab();
    }


    /**
     * Styles the selected tab as filled and the other as plain, then sets a new adapter built over
     * the current list field for that tab. The adapter is rebuilt because initObjects or a top
     * pull may have replaced the list object. When that list is empty, the no-data text shows with
     * that tab's message.
     */
    private void switchTab() {

        if (documentTab) {
            tv_articles.setBackground(null);
            tv_articles.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

            tv_documents.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.box_white_curved));
            tv_documents.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.green_app));
            documentAdapter = new GeneralBaseAdapter<LearnMoreDocumentCell>(mContext,
                    R.layout.item_document_list, LearnMoreDocumentCell.class, documentList);
            rvTopicDetail.setAdapter(documentAdapter);
            if (documentList.size() == 0) {
                tv_no_data.setVisibility(View.VISIBLE);
                tv_no_data.setText(getString(R.string.no_document_found));
            } else
                tv_no_data.setVisibility(View.GONE);

        } else {
            tv_documents.setBackground(null);
            tv_documents.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

            tv_articles.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.box_white_curved));
            tv_articles.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.green_app));
            articleAdapter = new GeneralBaseAdapter<LearnMoreArticleCell>(mContext,
                    R.layout.item_article_list, LearnMoreArticleCell.class, articlesList);

            rvTopicDetail.setAdapter(articleAdapter);
            if (articlesList.size() == 0) {
                tv_no_data.setVisibility(View.VISIBLE);
                tv_no_data.setText(getString(R.string.no_article_found));
            } else
                tv_no_data.setVisibility(View.GONE);

        }
        // Padding is set again on both tabs after their backgrounds change, because a background
        // drawable can bring its own padding; this keeps both tabs the same whichever is selected.
        int paddingPixel = UIUtils.getDimensionInPixel(getBaseActivity(), 5);

        tv_articles.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel);
        tv_documents.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel);
    }

    /**
     * Handles the two chained list responses, told apart by method name.
     */
    @Override
    public void onResponse(CustomActivityResponse object) {
        switch (object.getMethodName()) {
            case APIConstants.GET_ALL_DOCUMENTS:
                DocumentListResponseModel documentModel = (DocumentListResponseModel) object.getResponseObject();
                // On a failed status the cursor is left unchanged and only the server message is
                // shown, but the articles request below still goes out.
                if (documentModel.getStatus().equals(AppConstants.SUCCESS_STATUS)) {

                    documentPageInfo = documentModel.getPageInfo();

                    // Example with topicId "7": items whose topic id is "7" or empty (as
                    // ValidationUtils.testEmpty judges it) are appended, and an item with "8" is
                    // dropped. So one page can add fewer rows than it held, or none.
                    for (ResponseOfGetAllDocumentList document : documentModel.getResponseOfGetAllDocumentList()) {
                        if (ValidationUtils.testEmpty(document.getTopicId())) {
                            documentList.add(document);
                        } else if (document.getTopicId().equals(topicId)) {
                            documentList.add(document);
                        }
                    }

                } else {
                    UIUtils.showToastShort(getBaseActivity(), documentModel.getMessage());
                }

                // Here visibility follows the document list even when the articles tab is open.
                // The switchTab call after the articles response sets it again for the open tab.
                if (documentList.size() == 0)
                    tv_no_data.setVisibility(View.VISIBLE);
                else
                    tv_no_data.setVisibility(View.GONE);


                // Chains the articles request with its own cursor; this is the only place articles
                // are fetched.
                WebApiModel.getAllArticles(this, AppConstants.PAGE_SIZE, articlePageInfo, UserManager.getInstance().getUserProfileJSON().getEmailID());
                break;

            case APIConstants.GET_ALL_ARTICLES:
                ArticlesListResponseModel articlesModel = (ArticlesListResponseModel) object.getResponseObject();
                if (articlesModel.getStatus().equals(AppConstants.SUCCESS_STATUS)) {

                    articlePageInfo = articlesModel.getPageInfo();

                    // Same filter as for documents: keep items with an empty topic id or one equal
                    // to topicId.
                    for (ResponseOfGetAllArticleList article : articlesModel.getResponseOfGetAllArticleList()) {
                        if (ValidationUtils.testEmpty(article.getTopicId())) {
                            articlesList.add(article);
                        } else if (article.getTopicId().equals(topicId)) {
                            articlesList.add(article);
                        }

                    }

                } else {
                    UIUtils.showToastShort(getBaseActivity(), articlesModel.getMessage());
                }

                // Rebuilds the selected tab's adapter, so the list shows the items just appended
                // under the tab that is open, with its own empty message.
                switchTab();


                // Reached for both success and failure statuses, so the loader and spinner started
                // by initNetworkCalls end here.
                UIUtils.hideProgressLoader();
                if (swipyRefreshLayout.isRefreshing()) {
                    swipyRefreshLayout.setRefreshing(false);
                }

                break;
        }
    }

    /**
     * A request that throws ends here. If the documents request fails, the articles request is
     * never sent, and rows already in the lists are left unchanged.
     */
    @Override
    public void onException(Exception exception) {
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(),
                getString(R.string.error_occured));
        if (swipyRefreshLayout.isRefreshing()) {
            swipyRefreshLayout.setRefreshing(false);
        }
    }
}
