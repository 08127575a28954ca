// Stands in for the unpublished "baselayer" library: the base activity of the app's screens.
package com.baselayer.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    // Subclasses call this themselves after setContentView.
    public abstract void setUpActivity();

    public abstract void initViews();

    public abstract void initObjects();

    public abstract void initNetworkCalls();

    public abstract void initListenerOrAdapter();

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public Drawable getDrawableFromResId(int resId) {
        return ContextCompat.getDrawable(this, resId);
    }

    // Fragments ask through ActivityCompat.requestPermissions(activity, ...), so the result is
    // handed on to them here.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (((requestCode >> 16) & 0xffff) != 0) {
            return; // a Fragment.requestPermissions result, already delivered by FragmentActivity
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
