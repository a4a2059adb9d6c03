/*
 * Lists module names and marks the one at cIndex with a visible left bar and a darker text color.
 * Rows are inflated once and reused, with their views held in a ViewHolder stored as the view's
 * tag. setcIndex only stores the index; rows show the new mark on their next getViewOn call.
 */
package com.pridania.ui.bbs.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridania.R;
import com.pridania.ui.bbs.bean.SelectModuleChildBean;
import com.pridania.utils.BaseUtil;
import com.mocuz.common.base.BaseAdapter;

import java.util.ArrayList;

public class ModuleAdapter extends BaseAdapter<SelectModuleChildBean> {

    /**
     * Position of the marked row; it starts at 0, so the first module is marked until setcIndex is
     * called.
     */
    private int cIndex = 0;

    public ModuleAdapter(Context ctx, ArrayList<SelectModuleChildBean> mModuleList) {
        super(ctx);
        mdata = mModuleList;
    }

    public void setcIndex(int cIndex) {
        this.cIndex = cIndex;
    }

    @Override
    protected View getViewOn(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder bound once; reused rows get their holder back
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_module, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Bar color, bar visibility and text color are set on every call, selected or not, so a
        // reused row does not keep the mark of its last position. INVISIBLE rather than GONE keeps
        // the bar's space, so the names stay aligned.
        holder.viewLeft.setBackgroundColor(BaseUtil.getEndColor_int());
        holder.viewLeft.setVisibility(cIndex == position ? View.VISIBLE : View.INVISIBLE);
        holder.txtModuleName.setTextColor(mContext.getResources().getColor(cIndex == position ? R.color.gray_4C : R.color._999999));
        SelectModuleChildBean mSelectModuleItemBean = mdata.get(position);
        // A null entry leaves the name untouched, which on a reused row is the previous item's
        // name.
        if (mSelectModuleItemBean != null) {
            holder.txtModuleName.setText(mSelectModuleItemBean.getName());
        }


        return convertView;
    }

    ColorStateList SelectorTextColor() {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        int[] colors = new int[]{
                R.color.gray_4C,
                R.color._999999
        };

        return new ColorStateList(states, colors);
    }


    class ViewHolder {

        @Bind(R.id.view_left)
        View viewLeft;
        @Bind(R.id.txt_module_name)
        TextView txtModuleName;
        @Bind(R.id.view_bottom)
        View viewBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
