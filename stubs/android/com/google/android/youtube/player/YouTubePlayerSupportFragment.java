// Stands in for the YouTube Android Player API (a device-side service): a plain fragment whose
// player shows the cued video id as text instead of playing it.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private TextView mTextView;
    private YouTubePlayer.OnInitializedListener mListener;

    public YouTubePlayerSupportFragment() {
    }

    /**
     * The apiKey is ignored and only success is ever reported, with wasRestored always false. The
     * real fragment checks the key through the YouTube service and can report a failure such as
     * SERVICE_MISSING.
     */
    public void initialize(String apiKey, YouTubePlayer.OnInitializedListener listener) {
        mListener = listener;
        if (mTextView != null) {
            deliver();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mTextView = new TextView(inflater.getContext());
        return mTextView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mListener != null) {
            deliver();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTextView = null;
    }

    // Hands the listener a player for the current view, once per initialize call.
    private void deliver() {
        YouTubePlayer.OnInitializedListener listener = mListener;
        mListener = null;
        final TextView textView = mTextView;
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void setPlayerStyle(PlayerStyle style) {
            }

            @Override
            public void cueVideo(String videoId) {
                textView.setText("Video: " + videoId);
            }
        }, false);
    }
}
