package com.pridania.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pridania.bean.AdveanBean;
import com.pridania.ui.bbs.activity.ThreadInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SkipUtil {

    /**
     * Opens an ad: its typedata "url" in a viewer, else the thread of its "id". newTask starts
     * the screen in a new task, for callers without an activity.
     */
    public static void adsJump(AdveanBean advean, Context context, boolean newTask) {
        try {
            JSONObject typedata = new JSONObject(advean.getTypedata());
            Intent intent;
            if (!BaseUtil.isEmpty(typedata.optString("url"))) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(typedata.optString("url")));
            } else {
                intent = new Intent(context, ThreadInfoActivity.class);
                intent.putExtra("tid", typedata.optString("id"));
            }
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
