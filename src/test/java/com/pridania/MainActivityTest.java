/*
 * Robolectric tests of the start screen against canned documents. start() switches requests to the
 * test documents, launches MainActivity, then idles until the thread and module lists have
 * adapters and index row 3 shows the fetched topic count "128". Every test therefore begins with
 * all four documents applied. Tests read row text through Screens, tap views and inspect the next
 * Intent started, and a few change adapter state and wait before checking again.
 */
package com.pridania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridania.ui.bbs.activity.SectionListActivity;
import com.pridania.ui.bbs.activity.ThreadInfoActivity;
import com.pridania.ui.bbs.adapter.BbsThreadAdapter;
import com.pridania.ui.biu.activity.BiuinfoActivity;
import com.pridania.ui.main.activity.MainActivity;
import com.pridania.ui.main.activity.VideoInfoActivity;
import com.pridania.ui.main.adapter.IndexchildAdapter;
import com.pridania.ui.person.activity.OtherInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The launcher screen, filled from src/test/resources/docs: boot, bbs, module and topic/77. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MainActivityTest {

    /**
     * Recreated before each test, so preference edits and adapter changes made by one test don't
     * reach the next.
     */
    private Activity main;

    @Before
    public void start() {
        Screens.useTestDocuments();
        // setup() runs create, start and resume, which sends the three requests in onCreate.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The "128" check is needed because the count comes from a further request after the boot
        // rows exist. Waiting only for adapters would race it.
        Screens.idleUntil(() -> Screens.list(main, R.id.thread_list).getAdapter() != null
                && ((ListView) main.findViewById(R.id.module_list)).getAdapter() != null
                && Screens.row(main, R.id.index_list, 3) != null && Screens.text(Screens.row(main, R.id.index_list, 3)).contains("128"));
    }

    private View row(int listId, int position) {
        return Screens.row(main, listId, position);
    }

    /**
     * Returns null when the click started no activity; tests assert null for rows that must open
     * nothing.
     */
    private Intent tap(View view) {
        view.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap sees only the start it
        // caused.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Checks the target screen by class name and one string extra.
     */
    private static void assertOpens(Intent intent, Class<?> screen, String key, String value) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    @Test
    public void indexFeedShowsCardsAndOpensPosts() {
        // Row 0 of the feed shows title, author, level, views and time. Tapping it opens the post
        // screen with tid "c1".
        assertEquals("Left post | Ann | Lv3 | 阅读 10 | 1h", Screens.text(row(R.id.index_list, 0)));
        assertEquals("Image ad", Screens.text(row(R.id.index_list, 2)));
        assertOpens(tap(row(R.id.index_list, 0)), BiuinfoActivity.class, "tid", "c1");
    }

    @Test
    public void topicCardShowsTheFetchedCount() {
        // The count is both drawn in the row and kept on the bean, as returnTopicCount does.
        assertEquals("Topic ad | 128", Screens.text(row(R.id.index_list, 3)));
        assertEquals("128", ((IndexchildAdapter) Screens.list(main, R.id.index_list).getAdapter()).getData().get(3).getAdvean().getInvolcount());
    }

    @Test
    public void topBoardOpensItsSectionButTheLastDoesNot() {
        assertEquals("News", Screens.text(row(R.id.bbs_top_list, 0)));
        // The first board shows its spacer and the second hides it. The second opens its section
        // with fid "3", and the third opens nothing.
        assertEquals(View.VISIBLE, row(R.id.bbs_top_list, 0).findViewById(R.id.space_80).getVisibility());
        assertEquals(View.GONE, row(R.id.bbs_top_list, 1).findViewById(R.id.space_80).getVisibility());
        assertOpens(tap(row(R.id.bbs_top_list, 1)), SectionListActivity.class, "fid", "3");
        assertNull(tap(row(R.id.bbs_top_list, 2)));
    }

    @Test
    public void threadListShowsEmoticonsAndOpensThreadsAndAuthors() {
        TextView title = (TextView) row(R.id.thread_list, 0).findViewById(R.id.left_text_title);
        // The title holds two emoticon codes, each turned into an ImageSpan.
        assertEquals(2, ((Spanned) title.getText()).getSpans(0, title.length(), ImageSpan.class).length);
        assertEquals("5 min", ((TextView) row(R.id.thread_list, 0).findViewById(R.id.left_text_time)).getText().toString());
        Intent thread = tap(row(R.id.thread_list, 0));
        assertOpens(thread, ThreadInfoActivity.class, "tid", "b1");
        // Opening a thread from this list also passes deleteFlag = true.
        assertTrue(thread.getBooleanExtra("deleteFlag", false));
        assertOpens(tap(row(R.id.thread_list, 0).findViewById(R.id.left_image_user)), OtherInfoActivity.class, "uid", "u1");
    }

    @Test
    public void ownAvatarOpensNothing() {
        // This is the file and mode the default preferences use, so getUserItem now returns uid
        // "me". A row posted by that uid then opens no profile.
        main.getSharedPreferences(main.getPackageName() + "_preferences", 0).edit().putString("uid", "me").commit();
        assertNull(tap(row(R.id.thread_list, 1).findViewById(R.id.multi_image_user)));
    }

    @Test
    public void moduleTapChoosesTheRow() {
        ListView modules = (ListView) main.findViewById(R.id.module_list);
        assertEquals("Alpha", Screens.text(modules.getChildAt(0)));
        // Goes through MainActivity's item listener, which sets the chosen index and redraws. The
        // redraw is awaited before checking.
        modules.performItemClick(modules.getChildAt(1), 1, 1);
        Screens.idleUntil(() -> modules.getChildAt(1).findViewById(R.id.view_left).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, modules.getChildAt(0).findViewById(R.id.view_left).getVisibility());
        // The chosen row's name uses gray_4C and the others use _999999.
        assertEquals(main.getResources().getColor(R.color.gray_4C), ((TextView) modules.getChildAt(1).findViewById(R.id.txt_module_name)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color._999999), ((TextView) modules.getChildAt(0).findViewById(R.id.txt_module_name)).getCurrentTextColor());
    }

    @Test
    public void newsListShowsARowPerEntry() {
        // Two news entries give two rows, since every entry has the one news type.
        assertEquals(2, Screens.list(main, R.id.news_list).getChildCount());
        assertEquals("资讯", Screens.text(row(R.id.news_list, 1)));
    }

    @Test
    public void adsJumpToTheirUrlOrThread() {
        Intent web = tap(row(R.id.index_list, 2));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // A web ad opens ACTION_VIEW on its typedata url. Thread and topic ads open
        // ThreadInfoActivity with their id.
        assertEquals("https://ads.example/a", web.getDataString());
        assertOpens(tap(row(R.id.thread_list, 2)), ThreadInfoActivity.class, "tid", "b9");
        assertOpens(tap(row(R.id.index_list, 3)), ThreadInfoActivity.class, "tid", "77");
    }

    @Test
    public void newsModeCardsFollowThePictureCountAndAuthor() {
        View multi = row(R.id.index_list, 1);
        assertEquals("匿名 | Multi post | 阅读 3", Screens.text(multi));
        assertEquals(View.GONE, multi.findViewById(R.id.multi_level_view).getVisibility());
        assertEquals(View.VISIBLE, multi.findViewById(R.id.multi_img_2).getVisibility());
        assertEquals(View.GONE, row(R.id.index_list, 4).findViewById(R.id.multi_img_0).getVisibility());
        ImageView ad = (ImageView) row(R.id.index_list, 2).findViewById(R.id.ad_image_pic);
        // ad.png is 60x25; the width is 960 of a 1080 design on a 400 px screen
        assertEquals(355, ad.getLayoutParams().width);
        // The height keeps ad.png's 60:25 ratio: 355 × 25 / 60 = 147.9, cut to 147.
        assertEquals(147, ad.getLayoutParams().height);
    }

    @Test
    public void newsModeRoutesTapsByType() {
        // Row 1's tap intent carries juheFlag = true.
        assertTrue(tap(row(R.id.index_list, 1)).getBooleanExtra("juheFlag", false));
        assertOpens(tap(row(R.id.index_list, 5)), ThreadInfoActivity.class, "tid", "c6");
        assertOpens(tap(row(R.id.index_list, 4)), ThreadInfoActivity.class, "tid", "t5");
    }

    private String rebind(int listId, int from, int to) {
        return Screens.rebind(main, listId, from, to);
    }

    @Test
    public void recycledRowsShowOnlyTheirOwnCard() {
        // A row view first bound to one card and then to another shows only the second card's
        // text. Position 6 and thread row 3 give "", so no text from the earlier card is left
        // over.
        assertEquals("Image ad", rebind(R.id.index_list, 0, 2));
        assertEquals("Topic ad | 128", rebind(R.id.index_list, 1, 3));
        assertEquals("", rebind(R.id.index_list, 4, 6));
        assertEquals("", rebind(R.id.thread_list, 0, 3));
    }

    @Test
    public void poolModeShowsVideoRightAndMultiCards() {
        IndexchildAdapter feed = (IndexchildAdapter) Screens.list(main, R.id.index_list).getAdapter();
        // Pool mode "1" changes row layouts. notifyDataSetChanged redraws all rows, and the wait
        // lasts until row 5's video view is visible.
        feed.setPool_status("1");
        feed.notifyDataSetChanged();
        Screens.idleUntil(() -> row(R.id.index_list, 5) != null && row(R.id.index_list, 5).findViewById(R.id.index_mode_video).getVisibility() == View.VISIBLE);
        assertEquals("Right pool | 阅读 7 | 2h | 5 图", Screens.text(row(R.id.index_list, 0)));
        assertEquals("Multi pool | 阅读 8", Screens.text(row(R.id.index_list, 1)));
        assertEquals(View.VISIBLE, row(R.id.index_list, 1).findViewById(R.id.multi_img_0).getVisibility());
        Intent video = tap(row(R.id.index_list, 5).findViewById(R.id.layoutVideo));
        assertOpens(video, VideoInfoActivity.class, "aid", "c6");
        // The video screen also gets the row's position.
        assertTrue(video.hasExtra("position"));
        // In pool mode, row 4 opens nothing when tapped.
        assertNull(tap(row(R.id.index_list, 4)));
        assertEquals("", rebind(R.id.index_list, 0, 6));
    }

    @Test
    public void threadTimeFollowsTheOrder() {
        RecyclerView list = Screens.list(main, R.id.thread_list);
        BbsThreadAdapter byPostTime = new BbsThreadAdapter("dateline");
        // The new adapter gets its own copy of the rows, so the two adapters don't share one list.
        byPostTime.getData().addAll(new ArrayList<>(((BbsThreadAdapter) list.getAdapter()).getData()));
        list.setAdapter(byPostTime);
        Screens.idleUntil(() -> row(R.id.thread_list, 0) != null);
        // The same first row now shows its post time rather than "5 min".
        assertEquals("2020", ((TextView) row(R.id.thread_list, 0).findViewById(R.id.left_text_time)).getText().toString());
    }
}
