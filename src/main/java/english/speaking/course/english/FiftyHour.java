/*
 * Displays one bundled HTML page in a WebView and picks the asset from the position extra: 1, 4, 7
 * and 16 each map to an index.html in its own asset folder, and any other value leaves URL null.
 * onCreate also reads the msisdn and minutes extras and sets the title, and onKeyDown then walks
 * back through the WebView history. PaymentWebViewClient turns billing result pages into an
 * activity result and finishes the activity.
 */
package english.speaking.course.english;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class FiftyHour extends AppCompatActivity {

    int count;
    String msisdn, mous;
    private WebView webView;

    String URL;

    public int pos;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_fifty_hour );

        Bundle bundleIntent = getIntent ().getExtras ();
        // ConceptActivity's position-7 section sends the tapped row index here, so row 1 selects
        // the fiftyhours page.
        pos = this.getIntent ().getExtras ().getInt ( "position" );


        msisdn = bundleIntent.getString ( "msisdn" );
        mous = bundleIntent.getString ( "minutes" );

        getSupportActionBar ().setTitle ( getIntent ().getExtras ().getString ( "title" )  );


        if (pos == 1) {
            URL = "file:///android_asset/" + "fiftyhours/index.html";
        }


        if (pos == 4) {
        URL = "file:///android_asset/" + "notes/index.html";
    }


        if (pos == 16) {
            URL = "file:///android_asset/" + "vocabulary/index.html";
        }

        if (pos == 7) {
            URL = "file:///android_asset/" + "converse/index.html";
        }

        String payment_url = getResources ().getString ( R.string.payment_url );
        webView = findViewById( R.id.web_view );
        webView.getSettings().setJavaScriptEnabled( true );
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled( true );
        webView.loadUrl(URL);
        // Replaces the main thread's StrictMode policy with one that permits every operation,
        // including disk and network access on that thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        count = 0;
    }
    /**
     * Back moves through the WebView history while it can, and with no history closes the
     * activity. Every other key is handled as usual.
     */
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        // Incremented and logged on every key press, whether or not it is Back.
        count++;
        Log.e( "count", String.valueOf(count));
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            //there is no page to go back
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
    /**
     * Checks each navigation. A URL containing the success page sets RESULT_OK, and one containing
     * the failure page sets RESULT_CANCELED; each carries a transStatus message and then finishes
     * the activity. Every URL, matched or not, is still loaded into the same view, and returning
     * true stops the WebView from handling it by default.
     */
    private class PaymentWebViewClient extends WebViewClient {
        ProgressDialog progressDialog = null;
        @Override
        public boolean shouldOverrideUrlLoading( WebView view, String url) {
            if (url.contains( "http://billing.example/wap/And_billing_success.php" ) ) {
                // Report a successful transaction to the caller
                Intent output = new Intent();
                output.putExtra("transStatus", (CharSequence) "Transaction Successful.");
                setResult( RESULT_OK, output);
                finish();
            }

            if (url.contains("http://billing.example/wap/And_billing_fail.php")) {
                // Report a declined transaction to the caller
                Intent output = new Intent();
                output.putExtra("transStatus", (CharSequence) "Transaction Declined!");
                setResult( RESULT_CANCELED, output);
                finish();
            }

            if (url.startsWith("tel:")) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }
    }
}
