/*
 * Fetches a remote PDF and hands it to MainActivity. onCreate reads the extras and starts a
 * DownloadTask, which shows a blocking progress dialog. On a background thread the task copies the
 * URL's stream into a cache file named after the URL's last path segment. Back on the main thread
 * it either starts MainActivity with that file's absolute path or shows a failure toast, and in
 * both cases this screen finishes.
 */
package english.speaking.course.english;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * Downloads the PDF at the "file_name" URL into the cache, then shows it in MainActivity under
 * the same title. A failed download shows a message and closes the screen.
 */
public class PreDownloadActivity extends AppCompatActivity {
    public int pos;
    String sub_title;
    String file_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The position is only passed on to MainActivity.
        pos = getIntent().getExtras().getInt("position");
        sub_title = getIntent().getExtras().getString("title");
        file_name = getIntent().getExtras().getString("file_name");
        getSupportActionBar().setTitle(sub_title);
        new DownloadTask().execute(file_name);
    }

    class DownloadTask extends AsyncTask<String, Void, File> {
        /**
         * Created with the activity as its context when the task is built, so it shows over this
         * screen.
         */
        ProgressDialog progressDialog = new ProgressDialog(PreDownloadActivity.this);

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("DOWNLOADING...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected File doInBackground(String... urls) {
            try {
                // The cache file takes the URL's last segment as its name, so a URL ending in
                // "/topic/2.pdf" is saved as "2.pdf".
                return AppUtils.copy(new URL(urls[0]).openStream(), new File(getCacheDir(), Uri.parse(urls[0]).getLastPathSegment()));
            } catch (IOException e) {
                // Any I/O failure, including a file missing on the server, becomes null, which
                // onPostExecute treats as a failed download.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            progressDialog.dismiss();
            if (file == null) {
                Toast.makeText(PreDownloadActivity.this, "Download failed: " + sub_title, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(PreDownloadActivity.this, MainActivity.class);
                intent.putExtra("position", pos);
                intent.putExtra("title", sub_title);
                // An absolute path starts with '/', which tells MainActivity to read the file
                // instead of an asset.
                intent.putExtra("file_name", file.getAbsolutePath());
                startActivity(intent);
            }
            finish();
        }
    }
}
