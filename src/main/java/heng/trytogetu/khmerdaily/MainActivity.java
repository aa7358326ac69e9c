/*
 * Home screen with twelve zodiac images and a banner ad. A tap first checks connectivity. When
 * online it tags an intent with the tapped sign's code under "ImageOfAnimal", starts an
 * interstitial ad load, and opens Display_Detail. The codes written here must equal the strings
 * Display_Detail compares against, and the interstitial must be created in onCreate before any
 * click uses it.
 */
package heng.trytogetu.khmerdaily;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends ActionBarActivity implements View.OnClickListener {

    TextView title;
    KhmerRender kr = new KhmerRender();
    ArrayList<String> List_Url = new ArrayList<>();
    ImageView img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, img11, img12;
    private ProgressDialog dialog;
    InterstitialAd mInterstitialAd;
    AdRequest adRequestIni;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // All emulators
                .addTestDevice("FD4FC81F92A86E52C2CC2C7722B6D029")  // Test device ID
                .build();
        mAdView.loadAd(adRequest);

        // Built once and reused for every interstitial load made by onClick.
        adRequestIni = new AdRequest.Builder()
                .addTestDevice("FD4FC81F92A86E52C2CC2C7722B6D029")  // Test device ID
                .build();

        // Prepare the Interstitial Ad
        interstitial = new InterstitialAd(MainActivity.this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
        /* Bind the global variable */
        title = (TextView) findViewById(R.id.title);

        // Each image's view id is one of the case labels in onClick, which tells the taps apart by
        // id because this activity is the single listener for all twelve.
        img1 = (ImageView) findViewById(R.id.chout);
        img2 = (ImageView) findViewById(R.id.chouv);
        img3 = (ImageView) findViewById(R.id.kal);
        img4 = (ImageView) findViewById(R.id.thos);
        img5 = (ImageView) findViewById(R.id.rong);
        img6 = (ImageView) findViewById(R.id.msang);
        img7 = (ImageView) findViewById(R.id.momi);
        img8 = (ImageView) findViewById(R.id.momea);
        img9 = (ImageView) findViewById(R.id.vok);
        img10 = (ImageView) findViewById(R.id.roka);
        img11 = (ImageView) findViewById(R.id.chor);
        img12 = (ImageView) findViewById(R.id.kol);

        title.setTypeface(myTypeface);

		/* Set the value of the variable */
        title.setText(kr.renderKhmer("ហោរាសាស្ត្រប្រចាំថ្ងៃ"));

		/* Set the imageResource for the image that we defined */
        img1.setImageResource(R.drawable.chout);
        img2.setImageResource(R.drawable.chouv);
        img3.setImageResource(R.drawable.khal);
        img4.setImageResource(R.drawable.thos);
        img5.setImageResource(R.drawable.rong);
        img6.setImageResource(R.drawable.msang);
        img7.setImageResource(R.drawable.momi);
        img8.setImageResource(R.drawable.momea);
        img9.setImageResource(R.drawable.vok);
        img10.setImageResource(R.drawable.roka);
        img11.setImageResource(R.drawable.chor);
        img12.setImageResource(R.drawable.kol);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);
        img6.setOnClickListener(this);
        img7.setOnClickListener(this);
        img8.setOnClickListener(this);
        img9.setOnClickListener(this);
        img10.setOnClickListener(this);
        img11.setOnClickListener(this);
        img12.setOnClickListener(this);
    }

    /**
     * Assigned in onCreate; loaded again on every online click.
     */
    private InterstitialAd interstitial;

    /**
     * Called from the AdListener once a load finishes. The isLoaded check keeps show() from being
     * called without a ready ad.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts as offline.
     * A network that is still connecting counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // The intent is built before the check and is simply dropped when offline.
        Intent intent = new Intent(MainActivity.this, Display_Detail.class);
        if (isOnline()) {
            // Only the twelve image views register this listener, so each tap matches exactly one
            // case and sets the extra.
            switch (view.getId()) {
                case R.id.chout:

                    intent.putExtra("ImageOfAnimal", "chout");
                    break;
                case R.id.chouv:

                    intent.putExtra("ImageOfAnimal", "chouv");
                    break;
                case R.id.kal:
                    intent.putExtra("ImageOfAnimal", "kal");
                    break;
                case R.id.thos:
                    intent.putExtra("ImageOfAnimal", "thos");
                    break;
                case R.id.rong:
                    intent.putExtra("ImageOfAnimal", "rong");
                    break;
                case R.id.msang:
                    intent.putExtra("ImageOfAnimal", "msang");
                    break;
                case R.id.momi:
                    intent.putExtra("ImageOfAnimal", "momi");
                    break;
                case R.id.momea:
                    intent.putExtra("ImageOfAnimal", "momea");
                    break;
                case R.id.vok:
                    intent.putExtra("ImageOfAnimal", "vok");
                    break;
                case R.id.roka:
                    intent.putExtra("ImageOfAnimal", "roka");
                    break;
                case R.id.chor:
                    intent.putExtra("ImageOfAnimal", "chor");
                    break;
                case R.id.kol:
                    intent.putExtra("ImageOfAnimal", "kol");
                    break;
            }

            // loadAd returns before the ad arrives, so the detail screen is started below without
            // waiting. The listener set here shows the ad later through displayInterstitial, and
            // each click replaces the previous listener.
            interstitial.loadAd(adRequestIni);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });

            startActivity(intent);
        } else {
            // Offline taps open nothing and only show this message.
            Toast.makeText(MainActivity.this, "Check Internet Connection...", Toast.LENGTH_LONG).show();
        }


    }

}
