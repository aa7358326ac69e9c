/*
 * Robolectric tests for Display_Detail, each opened with an ImageOfAnimal extra naming a sign key.
 * They check the static title and image, the row text read from the database, the daily text
 * fetched over HTTP from a local HoroscopeSite, and that a failed fetch leaves the screen open.
 * ShadowPausedAsyncTask.overrideExecutor controls when background work runs: inline, or queued in
 * a list and run later by hand.
 */
package heng.trytogetu.khmerdaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import site.HoroscopeSite;

@RunWith(RobolectricTestRunner.class)
public class DisplayDetailTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Display_Detail open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Display_Detail.class)
                .putExtra("ImageOfAnimal", key);
        return Robolectric.buildActivity(Display_Detail.class, intent).setup().get();
    }

    private static String text(Display_Detail activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pigShowsItsTitleImageAndRowElevenFromTheDatabase() {
        // Runs every AsyncTask body on the calling thread, so background work finishes inside
        // setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Display_Detail activity = open("kol");
        // Expected Khmer is in rendered order, with each pre-base vowel moved in front of its
        // cluster, so ថ្ងៃ reads as ៃថ្ង.
        assertEquals("រាសីប្រចាំៃថ្ង", text(activity, R.id.Title));
        assertEquals("ឆ្នាំកុរ ធាតុទឹក ពង្សមនុស្សស្រ", text(activity, R.id.titleofyear));
        assertEquals(R.drawable.kol, shadowOf(((ImageView) activity.findViewById(R.id.imageView1))
                .getDrawable()).getCreatedFromResId());
        // kol is the last of the twelve signs, so its text is the row at index 11 of the list,
        // rendered the same way.
        assertEquals("អ្នកកើតឆ្នាំកុរ ចិត្តទូលាយ និងេចះជួយេគ។", text(activity, R.id.meTextmore));
        assertEquals("banner requested", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void signShowsItsDailyTextFromTheSite() throws Exception {
        // The site serves NAME.txt for sign=NAME, so the chout screen expects the rat file; it is
        // stored in typing order and checked in rendered order.
        Files.writeString(folder.getRoot().toPath().resolve("rat.txt"), "ថ្ងៃនេះល្អ");
        // The server binds the http.proxyPort port, so a request sent through that proxy in
        // full-URL form reaches it.
        HttpServer site = HoroscopeSite.start(Integer.getInteger("http.proxyPort"), folder.getRoot().toPath());
        try {
            Display_Detail activity = open("chout");
            // Polls up to 200 times, 50 ms apart (about 10 seconds), idling the main looper each
            // time so a finished fetch can post its result.
            for (int i = 0; i < 200 && text(activity, R.id.meText).isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("ៃថ្ងេនះល្អ", text(activity, R.id.meText));
        } finally {
            site.stop(0);
        }
    }

    @Test
    public void eachOpenScreenGetsItsOwnSignsDailyText() throws Exception {
        Files.writeString(folder.getRoot().toPath().resolve("rat.txt"), "rat reading");
        Files.writeString(folder.getRoot().toPath().resolve("ox.txt"), "ox reading");
        HttpServer site = HoroscopeSite.start(Integer.getInteger("http.proxyPort"), folder.getRoot().toPath());
        List<Runnable> fetches = new ArrayList<>();
        // Queues the fetches so both screens exist before either fetch runs, which checks that
        // each result lands on the screen that asked for it.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        try {
            Display_Detail rat = open("chout");
            Display_Detail ox = open("chouv");
            fetches.forEach(Runnable::run);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("rat reading", text(rat, R.id.meText));
            assertEquals("ox reading", text(ox, R.id.meText));
        } finally {
            site.stop(0);
        }
    }

    @Test
    public void networkErrorLeavesDailyTextEmptyAndScreenUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // No site is started here, so the fetch gets no answer.
        Display_Detail activity = open("chout");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(activity, R.id.meText));
        assertFalse(activity.isFinishing());
    }
}
