// Stands in for the SlidingMenu library (jfeinstein10), which no registry serves: a side panel
// that takes over the activity's content. The menu opens and closes at once (no drag animation).
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;

    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout mMenu;
    private final FrameLayout mContent;
    private final int mEdgeMargin;
    private final int mTouchSlop;
    private int mMode = LEFT;
    private int mTouchMode = TOUCHMODE_MARGIN;
    private int mMenuWidth;
    private int mShadowWidth;
    private Drawable mShadow;
    private boolean mOpen;
    private boolean mEdgeSwipe;
    private float mDownX;

    public SlidingMenu(Context context) {
        super(context);
        mEdgeMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMenu = new FrameLayout(context);
        mMenu.setVisibility(INVISIBLE);
        mContent = new FrameLayout(context);
        addView(mMenu, new LayoutParams(mMenuWidth, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Every mode but RIGHT is laid out and handled as LEFT, so LEFT_RIGHT gives a single left
     * menu. In the real library, LEFT_RIGHT also shows a secondary menu on the right, set with
     * setSecondaryMenu.
     */
    public void setMode(int mode) {
        mMode = mode;
        updateMenuLayout();
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchMode = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        mShadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        mShadow = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setBehindWidthRes(int resId) {
        mMenuWidth = getResources().getDimensionPixelSize(resId);
        updateMenuLayout();
    }

    public void setFadeDegree(float degree) {
        // The fade only shows while the menu is dragged half open; this panel opens at once.
    }

    /** Moves the activity's content (or the whole window's content) under this view. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = slideStyle == SLIDING_WINDOW
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        while (parent.getChildCount() > 0) {
            View child = parent.getChildAt(0);
            parent.removeViewAt(0);
            mContent.addView(child);
        }
        parent.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutId) {
        mMenu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, mMenu, true);
    }

    public void setContent(int layoutId) {
        mContent.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, mContent, true);
    }

    public void toggle() {
        mOpen = !mOpen;
        mMenu.setVisibility(mOpen ? VISIBLE : INVISIBLE);
        mContent.setTranslationX(mOpen ? (mMode == RIGHT ? -mMenuWidth : mMenuWidth) : 0);
        invalidate();
    }

    private void updateMenuLayout() {
        mMenu.setLayoutParams(new LayoutParams(mMenuWidth, LayoutParams.MATCH_PARENT,
                mMode == RIGHT ? Gravity.RIGHT : Gravity.LEFT));
    }

    private boolean isNearEdge(float x) {
        return mMode == RIGHT ? x >= getWidth() - mEdgeMargin : x <= mEdgeMargin;
    }

    private boolean isOnContent(float x) {
        return mMode == RIGHT ? x <= getWidth() - mMenuWidth : x >= mMenuWidth;
    }

    private boolean isOpeningSwipe(float x) {
        return (mMode == RIGHT ? mDownX - x : x - mDownX) > mTouchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mEdgeSwipe = !mOpen && (mTouchMode == TOUCHMODE_FULLSCREEN
                        || (mTouchMode == TOUCHMODE_MARGIN && isNearEdge(mDownX)));
                // A touch on the content beside the open menu closes it.
                return mOpen && isOnContent(mDownX);
            // The menu opens in one step once the finger has moved past the touch slop. There is
            // no swipe back: only a touch on the content beside the open menu closes it. In the
            // real library the content follows the finger both ways.
            case MotionEvent.ACTION_MOVE:
                if (mEdgeSwipe && isOpeningSwipe(ev.getX())) {
                    mEdgeSwipe = false;
                    toggle();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mOpen && isOnContent(ev.getX())) {
                    toggle();
                    return true;
                }
                return mEdgeSwipe;
            case MotionEvent.ACTION_MOVE:
                if (mEdgeSwipe && isOpeningSwipe(ev.getX())) {
                    mEdgeSwipe = false;
                    toggle();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mOpen && mShadow != null && mShadowWidth > 0) {
            int edge = mMode == RIGHT ? getWidth() - mMenuWidth : mMenuWidth;
            int left = mMode == RIGHT ? edge : edge - mShadowWidth;
            mShadow.setBounds(left, 0, left + mShadowWidth, getHeight());
            mShadow.draw(canvas);
        }
    }
}
