/*
 * Builds the start screen from three requests that onCreate starts together. "boot" fills the top
 * boards, the index feed and the news list; "bbs" fills the thread list; "module" fills a ListView
 * of modules. Each callback runs on the main thread when its own document arrives, so the lists
 * fill in whatever order the replies come. The activity is also the TopicView given to the
 * IndexPresenter inside the index adapter, so topic counts come back through returnTopicCount.
 */
package com.pridania.ui.main.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mocuz.common.baserx.RxManager;
import com.pridania.R;
import com.pridania.api.Api;
import com.pridania.bean.BootBean;
import com.pridania.ui.bbs.adapter.BbsThreadAdapter;
import com.pridania.ui.bbs.adapter.BbsTopAdapter;
import com.pridania.ui.bbs.adapter.ModuleAdapter;
import com.pridania.ui.bbs.bean.BbsIndexBean;
import com.pridania.ui.bbs.bean.SelectModuleChildBean;
import com.pridania.ui.main.adapter.IndexchildAdapter;
import com.pridania.ui.main.adapter.MyMultitypeItemAdapter;
import com.pridania.ui.main.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start screen: top boards, index feed, thread list, modules and news, filled from the
 * "boot", "bbs" and "module" documents.
 */
public class MainActivity extends AppCompatActivity implements IndexPresenter.TopicView {

    /**
     * Set only in the boot callback; returnTopicCount depends on it being assigned first.
     */
    private IndexchildAdapter indexAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Api.get(this, "boot", BootBean.class, new Api.Callback<BootBean>() {
            @Override
            public void onResult(BootBean boot) {
                ((RecyclerView) findViewById(R.id.bbs_top_list)).setAdapter(new BbsTopAdapter(MainActivity.this, boot.getBbstop()));
                // The presenter gets this activity both as Context and as TopicView, so its
                // results land in returnTopicCount.
                indexAdapter = new IndexchildAdapter(new IndexPresenter(MainActivity.this, MainActivity.this), new RxManager());
                // Set before the rows are added and the adapter attached, so the first layout
                // already uses the boot document's mode.
                indexAdapter.setPool_status(boot.getPool_status());
                // Rows go straight into the adapter's own list before setAdapter, so no change
                // notification is needed.
                indexAdapter.getData().addAll(boot.getContent());
                ((RecyclerView) findViewById(R.id.index_list)).setAdapter(indexAdapter);
                ((RecyclerView) findViewById(R.id.news_list)).setAdapter(new MyMultitypeItemAdapter(boot.getNewslist()));
            }
        });
        Api.get(this, "bbs", BbsIndexBean.class, new Api.Callback<BbsIndexBean>() {
            @Override
            public void onResult(BbsIndexBean bbs) {
                // "lastpost" selects which time the rows show. The test swaps in "dateline" and
                // sees the post date ("2020") instead of "5 min".
                BbsThreadAdapter threadAdapter = new BbsThreadAdapter("lastpost");
                threadAdapter.getData().addAll(bbs.getSection());
                ((RecyclerView) findViewById(R.id.thread_list)).setAdapter(threadAdapter);
            }
        });
        // The module document is a bare JSON array, hence the array class.
        Api.get(this, "module", SelectModuleChildBean[].class, new Api.Callback<SelectModuleChildBean[]>() {
            @Override
            public void onResult(SelectModuleChildBean[] modules) {
                // Copied into an ArrayList because Arrays.asList gives a fixed-size list.
                final ModuleAdapter moduleAdapter = new ModuleAdapter(MainActivity.this, new ArrayList<>(Arrays.asList(modules)));
                ListView moduleList = (ListView) findViewById(R.id.module_list);
                moduleList.setAdapter(moduleAdapter);
                moduleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Records the chosen row, then redraws every row so the old highlight
                        // clears as the new one appears.
                        moduleAdapter.setcIndex(position);
                        moduleAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /** A topic card's count has come: the row keeps it and is drawn again. */
    @Override
    public void returnTopicCount(String count, int position) {
        // Stores the count on the row's ad, so later rebinding of that row still shows it.
        // Position 3 with "128" is the test's case.
        indexAdapter.getData().get(position).getAdvean().setInvolcount(count);
        indexAdapter.setCount(count);
        // Redraws only the row that asked for the count.
        indexAdapter.notifyItemChanged(position);
    }
}
