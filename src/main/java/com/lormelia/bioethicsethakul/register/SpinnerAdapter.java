/*
 * Feeds a Spinner from a list of any objects, turning each into one line of text. getView and
 * getDropDownView share bindRow and differ only in the platform layout they inflate. bindRow asks
 * getText for the label, which subclasses can override.
 */
package com.lormelia.bioethicsethakul.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter over a list of ModelSpinner or String items. Position i is list item i, so
 * callers can index their own list by the selected position.
 */
public class SpinnerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    private final List<?> items;

    public SpinnerAdapter(Context context, List<?> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change when items move.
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
        // A recycled row is reused as it is, and only its text is reset.
        View row = convertView != null ? convertView : inflater.inflate(layout, parent, false);
        TextView text = row.findViewById(android.R.id.text1);
        text.setText(getText(items.get(position)));
        return row;
    }

    protected String getText(Object item) {
        if (item instanceof ModelSpinner) {
            return ((ModelSpinner) item).getSpinnerText();
        } else if (item instanceof String) {
            return (String) item;
        }
        // Any other object falls back to String.valueOf, e.g. Integer 7 shows "7" and null shows
        // "null".
        return String.valueOf(item);
    }
}
