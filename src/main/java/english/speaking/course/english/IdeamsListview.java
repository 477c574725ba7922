/*
 * Lists the items of one content section and opens a tapped item in Receipes. The position extra
 * selects a name, "Idems" for 12 and "dictionary" for 20. That name is both the asset that
 * setTextDisplay parses into title, category and story arrays and the key that LoadIdeasTask
 * passes to DatabaseHelper. The task turns the database items into maps keyed by the KEY_
 * constants and installs IdeaListAdapter when it finishes. The click listener then reads title and
 * description back from that adapter.
 */
package english.speaking.course.english;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint({"NewApi"})
public class IdeamsListview extends AppCompatActivity {


    private ListView list;
    private IdeaListAdapter adapter;
    DatabaseHelper dbHelper;
    static final String KEY_TITLE = "name";
    static final String KEY_SUBTITLE = "subname";
    static final String KEY_ID = "id";
    static final String KEY_ARTIST = "read";
    static final String KEY_DURATION = "bookmark";
    static final String KEY_THUMB_URL = "thumb_url";
    static final String KEY_DESC = "desc";
    private Context context;
    public int pos;
    String sub_title;
    // Placeholders that setTextDisplay replaces with arrays sized to the parsed entries.
    private String[] mTitle = new String[1000];
    private String[] category = new String[1000];
    private String[] story = new String[1000];
    // The loop counter for setTextDisplay is a field that starts at 0 and is never reset, so a
    // second call would start past the end and parse nothing.
    int i = 0;
    private String[] textFile;
    String file_name;
    // Reads the whole asset into one buffer sized by available() and splits it on the delimiter.
    // Part i goes to slot i/3 of mTitle, category or story, chosen by i % 3, so nine parts give
    // three entries. Any exception is printed, and the arrays keep whatever was filled so far.
    private void setTextDisplay() {

        try {
            AssetManager assetManager = getAssets();
            InputStream input = assetManager.open(file_name);

            int size = input.available();
            Log.i("Size", size +"***");
            byte[] buffer = new byte[size];

            input.read(buffer);
            input.close();

            String text = new String(buffer);

            // Entries come in groups of three: title, category, story
            textFile = text.split("@xyz@");
            // The integer division expects the part count to be a multiple of three.
            mTitle = new String[textFile.length / 3];
            category = new String[textFile.length / 3];
            story = new String[textFile.length / 3];
            while (i < textFile.length) {
                 if (i % 3 == 0) {
                    mTitle[i / 3] = textFile[i];
                } else if (i % 3 == 1) {
                    category[i / 3] = textFile[i];
                } else if (i % 3 == 2) {
                    story[i / 3] = textFile[i];
                }
                i++;
            }


        } catch (Exception e) {


            System.out.println( "excepton occur" + e );
        }

    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_ideams_listview );

        dbHelper = new DatabaseHelper( this );
        pos = this.getIntent ().getExtras ().getInt ( "position" );
        sub_title = getIntent ().getExtras ().getString ( "title" );

        // Any other position leaves file_name null.
        if (pos == 12) {
            file_name = "Idems";
        }
        if (pos == 20) {
            file_name = "dictionary";
        }
        getSupportActionBar ().setTitle ( sub_title );

        setTextDisplay();



        list = findViewById( R.id.list_view );
        // The task is built only after file_name is set, because its field initializers query the
        // database with file_name during construction, on the calling thread.
        new LoadIdeasTask().execute();
        list.setOnItemClickListener( new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView <?> arg0, View arg1, int position,
                                    long arg3) {
                // Reads from adapter, which onPostExecute assigns; until then the list has no
                // adapter and no rows to tap.
                Intent receipe_txt = new Intent( IdeamsListview.this, Receipes.class );


                receipe_txt.putExtra( "title",
                        adapter.getTitle( position ) );
                receipe_txt.putExtra( "receipe",
                                adapter.getDescription( position ) );
                // Forwards the section position so Receipes knows which section the item came
                // from.
                receipe_txt.putExtra ( "cat_pos", pos );
                startActivity( receipe_txt );


            }
        } );
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    class LoadIdeasTask extends AsyncTask<Void, String, ArrayList <HashMap <String, String>>>{
        ArrayList <HashMap <String, String>> results = new ArrayList <> (  );
        ProgressDialog progressDialog = new ProgressDialog ( IdeamsListview.this );
        /**
         * Runs when the task object is created, not in doInBackground, so this database query
         * happens on the UI thread before execute.
         */
        ArrayList<ContentItem>items = dbHelper.getContentItems (file_name  );


        @Override
        protected ArrayList <HashMap <String, String>> doInBackground(Void... voids) {
            ArrayList <HashMap <String, String>> content = new ArrayList <> (  );
            for (int i =0; i < items.size (); i++){
                HashMap <String, String> idea = new HashMap <> (  );
                // The id is the item's index as a string, and each U+FFFD replacement character in
                // a description becomes a space.
                idea.put ( KEY_ID, String.valueOf ( i ) );
                idea.put ( KEY_TITLE, items.get ( i ).getName () );
                idea.put ( KEY_DESC, items.get ( i ).getDescription ().replace ( "\ufffd", " ") );
                content.add ( idea );
            }
            return content;
        }

        @Override
        protected void onPostExecute(ArrayList <HashMap <String, String>> ideas) {
          // Closes the dialog opened in onPreExecute, then attaches an adapter built from the
          // background results.
          progressDialog.dismiss ();
            adapter = new IdeaListAdapter ( IdeamsListview.this, ideas );
            list.setAdapter ( adapter );

        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage ( "LOADING..." );
            progressDialog.setIndeterminate ( true );
            progressDialog.setCancelable ( false );
            progressDialog.show ();
        }
    }
}
