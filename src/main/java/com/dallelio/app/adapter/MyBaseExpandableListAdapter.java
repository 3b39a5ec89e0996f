/*
 * Feeds an expandable list with one row per day and nested rows for that day's bills. gData holds
 * the day summaries and iData the bills, where iData.get(i) lists the children of group i, so both
 * lists must stay the same length and in the same order. Each group or child row is inflated once,
 * and its views are cached in a holder kept as the row's tag. Recycled rows are then rebound from
 * the lists on every call.
 */
package com.dallelio.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallelio.app.R;
import com.dallelio.app.enity.DetailAccountBill;
import com.dallelio.app.enity.SumAccountBill;

import java.util.ArrayList;

public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {
    private ArrayList<SumAccountBill> gData;
    private ArrayList<ArrayList<DetailAccountBill>> iData;
    private Context mContext;

    public MyBaseExpandableListAdapter(ArrayList<SumAccountBill> gData,
                                       ArrayList<ArrayList<DetailAccountBill>> iData,
                                       Context context) {
            super();
            this.gData = gData;
            this.iData = iData;
            this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition){
        // Indexes iData by group position, so a group without a matching inner list throws instead
        // of reporting zero children.
        return iData.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition){
        return gData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition){
        return iData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list does not rely on ids
        // surviving a data change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at zero in every group; they are unique only together with the group
        // position.
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpended, View convertView,
                             ViewGroup parent) {
        ViewHolderGroup holder;
        // A null convertView means no recycled row is available: inflate one, look up its three
        // text views once and keep them in the tag so later reuse skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.date_list, parent, false);
            holder = new ViewHolderGroup();
            holder.tv_group_date = convertView.findViewById(R.id.text_date);
            holder.tv_group_week = convertView.findViewById(R.id.text_weekday);
            holder.tv_group_accout = convertView.findViewById(R.id.text_sum_act);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        holder.tv_group_date.setText(gData.get(groupPosition).getDate());
        holder.tv_group_week.setText(gData.get(groupPosition).getWeek());
        // The day's total is shown after a fixed label and without a sign, while child rows show
        // each amount with a leading minus.
        holder.tv_group_accout.setText("支出：" + gData.get(groupPosition).getSum_account());
        return convertView;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ViewHolderItem holder;
        // Same holder pattern as the group rows, caching the icon, text and amount views of a bill
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.detail_list, parent, false);
            holder = new ViewHolderItem();
            holder.img_icon = convertView.findViewById(R.id.icon_view);
            holder.tv_dsp = convertView.findViewById(R.id.text_dcp);
            holder.tv_act = convertView.findViewById(R.id.text_act);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }

        // The icon resource id is worked out by the bill itself from the context.
        holder.img_icon.setImageResource(iData.get(groupPosition).get(childPosition).getIcon(mContext));
        // A non-null remark replaces the description, and an empty remark still wins because only
        // null falls back.
        if (iData.get(groupPosition).get(childPosition).getRemark() != null) {
            holder.tv_dsp.setText(iData.get(groupPosition).get(childPosition).getRemark());
        } else {
            holder.tv_dsp.setText(iData.get(groupPosition).get(childPosition).getDescription());
        }
        // The minus sign is prepended as text to whatever getAccount returns, not computed.
        holder.tv_act.setText("-" + iData.get(groupPosition).get(childPosition).getAccount());
        return convertView;
    }

    /**
     * Holds a group row's date, weekday and total views, stored as that row's tag.
     */
    private static class ViewHolderGroup {
        private TextView tv_group_date;
        private TextView tv_group_week;
        private TextView tv_group_accout;

    }
    /**
     * Holds a bill row's icon, text and amount views, stored as that row's tag.
     */
    private static class ViewHolderItem {
        private ImageView img_icon;
        private TextView tv_dsp;
        private TextView tv_act;
    }
}
