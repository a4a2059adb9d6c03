/*
 * Shows one forum section. The "fid" extra forms the path section/<fid>, and Api.get fetches and
 * parses it into a SectionListBean off the main thread. The callback then runs on the main thread
 * and fills three RecyclerViews: sort choices, sub-sections and threads. If the fetch or parse
 * fails, Api.get only logs it, so no adapters are set and the lists stay empty.
 */
package com.pridania.ui.bbs.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridania.R;
import com.pridania.api.Api;
import com.pridania.ui.bbs.adapter.SectionListAdapter;
import com.pridania.ui.bbs.adapter.SectionSubAdapter;
import com.pridania.ui.bbs.adapter.SortCheckAdapter;
import com.pridania.ui.bbs.bean.SectionListBean;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A forum section, opened with its "fid": sort choices, sub-sections and threads, filled from the
 * "section/<fid>" document.
 */
public class SectionListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_list);
        // Without a "fid" extra, the concatenation yields the path "section/null".
        Api.get(this, "section/" + getIntent().getStringExtra("fid"), SectionListBean.class, new Api.Callback<SectionListBean>() {
            @Override
            public void onResult(SectionListBean section) {
                // Relies on getSort() and getData() being non-null. SectionListBean's initializers
                // give empty defaults when the document leaves those keys out.
                final SortCheckAdapter sortAdapter = new SortCheckAdapter(SectionListActivity.this, section.getSort().getData().getChoices());
                sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Each tap hands the adapter a one-element list holding only the tapped
                        // position, for example [2] after tapping the third choice.
                        sortAdapter.initHash(new ArrayList<>(Arrays.asList(position)));
                    }
                });
                ((RecyclerView) findViewById(R.id.sort_list)).setAdapter(sortAdapter);
                ((RecyclerView) findViewById(R.id.sub_list)).setAdapter(new SectionSubAdapter(SectionListActivity.this, section.getSub()));
                ((RecyclerView) findViewById(R.id.section_list)).setAdapter(new SectionListAdapter(section.getSection()));
            }
        });
    }
}
