package com.lormelia.bioethicsethakul.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lormelia.bioethicsethakul.register.responsemodel.UserTypeListList;

import java.util.ArrayList;

/**
 * Spinner adapter over the user types; each row shows the type's Title. Position i is list item i.
 */
public class UserTypeSpinnerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    private final ArrayList<UserTypeListList> items;

    public UserTypeSpinnerAdapter(Context context, ArrayList<UserTypeListList> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindRow(int position, View convertView, ViewGroup parent, int layout) {
        View row = convertView != null ? convertView : inflater.inflate(layout, parent, false);
        TextView text = (TextView) row.findViewById(android.R.id.text1);
        text.setText(items.get(position).getTitle());
        return row;
    }
}
