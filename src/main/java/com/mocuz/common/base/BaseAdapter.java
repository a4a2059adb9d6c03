/*
 * Backs a ListView with the list mdata. Count, item and id all read mdata, and each row is drawn
 * by the subclass's getViewOn, which getView calls with its arguments unchanged.
 */
package com.mocuz.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over mdata; subclasses draw a row in getViewOn.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context mContext;
    protected LayoutInflater inflater;
    /**
     * Starts empty, so getCount is 0 until something fills mdata, and a ListView attached early
     * shows no rows.
     */
    protected List<T> mdata = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public T getItem(int position) {
        // A position outside 0..size-1 throws from List.get.
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewOn(position, convertView, parent);
    }

    protected abstract View getViewOn(int position, View convertView, ViewGroup parent);
}
