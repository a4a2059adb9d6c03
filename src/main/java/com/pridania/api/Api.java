package com.pridania.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pridania.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the forum server's JSON documents. A path is taken relative to the "base_url" preference,
 * whose default is R.string.base_url.
 */
public class Api {

    public interface Callback<T> {
        void onResult(T result);
    }

    /** Fetches and parses off the main thread, then hands the result to the main thread. */
    public static <T> void get(Context context, final String path, final Class<T> type, final Callback<T> callback) {
        final String base = PreferenceManager.getDefaultSharedPreferences(context).getString("base_url", context.getString(R.string.base_url));
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Reader reader = new InputStreamReader(new URL(new URL(base), path).openStream(), StandardCharsets.UTF_8)) {
                    final T result = new Gson().fromJson(reader, type);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                } catch (IOException | JsonParseException e) {
                    Log.e("Api", "GET " + path + " failed", e);
                }
            }
        }).start();
    }
}
