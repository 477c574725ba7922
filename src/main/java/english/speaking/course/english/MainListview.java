/*
 * Shows one category's entries in a grid and opens the tapped entry in Receipes. onCreate reads
 * the position, file name and title extras, and swaps in a fixed file name for positions 8 and 9.
 * It then parses the asset of that name and runs ListLoadTask, which fetches the rows for
 * file_name from DatabaseHelper and hands them to a MainListAdapter. The click listener reads each
 * entry's title and text back from that adapter. The intent that starts this screen must carry
 * extras, since each getExtras() result is used without a check.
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

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")

public class MainListview extends AppCompatActivity {

    private static final String TAG = "Main4Activity";

    private MainListAdapter adapter;
    /**
     * setTextDisplay replaces these with arrays sized to the asset's entry count; index k across
     * the three arrays holds the k-th entry's title, category and story.
     */
    private String[] category = new String[1000];
    private String[] mTitle = new String[1000];
    private String[] story = new String[1000];
    private GridView list;
    private Context context;
    private String[] textFile;
    public  int pos;
    String file_name;
    String sub_title;
    private String AD_UNIT_ID;
    int AdCount;
    DatabaseHelper dbHelper;


    static final String KEY_TITLE = "name";
    static final String KEY_ID = "id";
    static final String KEY_ARTIST = "read";
    static final String KEY_DESC = "desc";
    static final String KEY_THUMB_URL = "thumb_url";
    static final String KEY_SUBTITLE = "subname";
    static final String KEY_DURATION = "bookmark";




    /**
     * This is a field rather than a local, and setTextDisplay continues from its current value, so
     * parsing starts at the first piece only on the first call for this activity instance.
     */
    int textIndex = 0;
    private void setTextDisplay() {
        try {
            InputStream input;
            input = getAssets().open(file_name);
            int count = input.available();
            Log.i("Size", count+"***");
            byte[] arr = new byte[count];
            input.read(arr);
            input.close();
            // Every three consecutive pieces form one entry, in title, category, story order. For
            // 7 pieces the arrays get 7 / 3 = 2 slots and pieces 0-5 fill them. Piece 6 then
            // targets mTitle[2] and throws, so a trailing partial entry is dropped.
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


    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b3);
        dbHelper = new DatabaseHelper(this);
        // getInt yields 0 when "position" is absent; for positions 8 and 9 the file name passed in
        // is ignored.
        pos = getIntent().getExtras().getInt("position");
        file_name = getIntent().getExtras().getString("file_name");
        sub_title = getIntent().getExtras().getString("title");
if(pos==8){
    file_name="SimpleConversation";
}
if(pos==9){
    file_name="Discussionstopics";
}
        getSupportActionBar().setTitle(sub_title);
        setTextDisplay();
        list = findViewById(R.id.qc);
        // The task runs the query for file_name in its constructor, so file_name must hold its
        // final value by this point.
        ListLoadTask task = new ListLoadTask();
        task.execute();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,

                                    int position, long arg3) {
                AdCount++;
                Log.e("AdCount", String.valueOf(AdCount));
                Intent i = new Intent(MainListview.this, Receipes.class);
                // position indexes the adapter built in onPostExecute, whose rows follow the order
                // that getContents returned.
                i.putExtra("title", adapter.getTitle(position));

                i.putExtra("receipe", adapter.getRecipe(position));
                // The category position passed to this screen is sent on unchanged, not the tapped
                // row index.
                i.putExtra("cat_pos", pos);
                startActivity(i);
                if (AdCount % 4 == 0) {


                }
            }

        });
    }
    /**
     * The constructor runs on the calling thread and does the database query there. doInBackground
     * only copies each ContentItem's title and description into a map whose id is the row index.
     */
    class ListLoadTask extends AsyncTask<Void, String, ArrayList<HashMap<String, String>>> {

        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        /**
         * Created together with the task for this activity; it is shown in onPreExecute and
         * dismissed in onPostExecute.
         */
        ProgressDialog progressDialog = new ProgressDialog(MainListview.this);
        ArrayList<ContentItem> entries;

        public ListLoadTask() {
            entries = dbHelper.getContents(file_name);
        }

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void[] params) {
            ArrayList<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < entries.size(); i++) {
                HashMap<String, String> bList = new HashMap<String, String>();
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
            // The adapter field stays null until this point, and the grid has no rows to tap
            // before it.
            adapter = new MainListAdapter(MainListview.this, result);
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
