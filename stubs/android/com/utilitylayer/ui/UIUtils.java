// Stands in for the unpublished "utilitylayer" library: loader, dialogs, toasts and dp sizes.
package com.utilitylayer.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

public class UIUtils {

    // One loader for the whole app; showing again replaces it.
    private static ProgressDialog sProgressDialog;

    public static void showProgressLoader(Context context) {
        hideProgressLoader();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        sProgressDialog = new ProgressDialog(context);
        sProgressDialog.setCancelable(false);
        sProgressDialog.show();
    }

    // Safe when nothing shows, when called twice, and after the activity has finished.
    public static void hideProgressLoader() {
        ProgressDialog dialog = sProgressDialog;
        sProgressDialog = null;
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException e) {
            // the window is already gone
        }
    }

    public static void showErrorDialog(Context context, String title, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showToastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static int getDimensionInPixel(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
