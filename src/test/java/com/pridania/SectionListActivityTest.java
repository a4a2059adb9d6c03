/*
 * Robolectric tests of the section screen opened with fid "2", reading local test documents
 * through the base URL preference. Before each test, the activity is built through its full
 * lifecycle and the main looper is idled until row 3 of the section list is laid out. Each test
 * reads rows by adapter position through Screens, then compares shown text, text colours and
 * visibility, or the intent that a click starts.
 */
package com.pridania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridania.ui.bbs.activity.SectionListActivity;
import com.pridania.ui.bbs.activity.ThreadInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The section screen for fid 2, filled from src/test/resources/docs/section/2. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SectionListActivityTest {

    /**
     * Rebuilt before every test, so no state carries over between tests.
     */
    private Activity section;

    @Before
    public void start() {
        // Written before the activity is built, so the preference is already set when setup runs.
        Screens.useTestDocuments();
        section = Robolectric.buildActivity(SectionListActivity.class, new Intent().putExtra("fid", "2")).setup().get();
        // Waiting for position 3 ensures at least four section rows exist before any test reads
        // them; idleUntil gives up after about 200 rounds.
        Screens.idleUntil(() -> Screens.row(section, R.id.section_list, 3) != null);
    }

    private View row(int listId, int position) {
        return Screens.row(section, listId, position);
    }

    private int textColor(int listId, int position, int viewId) {
        // Throws NullPointerException if the row is not laid out, because row then returns null.
        return ((TextView) row(listId, position).findViewById(viewId)).getCurrentTextColor();
    }

    @Test
    public void sectionShowsItsListsAndOpensThreads() {
        assertEquals("Cy | Lv3 | Seven | 阅读 2 | 1d", Screens.text(row(R.id.section_list, 0)));
        assertEquals("Sub B", Screens.text(row(R.id.sub_list, 1)));
        assertEquals("Hottest", Screens.text(row(R.id.sort_list, 1)));
        row(R.id.section_list, 0).performClick();
        Intent thread = shadowOf(section).getNextStartedActivity();
        assertEquals(ThreadInfoActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("s1", thread.getStringExtra("tid"));
        assertTrue(thread.getBooleanExtra("deleteFlag", false));
    }

    @Test
    public void sortTapChoosesTheChoice() {
        int chosen = section.getResources().getColor(R.color.bg_white);
        assertEquals(chosen, textColor(R.id.sort_list, 0, R.id.radioSort));
        row(R.id.sort_list, 1).performClick();
        // The condition checks that the row exists before reading its colour, which keeps
        // textColor from failing while the list rebinds after the tap.
        Screens.idleUntil(() -> row(R.id.sort_list, 1) != null && textColor(R.id.sort_list, 1, R.id.radioSort) == chosen);
        assertEquals(chosen, textColor(R.id.sort_list, 1, R.id.radioSort));
        // The old choice, position 0, must turn back to gray_4C.
        assertEquals(section.getResources().getColor(R.color.gray_4C), textColor(R.id.sort_list, 0, R.id.radioSort));
    }

    @Test
    public void templatesPickTheirLayoutsAndFieldLines() {
        assertEquals(View.VISIBLE, row(R.id.section_list, 0).findViewById(R.id.multi_img_2).getVisibility());
        assertEquals("Eight | Warn | 匿名 | 阅读 2 | 1d", Screens.text(row(R.id.section_list, 1)));
        assertEquals(section.getResources().getColor(R.color.end_color), textColor(R.id.section_list, 1, R.id.eight_single_text_warn));
        assertEquals("Nine | Info | C1 | C3 | 2d", Screens.text(row(R.id.section_list, 2)));
        assertEquals(View.GONE, row(R.id.section_list, 2).findViewById(R.id.single_img).getVisibility());
        assertEquals("Section ad", Screens.text(row(R.id.section_list, 3)));
        assertEquals(View.GONE, row(R.id.section_list, 4).findViewById(R.id.eight_multi_img_0).getVisibility());
        row(R.id.section_list, 3).performClick();
        // Clicking the ad row starts an activity whose data is the ad's link, not a thread screen.
        assertEquals("https://ads.example/s", shadowOf(section).getNextStartedActivity().getDataString());
    }

    @Test
    public void recycledRowOfAnUnknownKindShowsNothing() {
        // The holder from row 0 is bound to item 5, then the holder from row 1 to item 6. Both
        // must show no visible text, so binding leaves no stale text from the earlier rows.
        assertEquals("", Screens.rebind(section, R.id.section_list, 0, 5));
        assertEquals("", Screens.rebind(section, R.id.section_list, 1, 6));
    }
}
