// Stands in for the unpublished "baselayer" library: the base view holder of the app's list rows.
package com.baselayer.cell;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baselayer.activity.BaseActivity;

import butterknife.ButterKnife;

public abstract class BaseCell extends RecyclerView.ViewHolder {

    protected Object mDataSource;

    public BaseCell(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void updateCell(Object model);

    public BaseActivity getBaseActivity() {
        Context context = itemView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof BaseActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (BaseActivity) context;
    }
}
