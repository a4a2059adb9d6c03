package com.pridania.ui.main.presenter;

import android.content.Context;

import com.pridania.api.Api;
import com.pridania.bean.AdveanBean;

public class IndexPresenter {

    /** The screen that shows a topic card's count. */
    public interface TopicView {
        void returnTopicCount(String count, int position);
    }

    private final Context mContext;
    private final TopicView mView;

    public IndexPresenter(Context context, TopicView view) {
        mContext = context;
        mView = view;
    }

    /** Fetches the count at path data and hands it to the view with the row's position. */
    public void lodeTopicRequest(String data, final int position) {
        Api.get(mContext, data, AdveanBean.class, new Api.Callback<AdveanBean>() {
            @Override
            public void onResult(AdveanBean topic) {
                mView.returnTopicCount(topic.getInvolcount(), position);
            }
        });
    }
}
