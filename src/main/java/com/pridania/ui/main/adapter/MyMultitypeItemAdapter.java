/*
 * Multi-type adapter over news-list beans that maps TYPE_NEWS to the item_news layout.
 */
package com.pridania.ui.main.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridania.R;
import com.pridania.bean.BootBean;

import java.util.List;

public class MyMultitypeItemAdapter extends BaseMultiItemQuickAdapter<BootBean.Newslist_Bean, BaseViewHolder> {

    public MyMultitypeItemAdapter(List<BootBean.Newslist_Bean> data) {
        super(data);
        addItemType(BootBean.Newslist_Bean.TYPE_NEWS, R.layout.item_news);
    }

    /**
     * Binds nothing, so each news row keeps its layout exactly as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, BootBean.Newslist_Bean item) {
    }
}
