/*
 * Renders sort choices as toggle buttons whose selected state is kept in a map from position to
 * flag, held beside the data. The constructor marks position 0 as selected, and callers change the
 * selection by passing a new list of positions to initHash, which rewrites every flag and redraws
 * the list. convert looks up each item's flag by its position in the adapter data and picks the
 * pressed or normal background and text color.
 */
package com.pridania.ui.bbs.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridania.R;
import com.pridania.ui.bbs.bean.SectionListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SortCheckAdapter extends BaseQuickAdapter<SectionListBean.SortBean.DataBean.ChoicesBean, BaseViewHolder> {
    private Context context;
    /**
     * Keys are positions from 0 to arrayChoices.size()-1, and initHash writes a value for each of
     * them.
     */
    private HashMap<Integer, Boolean> isselected = new HashMap<>();
    private List<SectionListBean.SortBean.DataBean.ChoicesBean> arrayChoices = new ArrayList<>();

    public SortCheckAdapter(Context context, List<SectionListBean.SortBean.DataBean.ChoicesBean> bean) {
        super(R.layout.sort_radio_adapter, bean);
        this.context = context;
        this.arrayChoices = bean;
        //默认选中第一项
        initHash(new ArrayList<>(Arrays.asList(0)));
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionListBean.SortBean.DataBean.ChoicesBean bean) {
        helper.setText(R.id.radioSort, bean.getFieldname());
        // The flag is found through indexOf, so it follows the item's position in the data, and
        // equal choices all resolve to the first match.
        if (isselected.get(getData().indexOf(bean))) {
            helper.getView(R.id.radioSort).setBackgroundResource(R.drawable.cycle_sort_pressed);
            helper.setTextColor(R.id.radioSort, context.getResources().getColor(R.color.bg_white));
        } else {
            helper.getView(R.id.radioSort).setBackgroundResource(R.drawable.cycle_sort_normal);
            helper.setTextColor(R.id.radioSort, context.getResources().getColor(R.color.gray_4C));
        }
    }

    /**
     * Example: with four choices, initHash([0, 2]) sets 0 and 2 to true and 1 and 3 to false; an
     * empty list clears every selection, and positions outside the range are ignored.
     */
    public void initHash(ArrayList<Integer> list) {
        //列表中的位置设为选中，其余不选
        for (int i = 0; i < arrayChoices.size(); i++) {
            if (list.contains(i)) {
                isselected.put(i, true);
            } else {
                isselected.put(i, false);
            }
        }
        notifyDataSetChanged();
    }
}
