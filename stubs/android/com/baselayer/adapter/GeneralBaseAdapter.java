// Stands in for the unpublished "baselayer" library: one RecyclerView adapter for every list,
// building the given cell class for each row.
package com.baselayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baselayer.cell.BaseCell;

import java.util.List;

public class GeneralBaseAdapter<T extends BaseCell> extends RecyclerView.Adapter<T> {

    private final Context mContext;
    private final int mLayoutId;
    private final Class<T> mCellClass;
    // The caller's own list: its later changes show after notifyDataSetChanged.
    private final List<?> mData;

    public GeneralBaseAdapter(Context context, int layoutId, Class<T> cellClass, List<?> data) {
        mContext = context;
        mLayoutId = layoutId;
        mCellClass = cellClass;
        mData = data;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        try {
            return mCellClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new RuntimeException("Cannot build " + mCellClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        holder.updateCell(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
