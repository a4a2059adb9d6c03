package com.pridania.app;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

public class AppApplication extends Application {

    private static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * The signed-in user. Sign-in is not part of this app: this stand-in reads the uid that the
     * "uid" preference holds, empty when nobody is signed in.
     */
    public static UserItem getUserItem() {
        return new UserItem(PreferenceManager.getDefaultSharedPreferences(instance).getString("uid", ""));
    }

    public static class UserItem {
        private final String uid;

        UserItem(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }
    }
}
