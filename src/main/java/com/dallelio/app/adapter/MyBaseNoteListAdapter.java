package com.dallelio.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallelio.app.R;
import com.dallelio.app.enity.NoteList;

import java.util.ArrayList;

/**
 * One row per year summary.
 */
public class MyBaseNoteListAdapter extends BaseAdapter {

    private ArrayList<NoteList> dptList;
    private Context context;
    private LayoutInflater inflater;

    public MyBaseNoteListAdapter(ArrayList<NoteList> dptList, Context context) {
        this.dptList = dptList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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

        View view = inflater.inflate(R.layout.note_list, null);
        NoteList dpt = (NoteList) getItem(position);

        TextView tom = view.findViewById(R.id.text_year);
        // Year, count and total are joined into one line. For example, count 5 and sum 120.5 give
        // "…记账5笔---总支出120.5元".
        tom.setText(dpt.getDate() + "年---记账" + dpt.getCnt() + "笔---总支出" + dpt.getSum() + "元");

        return view;
    }

}
