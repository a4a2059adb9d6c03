/*
 * Shows each sub-section entry as a single text row holding its name, with no click handling of
 * its own.
 */
package com.pridania.ui.bbs.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridania.R;
import com.pridania.ui.bbs.bean.SectionListBean;

import java.util.ArrayList;
import java.util.List;

public class SectionSubAdapter extends BaseQuickAdapter<SectionListBean.SubBean, BaseViewHolder> {

    private Context context;
    private List<SectionListBean.SubBean> arrayBean = new ArrayList<>();

    public SectionSubAdapter(Context context, List<SectionListBean.SubBean> bean) {
        super(R.layout.section_sub_adapter, bean);
        this.context = context;
        // arrayBean becomes the same list reference passed to super, replacing the empty list it
        // started with; neither stored field is read in this class.
        this.arrayBean = bean;
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionListBean.SubBean bean) {
        helper.setText(R.id.textSub,bean.getName());
    }
}
