/*
 * Shows one zodiac sign's horoscope. It reads the sign code that the home screen put in the
 * launching intent and loads horoscope rows from the local database. A fixed per-code branch then
 * sets the heading, the image, the extra-detail text and the URL of a web page. Last, a background
 * task downloads that page with Jsoup, pulls the text of its text_des divs and writes it into the
 * main text view. The activity and the task share Url, kr and text, so Url must be assigned before
 * the task is started.
 */
package heng.trytogetu.khmerdaily;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import heng.trytogetu.khmerdaily.model.Horoscope;
import heng.trytogetu.khmerdaily.sqlite.DatabaseAccess;
import heng.trytogetu.khmerdaily.sqlite.DatabaseOpenHelper;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Display_Detail extends Activity {
    /**
     * Bound in onCreate; the background task writes into the views of the screen that started it.
     */
    public TextView text, titleofyear,textmoredetail,title;
    ImageView img;
    private DatabaseOpenHelper SQLHelper;
    /**
     * Every Khmer string shown on this screen, from literals, database rows or the web page, goes
     * through renderKhmer before setText.
     */
    KhmerRender kr=new KhmerRender();
    /**
     * Set by the matching branch in onCreate and read by DownloadWebPageTask on its background
     * thread; if the code matches none of the twelve branches it is never assigned.
     */
    String Url;
    DatabaseAccess databaseAccess;
    /*This function is to get the imageCode for what to display in the screen*/
    String image(){
        // The extra is read again from the intent on each call, so every comparison in onCreate
        // sees the same value. MainActivity.onClick supplies it under the key "ImageOfAnimal".
        return getIntent().getStringExtra("ImageOfAnimal");
    }

    /*This function make user to see the content of horoscope in detail style*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_detail);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // All emulators
                .addTestDevice("FD4FC81F92A86E52C2CC2C7722B6D029")  // Test device ID
                .build();
        mAdView.loadAd(adRequest);

        /*Open the database */
        databaseAccess = DatabaseAccess.getInstance(this);
        // The database is opened just for this query. getHoroscope returns an ArrayList already in
        // memory, so closing right afterwards does not affect the rows used below.
        databaseAccess.open();
        Log.i("Image ",image());
        ArrayList<Horoscope> getMoreContent=databaseAccess.getHoroscope(image());

        /*Close the database */
        databaseAccess.close();

        for(int i=0;i<getMoreContent.size();i++){
            Log.i("Listview", getMoreContent.get(i).getYearofbirth());
        }


        /*Assign the global Variable */
        titleofyear = (TextView) findViewById(R.id.titleofyear);
        img = (ImageView) findViewById(R.id.imageView1);
        text = (TextView) findViewById(R.id.meText);
        textmoredetail=(TextView) findViewById(R.id.meTextmore);
        title=(TextView) findViewById(R.id.Title);



        /*Change font in the text field */
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
        // The same asset typeface goes on all four text views so the rendered Khmer is drawn with
        // one font.
        text.setTypeface(myTypeface);
        titleofyear.setTypeface(myTypeface);
        textmoredetail.setTypeface(myTypeface);
        title.setTypeface(myTypeface);

        title.setText(kr.renderKhmer("រាសីប្រចាំថ្ងៃ"));

        /*Set the image in the imageView */
        if(image().equals("chout")){
            titleofyear.setText(kr.renderKhmer("ឆ្នាំជូត ធាតុទឹក ពង្សទេព្តាប្រុស"));
            img.setImageResource(R.drawable.chout);
            Url="http://www.rasmeinews.com/horoscope/detail?sign=rat";
            textmoredetail.setText(kr.renderKhmer(getMoreContent.get(0).getMoredetail()));
        }else if(image().equals("chouv")){
            titleofyear.setText(kr.renderKhmer("ឆ្នាំឆ្លូវ ធាតុដី  ពង្សមនុស្សប្រុស"));
            img.setImageResource(R.drawable.chouv);
            Url="http://www.rasmeinews.com/horoscope/detail?sign=ox";
            textmoredetail.setText(kr.renderKhmer(getMoreContent.get(1).getMoredetail()));
        }else if(image().equals("kal")){
            titleofyear.setText(kr.renderKhmer("ឆ្នាំខាល ធាតុឈើ ពង្សយក្សស្រី"));
            img.setImageResource(R.drawable.khal);
            Url="http://www.rasmeinews.com/horoscope/detail?sign=tiger";
            textmoredetail.setText(kr.renderKhmer(getMoreContent.get(2).getMoredetail()));
        }else if(image().equals("thos")){
            titleofyear.setText(kr.renderKhmer("ឆ្នាំថោះ ធាតុឈើ ពង្សមនុស្សស្រី"));
            img.setImageResource(R.drawable.thos);
            Url="http://www.rasmeinews.com/horoscope/detail?sign=rabbit";
            textmoredetail.setText(kr.renderKhmer(getMoreContent.get(3).getMoredetail()));
        }else if(image().equals("rong")){
            titleofyear.setText(kr.renderKhmer("ឆ្នាំរោង ធាតុមាស ពង្សទេព្តាប្រុស"));
            img.setImageResource(R.drawable.rong);
            Url="http://www.rasmeinews.com/horoscope/detail?sign=dragon";
            textmoredetail.setText(kr.renderKhmer(getMoreContent.get(4).getMoredetail()));
        }else if(image().equals("msang")){
            titleofyear.setText(kr.renderKhmer("ឆ្នាំម្សាញ់ ធាតុភ្លើង ពង្សមនុស្សប្រុស"));
            img.setImageResource(R.drawable.msang);
            Url="http://www.rasmeinews.com/horoscope/detail?sign=snake";
            textmoredetail.setText(kr.renderKhmer(getMoreContent.get(5).getMoredetail()));
        }else if(image().equals("momi")){
            titleofyear.setText(kr.renderKhmer("ឆ្នាំមមី ធាតុភ្លើង ពង្សទេព្តាស្រី"));
            img.setImageResource(R.drawable.momi);
            Url="http://www.rasmeinews.com/horoscope/detail?sign=horse";
            textmoredetail.setText(kr.renderKhmer(getMoreContent.get(6).getMoredetail()));
        }else if(image().equals("momea")){
            titleofyear.setText(kr.renderKhmer("ឆ្នាំមមែ ធាតុមាស ពង្សទេព្តាស្រ"));
            img.setImageResource(R.drawable.momea);
            Url="http://www.rasmeinews.com/horoscope/detail?sign=sheep";
            textmoredetail.setText(kr.renderKhmer(getMoreContent.get(7).getMoredetail()));
        }else if(image().equals("vok")){
            titleofyear.setText(kr.renderKhmer("ឆ្នាំវក ធាតុដែក ពង្សយក្សប្រុស"));
            img.setImageResource(R.drawable.vok);
            Url="http://www.rasmeinews.com/horoscope/detail?sign=monkey";
            textmoredetail.setText(kr.renderKhmer(getMoreContent.get(8).getMoredetail()));
        }else if(image().equals("roka")){
            titleofyear.setText(kr.renderKhmer("ឆ្នាំរកា ធាតុដែក ពង្សយក្សប្រុស"));
            img.setImageResource(R.drawable.roka);
            Url="http://www.rasmeinews.com/horoscope/detail?sign=rooster";
            textmoredetail.setText(kr.renderKhmer(getMoreContent.get(9).getMoredetail()));
        }else if(image().equals("chor")){
            titleofyear.setText(kr.renderKhmer("ឆ្នាំច ធាតុដី ពង្សយក្សស្រី"));
            img.setImageResource(R.drawable.chor);
            Url="http://www.rasmeinews.com/horoscope/detail?sign=dog";
            textmoredetail.setText(kr.renderKhmer(getMoreContent.get(10).getMoredetail()));
        }
        else if(image().equals("kol")){
            titleofyear.setText(kr.renderKhmer("ឆ្នាំកុរ ធាតុទឹក ពង្សមនុស្សស្រ"));
            img.setImageResource(R.drawable.kol);
            Url="http://www.rasmeinews.com/horoscope/detail?sign=pig";
            textmoredetail.setText(kr.renderKhmer(getMoreContent.get(11).getMoredetail()));
        }

        // The task is started last, so Url already holds the branch's page. A new task object is
        // created each time, because an AsyncTask instance can execute only once.
        new DownloadWebPageTask().execute();
    }

    /**
     * Inner class, so it reads the activity's Url and kr and writes the activity's text view. The
     * String parameter and result types are not used to carry data; Detail carries it instead.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        /**
         * Written in doInBackground and read in onPostExecute. AsyncTask makes the background
         * write visible to the main-thread callback. It stays empty when the download fails.
         */
        String Detail="";
        @Override
        protected String doInBackground(String... urls) {

            try {

                // execute() is called with no arguments, so urls is empty and the page comes from
                // the outer Url. This is a blocking HTTP GET plus HTML parse, which is why it runs
                // off the main thread.
                Document doc = Jsoup.connect(Url).get();

                // Selects every div with class text_des. text() joins their combined text with
                // spaces and gives an empty string when nothing matches.
                Elements titlesDiv = doc.select("div.text_des");
                this.Detail=titlesDiv.text();
                Log.i("Heng 3", " " + titlesDiv.text());
                Log.i("Heng 4", " " + titlesDiv.text().length());
            } catch (IOException e) {
                // Network errors and non-success HTTP statuses from Jsoup are IOExceptions, so
                // they end here and leave Detail as "".
                e.printStackTrace();
            }

            // The return value is ignored, because onPostExecute reads Detail rather than result.
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground returns, where views may be updated.
            text.setText(kr.renderKhmer(Detail));
        }
    }

}
