package com.pridania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pridania.bean.UsergroupBean;

/**
 * A poster's level badge: the title of the user group.
 */
public class LevelView extends TextView {

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(UsergroupBean usergroup) {
        setText(usergroup == null ? "" : usergroup.getTitle());
    }
}
