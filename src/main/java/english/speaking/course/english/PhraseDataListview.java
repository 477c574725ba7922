/*
 * Shows one phrase's full entry: its name, description, meaning and up to four usage/example
 * pairs. onCreate reads the position, file name, title and phrase id extras. It then pulls every
 * field by position from the static adapter that PhraseListview fills, so it depends on that list
 * having loaded in the same process. Text passes through Html.fromHtml, so markup stored in the
 * fields renders. DetailLoadTask turns rows from getDetails, looked up by file name and phrase id,
 * into title/description maps for an IdeaListAdapter.
 */
package english.speaking.course.english;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")

public class PhraseDataListview extends AppCompatActivity {

    private IdeaListAdapter adapter;
    private String[] category = new String[1000];
    private String[] mTitle = new String[1000];
    private String[] story = new String[1000];
    private ListView list;
    private AdView mAdView;
    private Context context;
    private String[] textFile;
    public int pos;
    String file_name;
    String sub_title;
    String phrase_id;
    DatabaseHelper dbHelper;
    TextView word, usage1, example1, usage2, example2, usage3, example3, usage4, example4;

    static final String KEY_TITLE = "name";
    static final String KEY_ID = "id";
    static final String KEY_ARTIST = "read";
    static final String KEY_DESC = "desc";
    static final String KEY_THUMB_URL = "thumb_url";
    static final String KEY_SUBTITLE = "subname";
    static final String KEY_DURATION = "bookmark";

    int textIndex = 0;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.F4);
        dbHelper = new DatabaseHelper(this);
        // position is the tapped row in PhraseListview and indexes the same static adapter below;
        // phrase_id carries that row's name.
        pos = getIntent().getExtras().getInt("position");
        file_name = getIntent().getExtras().getString("file_name");
        sub_title = getIntent().getExtras().getString("title");
        phrase_id = getIntent().getExtras().getString("phrase_id");
        word = findViewById(R.id.Eg);
        usage1 = findViewById(R.id.Gg);
        example1 = findViewById(R.id.Hg);
        usage2 = findViewById(R.id.Ig);
        example2 = findViewById(R.id.Jg);
        usage3 = findViewById(R.id.Kg);
        example3 = findViewById(R.id.Lg);
        usage4 = findViewById(R.id.Mg);
        example4 = findViewById(R.id.Ng);
        // The font is loaded from the assets folder and applied to the header line only; the usage
        // and example views keep the layout's font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Sansation-Regular.ttf");
        word.setTypeface(typeface);
        // The list's static adapter is gone when the process was recreated on this screen, so this
        // screen closes and the list, which loads it again, shows instead.
        if (PhraseListview.adapter == null) {
            finish();
            return;
        }
        // An empty name makes charAt(0) throw below, so each row reaching this screen needs a
        // non-empty name.
        StringBuilder nameBuilder = new StringBuilder(PhraseListview.adapter.getName(pos));

            // convert the first character to uppercase
        nameBuilder.setCharAt(0, Character.toUpperCase(nameBuilder.charAt(0)));

        // For a row named "break a leg" with description "idiom" and meaning "good luck", this
        // renders "Break a leg" in bold followed by " (idiom) : good luck".
        word.setText(Html.fromHtml("<b>"+nameBuilder+"</b>"+" ("+PhraseListview.adapter.getDesc(pos)+")"+" : "+PhraseListview.adapter.getMeaning(pos)));
        // A null usage leaves both the usage view and its example view as the layout set them, so
        // an example appears only beside its usage. Slots 2 to 4 follow the same rule.
        if(PhraseListview.adapter.getUsage1(pos)==null){}else{
            usage1.setText(Html.fromHtml("<u>"+PhraseListview.adapter.getUsage1(pos)+"</u>"));
        example1.setText(Html.fromHtml(PhraseListview.adapter.getExample1(pos)));}

        if(PhraseListview.adapter.getUsage2(pos)==null){}else{
            usage2.setText(Html.fromHtml("<u>"+PhraseListview.adapter.getUsage2(pos)+"</u>"));
            example2.setText(Html.fromHtml(PhraseListview.adapter.getExample2(pos)));}

        if(PhraseListview.adapter.getUsage3(pos)==null){}else{
            usage3.setText(Html.fromHtml("<u>"+PhraseListview.adapter.getUsage3(pos)+"</u>"));
            example3.setText(Html.fromHtml(PhraseListview.adapter.getExample3(pos)));}

        if(PhraseListview.adapter.getUsage4(pos)==null){}else{
            usage4.setText(Html.fromHtml("<u>"+PhraseListview.adapter.getUsage4(pos)+"</u>"));
            example4.setText(Html.fromHtml(PhraseListview.adapter.getExample4(pos)));}


        // This runs after the early finish above, so a screen that closes at once never sets the
        // action bar title.
        getSupportActionBar().setTitle(sub_title);

    }

    @Override
    public void onResume() {

        super.onResume();
    }

    class DetailLoadTask extends AsyncTask<Void, String, ArrayList<HashMap<String, String>>> {
        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        ProgressDialog progressDialog = new ProgressDialog(PhraseDataListview.this);
        ArrayList<ContentItem> entries;

        public DetailLoadTask() {
            // The query runs in the constructor on the calling thread, so file_name and phrase_id
            // must be set before the task is built.
            entries = dbHelper.getDetails(file_name, phrase_id);
        }

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void[] params) {
            ArrayList<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < entries.size(); i++) {
                HashMap<String, String> bList = new HashMap<String, String>();
                // id is the row's index in this result, not an id stored in the database.
                bList.put(KEY_ID, String.valueOf(i));
                bList.put(KEY_TITLE, entries.get(i).getTitle());
                bList.put(KEY_DESC, entries.get(i).getDescription());
                aList.add(bList);

            }

            return aList;
        }

        @Override
        protected void onPreExecute() {

            progressDialog.setMessage("LOADING...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override

        protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
            progressDialog.dismiss();
            adapter = new IdeaListAdapter(PhraseDataListview.this, result);
            list.setAdapter(adapter);

        }

    }


}
