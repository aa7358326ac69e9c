/*
 * Robolectric tests for the launcher activity: the rendered title, one image for each of the
 * twelve sign views, and what a tap on a sign does online and offline. Ad activity is read from
 * the Ads log tag, where the ad classes write one line for each banner request, interstitial
 * request and interstitial show.
 */
package heng.trytogetu.khmerdaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms that the manifest's launcher intent resolves to MainActivity before building
        // the activity from that same intent.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static String adLog() {
        return ShadowLog.getLogsForTag("Ads").stream().map(l -> l.msg).collect(Collectors.joining(","));
    }

    @Test
    public void mainScreenShowsRenderedTitleTwelveSignsAndBanner() {
        MainActivity activity = launch();
        assertEquals("ហោរាសាស្ត្រប្រចាំៃថ្ង", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Views and drawables pair by index, rat first and pig last; the third view, kal, uses
        // drawable khal, the only pair whose names differ.
        int[] views = {R.id.chout, R.id.chouv, R.id.kal, R.id.thos, R.id.rong, R.id.msang,
                R.id.momi, R.id.momea, R.id.vok, R.id.roka, R.id.chor, R.id.kol};
        int[] images = {R.drawable.chout, R.drawable.chouv, R.drawable.khal, R.drawable.thos,
                R.drawable.rong, R.drawable.msang, R.drawable.momi, R.drawable.momea,
                R.drawable.vok, R.drawable.roka, R.drawable.chor, R.drawable.kol};
        for (int i = 0; i < views.length; i++) {
            ImageView view = (ImageView) activity.findViewById(views[i]);
            assertEquals(images[i], shadowOf(view.getDrawable()).getCreatedFromResId());
        }
        // Only the banner is requested at launch, so the joined log holds exactly one entry.
        assertEquals("banner requested", adLog());
    }

    @Test
    public void tapOnlineOpensDetailWithKeyAndShowsInterstitial() {
        MainActivity activity = launch();
        activity.findViewById(R.id.kal).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Display_Detail.class.getName(), started.getComponent().getClassName());
        assertEquals("kal", started.getStringExtra("ImageOfAnimal"));
        // Idling runs the onAdLoaded callback that InterstitialAd posted to the main looper;
        // without it the log would end at "interstitial requested".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("banner requested,interstitial requested,interstitial shown", adLog());
    }

    @Test
    public void tapOfflineShowsToastOnly() {
        MainActivity activity = launch();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the ConnectivityManager reports the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.chout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Check Internet Connection...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // When offline, the tap leads to no interstitial request and no show.
        assertFalse(adLog().contains("interstitial"));
    }
}
