/*
 * Shows a grid of lesson titles for one course section and sends a tapped cell to the screen that
 * presents it. onCreate reads the title, folder and position extras, picks the title string array
 * by position and builds the grid from getData. The click listener branches on the same position
 * to choose the target activity and its extras, often a file name built by indexing FolderName,
 * paper or VocabTopic with the tapped row. loadAd fills an ad field that showInterstitial uses,
 * and the ad callbacks clear that field once an ad is dismissed or fails to show, so each ad is
 * shown at most once.
 */
package english.speaking.course.english;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ConceptActivity extends AppCompatActivity {
    private static final String LOG_TAG = CategoryActivity.class.getSimpleName();
    String sub_title;
    String folder;
    public int pos;
    private GridView gridView;
    private ConceptGridAdapter gridAdapter;
    private String[] book_title;
    Boolean isFirstRun;
    private String assets_path = "file:///android_asset/";

    /**
     * Static, so every ConceptActivity instance shares the tap count for as long as the process
     * lives; each grid tap adds one.
     */
    public static int counter = 0;
    /**
     * Holds a loaded ad until it is shown; null means no ad is ready, and showInterstitial then
     * starts a load instead.
     */
    private InterstitialAd interstitialAd;

    private int AdCount;

    private String AD_UNIT_ID ;

    /**
     * Indexed by grid row, so row i maps to "(i+1).pdf"; for example, row 2 gives "3.pdf". The 34
     * names set how many rows the file-backed sections can map.
     */
    public static String[] paper = {"1.pdf", "2.pdf", "3.pdf", "4.pdf", "5.pdf", "6.pdf", "7.pdf", "8.pdf",
            "9.pdf", "10.pdf","11.pdf", "12.pdf", "13.pdf", "14.pdf", "15.pdf", "16.pdf",
            "17.pdf", "18.pdf", "19.pdf", "20.pdf" ,"21.pdf", "22.pdf", "23.pdf", "24.pdf", "25.pdf", "26.pdf",
            "27.pdf", "28.pdf", "29.pdf", "30.pdf" ,"31.pdf", "32.pdf", "33.pdf", "34.pdf"};
    public static String[] Hindi = {"1.pdf", "2.pdf", "3.pdf", "4.pdf", "5.pdf", "6.pdf", "7.pdf", "8.pdf",
            "9.pdf", "10.pdf","11.pdf", "12.pdf", "13.pdf", "14.pdf", "15.pdf", "16.pdf",
            "17.pdf", "18.pdf", "19.pdf", "20.pdf"};

    /**
     * Sixty names, running from "1day.pdf" to "60day.pdf".
     */
    String[] Course_Name = new String[]{"1day.pdf", "2day.pdf", "3day.pdf", "4day.pdf", "5day.pdf", "6day.pdf", "7day.pdf",
            "8day.pdf", "9day.pdf", "10day.pdf","11day.pdf", "12day.pdf", "13day.pdf", "14day.pdf", "15day.pdf", "16day.pdf", "17day.pdf",
            "18day.pdf", "19day.pdf", "20day.pdf","21day.pdf", "22day.pdf", "23day.pdf", "24day.pdf", "25day.pdf", "26day.pdf",
            "27day.pdf", "28day.pdf", "29day.pdf", "30day.pdf","31day.pdf", "32day.pdf", "33day.pdf", "34day.pdf", "35day.pdf", "36day.pdf", "37day.pdf",
            "38day.pdf", "39day.pdf", "40day.pdf","41day.pdf", "42day.pdf", "43day.pdf", "44day.pdf", "45day.pdf", "46day.pdf",
            "47day.pdf", "48day.pdf", "49day.pdf", "50day.pdf","51day.pdf", "52day.pdf", "53day.pdf", "54day.pdf", "55day.pdf", "56day.pdf",
            "57day.pdf", "58day.pdf", "59day.pdf", "60day.pdf"};

    /**
     * Builds one CourseItem per entry of book_title and pairs every title with the same sub_title
     * from the intent. book_title must already be set by the position switch in onCreate. The
     * book_images TypedArray is released with recycle before returning.
     */
    private ArrayList<CourseItem> getData() {

        ArrayList<CourseItem> imageItems = new ArrayList<>();
        TypedArray imgArray = getResources().obtainTypedArray(R.array.book_images);
        for (int i = 0; i < book_title.length; i++) {
            imageItems.add(new CourseItem(book_title[i], sub_title));

        }
        imgArray.recycle();
        return imageItems;

    }


    /**
     * Indexed directly by section position, so positions 4 to 10 map to folders "Four" to "Ten".
     * Slots 0 to 3 hold empty strings, and the array has 11 slots.
     */
    private String[] FolderName = {"", "", "", "", "Four","Five","Six","Seven","Eight","Nine","Ten"};

    /**
     * Reads an asset line by line and rejoins the lines with '\n' between them but not after the
     * last one, so a file holding "a\nb\n" yields "a\nb". Returns null when opening or reading
     * fails, and the finally block closes the reader in both cases.
     */
    private String loadAssetTextAsString(String name) {
        BufferedReader in = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = getAssets().open(name);
            in = new BufferedReader(new InputStreamReader(is));

            String str;
            boolean isFirst = true;
            while ((str = in.readLine()) != null) {
                // The flag puts a separator before every line except the first, which is why no
                // trailing newline appears.
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);

            }
            return buf.toString();
        } catch (IOException e) {
            Log.e("HomeActivity", "Error opening asset " + name);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("HomeActivity", "Error closing asset " + name);
                }
            }
        }
        return null;
    }


    /**
     * When an ad is ready it is shown; otherwise a load starts, so a call made before any ad has
     * loaded only prepares an ad for a later call.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise reload the ad.
        if (interstitialAd != null) {

            interstitialAd.show ( this );

        } else {
            Log.d ( "TAG", "Ad did not load" );
            loadAd ();
        }
    }

    /**
     * Requests an interstitial asynchronously, so no ad is ready when this returns; the field is
     * filled only when onAdLoaded runs.
     */
    public void loadAd() {


        AdRequest adRequest = new AdRequest.Builder().build ();
        InterstitialAd.load (
                this,
                AD_UNIT_ID,
                adRequest,
                new InterstitialAdLoadCallback () {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        // Storing the ad here lets showInterstitial find it. The full-screen
                        // callback is attached before the ad can be shown.
                        ConceptActivity.this.interstitialAd = interstitialAd;
                        Log.i ( "ContentValues", "onAdLoaded" );
                        // The dismissed and failed-to-show paths both clear the field, so the next
                        // showInterstitial starts a new load instead of reusing a shown ad.
                        interstitialAd.setFullScreenContentCallback ( new FullScreenContentCallback () {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                ConceptActivity.this.interstitialAd = null;
                                Log.d ( "TAG", "The ad was dismissed." );
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                ConceptActivity.this.interstitialAd = null;
                                Log.d ( "TAG", "The ad failed to show." );
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.

                                Log.d ( "TAG", "The ad was shown." );
                            }
                        } );

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i ( "ContentValues", loadAdError.getMessage () );
                        // Inside this anonymous callback the name refers to the activity's field,
                        // so a failed load leaves no ad ready.
                        interstitialAd = null;

                        String error =
                                String.format (
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain (), loadAdError.getCode (), loadAdError.getMessage () );

                    }
                } );
    }



    @Override
    @SuppressLint({"NewApi"})
    @TargetApi(11)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );



        setContentView( R.layout.activity_concept );
        AdCount = 1;
        // The extras are read without null checks, so the launching intent must carry title,
        // folder and position.
        sub_title = getIntent ().getExtras ().getString ( "title" );
        folder = this.getIntent().getExtras().getString("folder");
        pos = this.getIntent ().getExtras ().getInt ( "position" );
        getSupportActionBar ().setTitle ( sub_title );
        gridView = findViewById( R.id.grid_view );

        // Each section position picks its title array. Positions 10 and 11 share one array, as do
        // 15 and 16. The caller must pass one of the listed positions, because getData reads
        // book_title.
        if (pos == 1) {
            book_title = getResources ().getStringArray ( R.array.phrase_titles_first );
        }
        if (pos == 2) {
            book_title = getResources ().getStringArray ( R.array.phrase_titles_second );
        }
        if (pos == 4) {
            book_title = getResources ().getStringArray ( R.array.concept_titles_four );
        }
        if (pos == 5) {
            book_title = getResources ().getStringArray ( R.array.concept_titles_five );
        }
        if (pos == 6) {
            book_title = getResources ().getStringArray ( R.array.concept_titles_six );


        }
        if (pos == 7) {
            book_title = getResources ().getStringArray ( R.array.concept_titles_seven );
        }
        if (pos == 8) {
            book_title = getResources ().getStringArray ( R.array.concept_titles_eight );
        }
        if (pos == 9) {
            book_title = getResources ().getStringArray ( R.array.concept_titles_nine );
        }
        if (pos == 10) {
            book_title = getResources ().getStringArray ( R.array.concept_titles_ten );
        }

        if (pos == 11) {
            book_title = getResources ().getStringArray ( R.array.concept_titles_ten );
        }
        if (pos == 15 || pos == 16) {
            book_title = getResources ().getStringArray ( R.array.concept_titles_sixteen );
        }


        if (pos == 17) {
            book_title = getResources ().getStringArray ( R.array.ssc_reasoning_titles );
        }
        if (pos == 18) {
            book_title = getResources ().getStringArray ( R.array.ssc_math_titles );
        }


        gridAdapter = new ConceptGridAdapter( this, R.layout.grid_item, getData() );
        gridView.setAdapter( gridAdapter );
        // Reads isFirstRun from private preferences; it defaults to false when the flag was never
        // written.
        SharedPreferences settings = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        isFirstRun = settings.getBoolean("isFirstRun", false);

        gridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView <?> parent, View v, int position, long id) {

                // Counts every tap before the branches, whichever section is open.
                counter++;

                // Phrase sections pass a shifted number: in position 1, row 0 becomes 1, and in
                // position 2, row 0 becomes 7.
                if (pos == 1) {

                    Intent inds = new Intent ( ConceptActivity.this, PhraseListview.class );
                    inds.putExtra ( "position", position + 1 );
                    inds.putExtra ( "title", book_title[position] );
                    startActivity ( inds );
                }
                if (pos == 2) {

                    Intent inds = new Intent ( ConceptActivity.this, PhraseListview.class );
                    inds.putExtra ( "position", position + 7 );
                    inds.putExtra ( "title", book_title[position] );
                    startActivity ( inds );
                }
                // File-backed sections join the section's folder and the row's file; for example,
                // position 5 with row 2 gives "Five/3.pdf". Position 7 is left out here and
                // handled further down.
                if (pos == 4 || pos == 5 || pos == 6 || pos == 8 ||pos == 9 ||pos == 10) {

                    Intent inds = new Intent ( ConceptActivity.this, MainActivity.class );
                    inds.putExtra ( "position", position );
                    inds.putExtra ( "title", book_title[position] );
                    inds.putExtra ( "file_name", FolderName[pos] + "/" + paper[position] );
                    startActivity ( inds );
                }
                // The reasoning and math sections use fixed folders with the same row-to-file
                // mapping; for example, row 0 gives "SSCReasoning/1.pdf".
                if (pos == 17) {
                    Intent inds = new Intent ( ConceptActivity.this, MainActivity.class );
                    inds.putExtra ( "position", position );
                    inds.putExtra ( "title", book_title[position] );
                    inds.putExtra ( "file_name", "SSCReasoning/" + paper[position] );
                    startActivity ( inds );
                }

                if (pos == 18) {
                    Intent inds = new Intent ( ConceptActivity.this, MainActivity.class );
                    inds.putExtra ( "position", position );
                    inds.putExtra ( "title", book_title[position] );
                    inds.putExtra ( "file_name", "SSCMath/" + paper[position] );
                    startActivity ( inds );
                }

                // Position 11 sends the row's remote address from VocabTopic to
                // PreDownloadActivity instead of an asset path.
                if (pos == 11) {

                    Intent inds = new Intent ( ConceptActivity.this, PreDownloadActivity.class );
                    inds.putExtra ( "position", position);
                    inds.putExtra ( "title", book_title[position] );
                    inds.putExtra ( "file_name", VocabTopic[position] );
                    startActivity ( inds );
                }

                if (pos == 15 || pos == 16) {
                    Intent inds = new Intent ( ConceptActivity.this, TopicDescription.class );
                    inds.putExtra ( "position", position );
                    inds.putExtra ( "title", book_title[position] );
                    startActivity ( inds );
                }

                // The raw row index goes out as position, and FiftyHour's onCreate picks its page
                // from that value alone; for example, row 1 opens the fiftyhours page.
                if (pos == 7) {

                    Intent inds = new Intent ( ConceptActivity.this, FiftyHour.class );
                    inds.putExtra ( "position", position);
                    inds.putExtra ( "title", book_title[position] );
                    inds.putExtra ( "file_name", "file:///android_asset/" + "oneliner300.htm" );
                    startActivity ( inds );
                }




            }
        } );

    }


    /**
     * Remote PDF addresses, indexed by grid row for section position 11; there are 25 entries.
     */
    public static String[] VocabTopic = {
            "http://content.example/Appdata/Vocab/topic/1.pdf",
            "http://content.example/Appdata/Vocab/topic/2.pdf",
            "http://content.example/Appdata/Vocab/topic/3.pdf",
            "http://content.example/Appdata/Vocab/topic/4.pdf",
            "http://content.example/Appdata/Vocab/topic/5.pdf",
            "http://content.example/Appdata/Vocab/topic/6.pdf",
            "http://content.example/Appdata/Vocab/topic/7.pdf",
            "http://content.example/Appdata/Vocab/topic/8.pdf",
            "http://content.example/Appdata/Vocab/topic/9.pdf",
            "http://content.example/Appdata/Vocab/topic/10.pdf",
            "http://content.example/Appdata/Vocab/topic/11.pdf",
            "http://content.example/Appdata/Vocab/topic/12.pdf",
            "http://content.example/Appdata/Vocab/topic/13.pdf",
            "http://content.example/Appdata/Vocab/topic/14.pdf",
            "http://content.example/Appdata/Vocab/topic/15.pdf",
            "http://content.example/Appdata/Vocab/topic/16.pdf",
            "http://content.example/Appdata/Vocab/topic/17.pdf",
            "http://content.example/Appdata/Vocab/topic/18.pdf",
            "http://content.example/Appdata/Vocab/topic/19.pdf",
            "http://content.example/Appdata/Vocab/topic/20.pdf",
            "http://content.example/Appdata/Vocab/topic/21.pdf",
            "http://content.example/Appdata/Vocab/topic/22.pdf",
            "http://content.example/Appdata/Vocab/topic/23.pdf",
            "http://content.example/Appdata/Vocab/topic/24.pdf",
            "http://content.example/Appdata/Vocab/topic/25.pdf",
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
