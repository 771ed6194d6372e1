/*
 * Loads every saved record when the screen is created and gives that list to three RecyclerView
 * adapters: recent, selectable with checkboxes, and history. The history adapter calls back here
 * for clicks, ticks and deletes. A delete removes the row by id, reads the whole table again and
 * hands the new list to all three adapters, so their positions match the records again. The
 * select-all box drives only the selectable list.
 */
package com.minetra.smartrecognize.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minetra.smartrecognize.R;
import com.minetra.smartrecognize.bean.RecognizeDBBean;
import com.minetra.smartrecognize.db.RecognizeDBHelper;
import com.minetra.smartrecognize.ui.adapter.HistoryListAdapter;
import com.minetra.smartrecognize.ui.adapter.ListAdapter;
import com.minetra.smartrecognize.ui.adapter.MyAdapter;

import java.util.List;

/**
 * Main screen: the saved records in three lists, recent, selectable and history.
 */
public class MainActivity extends Activity implements HistoryListAdapter.OnItemOnClick {

    private RecognizeDBHelper dbHelper;
    private List<RecognizeDBBean> records;
    private MyAdapter myAdapter;
    private ListAdapter listAdapter;
    private HistoryListAdapter historyListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbHelper = new RecognizeDBHelper(this);
        // The same list instance goes to all three adapters below, and the positions passed to the
        // callbacks index into it in newest-first order.
        records = dbHelper.queryAll();

        myAdapter = new MyAdapter(this, records);
        listAdapter = new ListAdapter(this, records, true);
        historyListAdapter = new HistoryListAdapter(this, records);
        historyListAdapter.setOnItemOnClick(this);
        setUpList(R.id.rv_recent, myAdapter);
        setUpList(R.id.rv_list, listAdapter);
        setUpList(R.id.rv_history, historyListAdapter);

        CheckBox cbAll = findViewById(R.id.cb_all);
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                listAdapter.setAllCheck(isChecked);
            }
        });
    }

    private void setUpList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void OnItemOnClick(int position) {
        // Shows the record's recognized text, not its title, as a short toast.
        Toast.makeText(this, records.get(position).getWordsResult(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnChecked(int position, boolean isChecked) {
        // Sets the flag on the bean itself, so a row that is bound again later reads the record's
        // checked state.
        records.get(position).setChecked(isChecked);
    }

    @Override
    public void OnDeleteClick(int position) {
        dbHelper.delete(records.get(position).getId());
        // Reading the table again gives new beans, so every checked flag starts false. It also
        // gives new indexes, so a position from before the delete would no longer match.
        records = dbHelper.queryAll();
        myAdapter.setNewData(records);
        listAdapter.setNewData(records);
        historyListAdapter.setNewData(records);
    }
}
