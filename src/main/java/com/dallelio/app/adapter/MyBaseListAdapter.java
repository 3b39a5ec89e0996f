/*
 * Shows one row per spending category with its icon, label, share of a total and amount. The total
 * is fixed when the adapter is built and passed to each item so it can work out its percentage. A
 * null list counts as empty.
 */
package com.dallelio.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallelio.app.R;
import com.dallelio.app.enity.DescriptionDtail;

import java.util.ArrayList;

public class MyBaseListAdapter extends BaseAdapter {

    private ArrayList<DescriptionDtail> dptList;
    private Context context;
    private LayoutInflater inflater;
    private double sum;

    public MyBaseListAdapter(ArrayList<DescriptionDtail> dptList, Context context, double sum) {
        this.dptList = dptList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sum = sum;
    }

    @Override
    public int getCount() {
        return dptList == null ? 0 : dptList.size();
    }

    @Override
    public Object getItem(int position) {
        return dptList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated and its views looked up on every call; convertView is not reused.
        View view = inflater.inflate(R.layout.graphics_detail, null);
        DescriptionDtail dpt = (DescriptionDtail) getItem(position);
        ImageView icon = view.findViewById(R.id.icon_view);
        TextView dcp = view.findViewById(R.id.text_dcp);
        TextView pre = view.findViewById(R.id.text_pre);
        TextView act = view.findViewById(R.id.text_act);

        icon.setImageResource(dpt.getIcon(context));
        dcp.setText(dpt.getDescription());
        // The percentage text comes from the item given the total passed to the constructor, so a
        // different total needs a new adapter.
        pre.setText(dpt.getPercentage(this.sum));
        act.setText(dpt.getAccount());
        return view;
    }

}
