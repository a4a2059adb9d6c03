package com.pridania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Helpers for driving the app's screens under Robolectric. */
final class Screens {

    /** Points the base URL preference at the test documents. */
    static void useTestDocuments() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("base_url", new File("src/test/resources/docs").toURI().toString()).commit();
    }

    /** Runs the main looper until done holds (documents arrive from a background thread), 5 s at most. */
    static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** The row at position of a list, once the list has laid it out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView.ViewHolder holder = list(activity, listId).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Binds the row shown at position from to the item at position to, as scrolling does; gives its texts. */
    static String rebind(Activity activity, int listId, int from, int to) {
        RecyclerView.ViewHolder recycled = list(activity, listId).findViewHolderForAdapterPosition(from);
        list(activity, listId).getAdapter().bindViewHolder(recycled, to);
        return text(recycled.itemView);
    }

    /** The texts a user sees in a view, " | " between them. */
    static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder shown = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    shown.append(shown.length() == 0 ? "" : " | ").append(child);
                }
            }
        }
        return shown.toString();
    }
}
