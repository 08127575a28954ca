// Stands in for the unpublished "baselayer" library: the base fragment of the app's screens.
package com.baselayer.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.baselayer.activity.BaseActivity;

import java.util.List;

import butterknife.ButterKnife;

public class BaseFragment extends Fragment {

    protected View mView;
    protected Context mContext;
    private List mLocalDataSource;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    /**
     * Inflates the layout with the fragment's own inflater (so nested fragment tags go to the
     * child fragment manager) and runs the four init steps, each time the view is built.
     * Subclasses call it from onCreateView(inflater, container, state) and return mView.
     */
    public View onCreateView(LayoutInflater inflater, int layoutId) {
        mContext = getActivity();
        // A throwaway parent keeps the root's layout_width/height; the fragment manager adds
        // mView to the real container.
        mView = inflater.inflate(layoutId, new FrameLayout(getActivity()), false);
        initViews();
        initObjects();
        initNetworkCalls();
        initListenerOrAdapter();
        return mView;
    }

    public void initViews() {
        ButterKnife.bind(this, mView);
    }

    public void initObjects() {
    }

    public void initNetworkCalls() {
    }

    public void initListenerOrAdapter() {
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public Drawable getDrawableFromResId(int resId) {
        return ContextCompat.getDrawable(getActivity(), resId);
    }

    public void setLocalDataSource(List list) {
        mLocalDataSource = list;
    }

    public List getLocalDataSource() {
        return mLocalDataSource;
    }
}
