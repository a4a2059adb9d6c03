package com.pridania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pridania.ui.bbs.activity.SectionListActivity;
import com.pridania.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's start under Robolectric: opens the launcher screen against the server at the base URL
 * (R.string.base_url), prints what each list shows, then taps the first board and prints the
 * section screen. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class Start {

    @Test
    public void start() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idleUntil(() -> false);
        print(main, "Top boards", R.id.bbs_top_list);
        print(main, "Index feed", R.id.index_list);
        print(main, "Threads", R.id.thread_list);
        print(main, "Modules", R.id.module_list);
        print(main, "News", R.id.news_list);
        Screens.row(main, R.id.bbs_top_list, 0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        System.out.println("Tapped the first board: opened " + opened.getComponent().getShortClassName() + " fid=" + opened.getStringExtra("fid"));
        Activity section = Robolectric.buildActivity(SectionListActivity.class, opened).setup().get();
        Screens.idleUntil(() -> false);
        print(section, "Sort choices", R.id.sort_list);
        print(section, "Sub-sections", R.id.sub_list);
        print(section, "Section threads", R.id.section_list);
    }

    private static void print(Activity activity, String name, int listId) {
        ViewGroup list = (ViewGroup) activity.findViewById(listId);
        System.out.println(name + ":");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + Screens.text(list.getChildAt(i)));
        }
    }
}
