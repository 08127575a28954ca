/*
 * Renders one discussion category in the category grid and, on tap, opens the discussion list for
 * that category. updateCell stores the model in mDataSource and shows its title. onClick reads
 * that same model back and takes the full category list from the fragment currently in
 * content_frame, then passes both on.
 */
package com.lormelia.bioethicsethakul.discussion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.discussion.responsemodels.CategoryList;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.baselayer.cell.BaseCell;

public class DiscussionCategoryCell extends BaseCell implements View.OnClickListener {
    @BindView(R.id.tv_category_title)
    TextView tvLabel;

    public DiscussionCategoryCell(View itemView) {
        super(itemView);

        itemView.setOnClickListener(this);

    }

    @Override
    public void updateCell(Object model) {
        // Kept so onClick can read the category bound to this row when it is tapped.
        mDataSource = model;

        final CategoryList data = (CategoryList) mDataSource;
        tvLabel.setText(data.getTitle());

    }

    @Override
    public void onClick(View v) {
        int position = getLayoutPosition();
        CategoryList data = (CategoryList) mDataSource;
        // The fragment in content_frame must be a DiscussionCategoryFragment, or this cast throws
        // ClassCastException; its categoriesList is forwarded unchanged.
        DiscussionCategoryFragment categoryFragment = (DiscussionCategoryFragment) ((HomeActivity) getBaseActivity()).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        DiscussionListFragment mFrag = new  DiscussionListFragment();
        Bundle b = new Bundle();
        // The keys "categories" and "id" are the ones DiscussionListFragment.initObjects reads
        // back.
        b.putSerializable("categories",categoryFragment.categoriesList);
        b.putString("id",data.getID());
        mFrag.setArguments(b);
        ((HomeActivity) getBaseActivity()).switchContentWithStack(mFrag);

    }
}
