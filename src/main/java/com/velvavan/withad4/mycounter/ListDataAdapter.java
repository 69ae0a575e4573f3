package com.velvavan.withad4.mycounter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the saved counters of the list screen in list, and shows each one in the row layout
 * given to the constructor: name, date and count.
 */
public class ListDataAdapter extends ArrayAdapter<DataProvider> {
    List<DataProvider> list = new ArrayList<>();
    private final int resource;

    public ListDataAdapter(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    @Override
    public void add(DataProvider object) {
        list.add(object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DataProvider getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        DataProvider dataProvider = getItem(position);
        ((TextView) row.findViewById(R.id.row_name)).setText(dataProvider.getDp_name());
        ((TextView) row.findViewById(R.id.row_date)).setText(dataProvider.getDp_date());
        ((TextView) row.findViewById(R.id.row_count)).setText(dataProvider.getDp_counter_number());
        return row;
    }
}
