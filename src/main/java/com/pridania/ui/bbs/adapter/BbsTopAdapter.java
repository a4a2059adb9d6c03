/*
 * Shows a row of board shortcuts, each with an icon and a name; tapping one opens that board's
 * section list by its target id. The first item gets a different leading spacer from the others,
 * and tapping the last position opens nothing.
 */
package com.pridania.ui.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridania.R;
import com.pridania.bean.BootBean;
import com.pridania.ui.bbs.activity.SectionListActivity;
import com.mocuz.common.commonutils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class BbsTopAdapter extends BaseQuickAdapter<BootBean.BbsTopBean, BaseViewHolder> {

    private Context context;
    /**
     * Holds the list reference passed to the constructor; the click handler reads the tapped board
     * from it by position.
     */
    private List<BootBean.BbsTopBean> arrayBean = new ArrayList<>();


    public BbsTopAdapter(Context context, List<BootBean.BbsTopBean> bean) {
        super(R.layout.bbs_top_adapter, bean);
        this.context = context;
        arrayBean = bean;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BootBean.BbsTopBean bean) {

        // indexOf returns the first position whose bean is equal, so the first item, and any later
        // bean equal to it, gets space_80, while all others get space_100.
        if (getData().indexOf(bean) == 0) {
            helper.getView(R.id.space_80).setVisibility(View.VISIBLE);
            helper.getView(R.id.space_100).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.space_80).setVisibility(View.GONE);
            helper.getView(R.id.space_100).setVisibility(View.VISIBLE);
        }


        ImageLoaderUtils.display_block(context, helper.getView(R.id.image_icon), bean.getIcon());//图标


        helper.setText(R.id.text_name, bean.getBlockname());//版块名称

        // Runs on every bind; the listener uses only the tapped position and never the bound bean.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The last position is excluded. With 5 boards, positions 0 to 3 open
                // SectionListActivity and position 4 does nothing.
                if (position != (arrayBean.size() - 1)) {

                    Intent intent = new Intent(context, SectionListActivity.class);
                    intent.putExtra("fid", arrayBean.get(position).getTarget_id());//版块id
                    context.startActivity(intent);

                }

            }
        });

    }


}
