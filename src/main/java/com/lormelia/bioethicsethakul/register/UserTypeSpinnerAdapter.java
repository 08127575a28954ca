/*
 * Shows each user type by its Title in a spinner, reusing SpinnerAdapter's rows and positions.
 */
package com.lormelia.bioethicsethakul.register;

import android.content.Context;

import com.lormelia.bioethicsethakul.register.responsemodel.UserTypeListList;

import java.util.ArrayList;

/**
 * Spinner adapter over the user types; each row shows the type's Title. Position i is list item i.
 */
public class UserTypeSpinnerAdapter extends SpinnerAdapter {

    public UserTypeSpinnerAdapter(Context context, ArrayList<UserTypeListList> items) {
        super(context, items);
    }

    @Override
    protected String getText(Object item) {
        // The cast holds because the constructor only accepts lists of UserTypeListList.
        return ((UserTypeListList) item).getTitle();
    }
}
