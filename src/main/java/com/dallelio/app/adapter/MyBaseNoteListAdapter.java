/*
 * Lists one row per year from NoteList summaries, each shown as a single line of text; a null list
 * counts as empty.
 */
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

public class MyBaseNoteListAdapter extends BaseAdapter {

    private ArrayList<NoteList> noteList;
    private Context context;
    private LayoutInflater inflater;

    public MyBaseNoteListAdapter(ArrayList<NoteList> noteList, Context context) {
        this.noteList = noteList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return noteList == null ? 0 : noteList.size();
    }

    @Override
    public Object getItem(int position) {
        return noteList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.note_list, null);
        NoteList note = (NoteList) getItem(position);

        TextView tv_year = view.findViewById(R.id.text_year);
        // Year, bill count and total are joined into one string with fixed Chinese labels; with a
        // count of 3 and a sum of 120 the text reads <year>年---记账3笔---总支出120元.
        tv_year.setText(note.getDate() + "年---记账" + note.getCnt() + "笔---总支出" + note.getSum() + "元");

        return view;
    }

}
