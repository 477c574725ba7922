/*
 * Renders a PDF as a vertical stack of images and lets the user print it. onCreate resolves the
 * file from the "file_name" extra, copies an asset into the cache when the name is not absolute,
 * and draws each page at screen width. The Print menu item then hands that same pdfFile to
 * PdfPrintAdapter, so printing relies on onCreate having set it.
 */
package english.speaking.course.english;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.print.PrintManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

/**
 * Shows the PDF named by "file_name", every page top to bottom, with "title" in the action bar.
 * A name is a path under assets; an absolute path is a file on the device.
 */
public class MainActivity extends AppCompatActivity {
    private static final int MENU_PRINT = 1;
    private File pdfFile;
    String sub_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The intent must carry extras holding both keys; file_name is used right away below.
        sub_title = getIntent().getExtras().getString("title");
        String file_name = getIntent().getExtras().getString("file_name");
        getSupportActionBar().setTitle(sub_title);
        LinearLayout pages = findViewById(R.id.pages);
        try {
            // A leading '/' marks a device path, such as the one PreDownloadActivity passes after
            // a download. Any other name, such as "Four/1.pdf", is read from assets.
            pdfFile = file_name.startsWith("/") ? new File(file_name) : copyAsset(file_name);
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The height keeps the page's aspect ratio at full screen width, using integer
                // division: a 1080-pixel screen and a 612 by 792 page give 1080 * 792 / 612 = 1397
                // pixels.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // Erasing to white means areas the page does not paint show white rather than
                // transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // Closed before the next openPage, because PdfRenderer allows only one open page
                // at a time.
                page.close();
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pages.addView(image);
            }
            // Every bitmap is already drawn, so closing the renderer leaves the images intact.
            renderer.close();
        } catch (IOException e) {
            // An unreadable asset, file or PDF ends the screen after a short message.
            Toast.makeText(this, "Cannot open " + file_name, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * PdfRenderer needs a seekable file, so an asset is copied into the cache first.
     */
    private File copyAsset(String name) throws IOException {
        // Slashes become underscores so the copy sits directly in the cache directory:
        // "Four/1.pdf" is stored as "Four_1.pdf".
        return AppUtils.copy(getAssets().open(name), new File(getCacheDir(), name.replace('/', '_')));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_PRINT, Menu.NONE, "Print");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_PRINT) {
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            // Prints the same file the screen shows, using the screen's title as the job name.
            printManager.print(sub_title, new PdfPrintAdapter(this, Uri.fromFile(pdfFile)), null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
