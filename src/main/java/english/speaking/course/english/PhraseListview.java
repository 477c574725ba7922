/*
 * Lists the phrases of one group and opens PhraseDataListview for the tapped row. onCreate picks
 * the "phrase" or "vocab" table from the position extra, parses the asset of the same name, and
 * runs PhraseLoadTask. That task fetches the group's rows with every meaning, usage and example
 * field and publishes them through the static adapter. PhraseDataListview reads that static field
 * directly, so it holds only the last list loaded in this process and is null until a load
 * finishes. loadAd and showInterstitial share the interstitialAd field to load and show a
 * full-screen ad.
 */
package english.speaking.course.english;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")

public class PhraseListview extends AppCompatActivity {

    private static final String TAG = "Main4Activity";

    /**
     * This is static so the detail screen can read rows by position. Whichever PhraseListview
     * finishes loading last replaces it for every reader.
     */
    public static ConceptListAdapter adapter;
    private String[] category = new String[1000];
    private String[] mTitle = new String[1000];
    private String[] story = new String[1000];
    private GridView list;
    private Context context;
    private String[] textFile;
    public int pos;
    String file_name;
    String sub_title;
    private InterstitialAd interstitialAd;
    private String AD_UNIT_ID;
    private int AdCount;
    DatabaseHelper dbHelper;


    static final String KEY_TITLE = "name";
    static final String KEY_ID = "id";

    static final String KEY_DESC = "desc";
    /**
     * These are the map keys the load task writes for each row, one per ContentItem field.
     */
    static final String KEY_Meaning = "meaning";
    static final String KEY_USAGE1 = "usage1";
    static final String KEY_Example1 = "example1";
    static final String KEY_USAGE2 = "usage2";
    static final String KEY_Example2 = "example2";
    static final String KEY_USAGE3 = "usage3";
    static final String KEY_Example3 = "example3";
    static final String KEY_USAGE4 = "usage4";
    static final String KEY_Example4 = "example4";
    static final String KEY_THUMB_URL = "thumb_url";
    static final String KEY_SUBTITLE = "subname";


    int textIndex = 0;

    private void setTextDisplay() {
        try {
            InputStream input;
            input = getAssets().open(file_name);
            int count = input.available();
            Log.i("Size", count + "***");
            byte[] arr = new byte[count];
            input.read(arr);
            input.close();
            textFile = new String(arr).split("@xyz@");
            mTitle = new String[textFile.length / 3];
            category = new String[textFile.length / 3];
            story = new String[textFile.length / 3];

            // runs until an index falls outside the arrays; the exception ends the loop
            while (true) {
                if (textIndex % 3 == 0) {
                    mTitle[textIndex / 3] = textFile[textIndex];

                } else if (textIndex % 3 == 1) {
                    category[textIndex / 3] = textFile[textIndex];

                } else if (textIndex % 3 == 2) {
                    story[textIndex / 3] = textFile[textIndex];
                }
                textIndex++;
            }
        } catch (Exception e) {
            System.out.println("excepton occur" + e);
        }
    }

    private void showInterstitial() {

        // A loaded ad is shown once; dismissal or a failure to show clears the field, so the next
        // call starts a fresh load instead. With no loaded ad, this call only requests one and
        // shows nothing.
        if (interstitialAd != null) {
            interstitialAd.show(PhraseListview.this);
        } else {
            Log.d("TAG", "Ad did not load");
            loadAd();
        }
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();


        // Loading is asynchronous. The callback fires later on success or failure, and
        // interstitialAd keeps its old value until then.
        InterstitialAd.load(this, AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interAd) {
                        interstitialAd = interAd;
                        Log.i(TAG, "onAdLoaded");
                        // The callback is attached as soon as the ad arrives, before anything can
                        // show it, so every shown ad clears the field when it closes.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        Log.i(TAG, loadAdError.getMessage());
                        // The field is cleared on failure so that showInterstitial requests a new
                        // load rather than reusing an older ad.
                        interstitialAd = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());

                    }
                });


    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b3);
        dbHelper = new DatabaseHelper(this);
        // pos picks the table here and is also the group key passed to getPhrases as a string; for
        // example, position 13 queries "phrase" with group "13".
        pos = getIntent().getExtras().getInt("position");
        sub_title = getIntent().getExtras().getString("title");
        // Every position but 19 reads the "phrase" list: 13, and the positions from 1 and from 7
        // that ConceptActivity's phrase grids give.
        file_name = "phrase";
        if (pos == 19) {
            file_name = "vocab";
        }
        // Starting at 2 and counting up after each tap, the multiple-of-four check first holds on
        // the third tap (2, 3, then 4) and then on every fourth tap after that.
        AdCount = 2;

        getSupportActionBar().setTitle(sub_title);
        setTextDisplay();
        list = findViewById(R.id.qc);
        PhraseLoadTask task = new PhraseLoadTask();
        task.execute();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,

                                    int position, long arg3) {
                Intent i = new Intent(PhraseListview.this, PhraseDataListview.class);
                i.putExtra("position", position);
                i.putExtra("title", sub_title);
                // The detail table name is derived from the list table: "phrase" becomes
                // "phrase_data" and "vocab" becomes "vocab_data".
                i.putExtra("file_name", file_name + "_data");
                // The row's name serves as its phrase id, while the position lets the detail
                // screen index the static adapter.
                i.putExtra("phrase_id", adapter.getName(position));
                startActivity(i);
                if (AdCount % 4 == 0) {


                }
                AdCount++;
            }

        });
    }

    class PhraseLoadTask extends AsyncTask<Void, String, ArrayList<HashMap<String, String>>> {

        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        ProgressDialog progressDialog = new ProgressDialog(PhraseListview.this);
        ArrayList<ContentItem> entries;

        public PhraseLoadTask() {
            // The query runs here on the calling thread when the task is built, so file_name and
            // pos must be set first.
            entries = dbHelper.getPhrases(file_name, String.valueOf(pos));
        }

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void[] params) {
            ArrayList<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < entries.size(); i++) {
                HashMap<String, String> bList = new HashMap<String, String>();
                // Unlike MainListview's task, the id here is the ContentItem's own id, not its row
                // index.
                bList.put(KEY_ID, String.valueOf(entries.get(i).getId()));
                bList.put(KEY_TITLE, entries.get(i).getTitle());
                bList.put(KEY_DESC, entries.get(i).getDescription());
                bList.put(KEY_Meaning, entries.get(i).getMeaning());
                bList.put(KEY_USAGE1, entries.get(i).getUsage1());
                bList.put(KEY_Example1, entries.get(i).getExample1());
                bList.put(KEY_USAGE2, entries.get(i).getUsage2());
                bList.put(KEY_Example2, entries.get(i).getExample2());
                bList.put(KEY_USAGE3, entries.get(i).getUsage3());
                bList.put(KEY_Example3, entries.get(i).getExample3());
                bList.put(KEY_USAGE4, entries.get(i).getUsage4());
                bList.put(KEY_Example4, entries.get(i).getExample4());
                aList.add(bList);

            }

            return aList;
        }

        @Override
        protected void onPreExecute() {

            progressDialog.setMessage("LOADING...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            progressDialog.show();
        }

        @Override

        protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
            progressDialog.dismiss();
            // Assigning the static field here is what makes these rows readable by
            // PhraseDataListview; before this point the list has no rows to tap.
            adapter = new ConceptListAdapter(PhraseListview.this, result);
            list.setAdapter(adapter);

        }

    }


    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();
    }
}
