/*
 * Robolectric tests for the main screen: they fill the recognize table directly, launch
 * MainActivity and read its three lists through their view holders. Rows are inserted oldest
 * first, so the last insert sits at position 0, because queryAll sorts newest first. Glide loads
 * pictures asynchronously, so loadedPicture idles the main looper until a drawable appears. The
 * default image is recognized by the resource id its bitmap was created from, and clicks, ticks
 * and deletes are driven with performClick on row views.
 */
package com.minetra.smartrecognize.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.minetra.smartrecognize.R;
import com.minetra.smartrecognize.bean.RecognizeDBBean;
import com.minetra.smartrecognize.db.RecognizeDBHelper;
import com.minetra.smartrecognize.ui.adapter.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private RecognizeDBHelper db;
    private String picture;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        db = new RecognizeDBHelper(RuntimeEnvironment.getApplication());
        // createTempFile creates the file, and Files.copy without options refuses a target that
        // already exists, so the file is deleted first and only its unique path is kept.
        File file = File.createTempFile("pic", ".png");
        file.delete();
        // The path is relative to the module directory, which is the working directory when Gradle
        // runs unit tests.
        Files.copy(Paths.get("src/main/res/mipmap/defaultimg.png"), file.toPath());
        picture = file.getPath();
    }

    private void insert(String title, String words, String picPath) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("time", "2026年12月17日");
        values.put("words_result", words);
        values.put("pic_path", picPath);
        db.getWritableDatabase().insert(RecognizeDBHelper.TABLE, null, values);
    }

    private void launch() {
        // setup() runs create, start, resume and visible, so the lists are laid out and view
        // holders exist for the rows on screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private View row(int listId, int position) {
        // Throws for a position the RecyclerView has not laid out, because
        // findViewHolderForAdapterPosition returns null then.
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until Glide has set a picture on the view. */
    private Drawable loadedPicture(View row) throws InterruptedException {
        ImageView view = row.findViewById(R.id.iv_pic);
        // Waits at most 100 rounds of 20 ms, about two seconds, and then returns null.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    @Test
    public void recentListShowsTitleTimeAndPictureOrDefaultImage() throws Exception {
        insert("first", "words", picture);
        // An empty picture path gives the newest row the default image straight away, without
        // waiting for Glide.
        insert("second", "words", "");
        launch();

        View newest = row(R.id.rv_recent, 0);
        assertEquals("second", text(newest, R.id.tv_title));
        assertEquals("2026:12:17", text(newest, R.id.tv_content));
        BitmapDrawable placeholder = (BitmapDrawable) ((ImageView) newest.findViewById(R.id.iv_pic)).getDrawable();
        assertEquals(R.mipmap.defaultimg, shadowOf(placeholder.getBitmap()).getCreatedFromResId());
        assertTrue(loadedPicture(row(R.id.rv_recent, 1)) != null);
    }

    @Test
    public void selectableListKeepsEachTickedPositionOnce() {
        insert("a", "words", "");
        insert("b", "words", "");
        insert("c", "words", "");
        launch();
        ListAdapter adapter = (ListAdapter) list(R.id.rv_list).getAdapter();
        CheckBox selectAll = activity.findViewById(R.id.cb_all);

        CheckBox rowBox = row(R.id.rv_list, 1).findViewById(R.id.checkbox);
        assertEquals(View.VISIBLE, rowBox.getVisibility());
        rowBox.performClick();
        // getmPositionList holds the adapter positions of ticked rows, so one tick on row 1 gives
        // exactly [1].
        assertEquals(Arrays.asList(1), adapter.getmPositionList());

        selectAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> positions = adapter.getmPositionList();
        // Three entries that contain 0, 1 and 2 mean that row 1, which was already ticked, was not
        // added a second time.
        assertEquals(3, positions.size());
        assertTrue(positions.containsAll(Arrays.asList(0, 1, 2)));

        selectAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.getmPositionList().isEmpty());
    }

    @Test
    public void listAdapterWithoutCheckboxesBindsRows() {
        insert("a", "words", "");
        launch();
        // Uses the two-argument constructor, unlike MainActivity, to cover the case without
        // checkboxes; the holder is created and bound by hand instead of through a RecyclerView.
        ListAdapter adapter = new ListAdapter(activity, db.queryAll());
        BaseViewHolder holder = adapter.createViewHolder(list(R.id.rv_list), 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("a", text(holder.itemView, R.id.tv_title));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.checkbox).getVisibility());
    }

    @Test
    public void historyRowShowsRecordAndReportsClickAndCheck() throws Exception {
        insert("first", "words of first", picture);
        // A null picture path, unlike the empty one in the recent-list test, also falls back to
        // the default image.
        insert("second", "words of second", null);
        launch();
        BitmapDrawable placeholder = (BitmapDrawable) ((ImageView) row(R.id.rv_history, 0).findViewById(R.id.iv_pic)).getDrawable();
        assertEquals(R.mipmap.defaultimg, shadowOf(placeholder.getBitmap()).getCreatedFromResId());

        View first = row(R.id.rv_history, 1);
        assertEquals("first", text(first, R.id.tv_content));
        assertEquals("2026年12月17日", text(first, R.id.tv_time));
        // The cast shows that the picture went through a rounded-corner drawable, and the radius
        // is checked as 5 pixels.
        assertEquals(5f, ((RoundedBitmapDrawable) loadedPicture(first)).getCornerRadius(), 0f);
        CheckBox box = first.findViewById(R.id.checkbox);
        assertEquals(View.VISIBLE, box.getVisibility());

        first.findViewById(R.id.ll_root).performClick();
        assertEquals("words of first", ShadowToast.getTextOfLatestToast());

        // A fresh holder shows the record's own checked state.
        box.performClick();
        RecyclerView history = list(R.id.rv_history);
        // Binding a new holder at position 1 shows that the tick was stored on the record, not
        // only on the old checkbox view.
        RecyclerView.ViewHolder fresh = history.getAdapter().createViewHolder(history, 0);
        history.getAdapter().bindViewHolder(fresh, 1);
        assertTrue(((CheckBox) fresh.itemView.findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void deleteRemovesRecordFromDatabaseAndEveryList() {
        insert("first", "words", "");
        insert("second", "words", "");
        launch();
        // A row is ticked first so the test can check that the delete also clears the selectable
        // list's positions.
        row(R.id.rv_list, 0).findViewById(R.id.checkbox).performClick();

        row(R.id.rv_history, 0).findViewById(R.id.rl_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<RecognizeDBBean> left = db.queryAll();
        assertEquals(1, left.size());
        assertEquals("first", left.get(0).getTitle());
        for (int id : new int[]{R.id.rv_recent, R.id.rv_list, R.id.rv_history}) {
            assertEquals(1, list(id).getAdapter().getItemCount());
        }
        assertTrue(((ListAdapter) list(R.id.rv_list).getAdapter()).getmPositionList().isEmpty());
        CheckBox box = row(R.id.rv_history, 0).findViewById(R.id.checkbox);
        // The remaining row's bean was read again after the delete, so its box shows unticked and
        // hidden.
        assertEquals(View.INVISIBLE, box.getVisibility());
        assertFalse(box.isChecked());
    }
}
