/*
 * Covers the PDF screens under Robolectric: MainActivity's page rendering, its Print menu through
 * PdfPrintAdapter, and PreDownloadActivity's download from the ContentServer stub.
 * RecordingPrintManager replaces PrintManager.print, so the test can take the adapter and call
 * onLayout and onWrite itself. write() brings the asynchronous onWrite back to the test thread
 * with a latch and reports which of the three callbacks ran.
 */
package english.speaking.course.english;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.Menu;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.ContentServer;

/**
 * Installs the recording shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfScreensTest.RecordingPrintManager.class)
public class PdfScreensTest {

    /** Keeps the adapter that a print hands to the PrintManager. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static so the test can read it after MainActivity's menu handler returns; it keeps the
         * last adapter across tests.
         */
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            adapter = documentAdapter;
            // No print job is created, and returning null is enough because MainActivity ignores
            // the result.
            return null;
        }
    }

    private static Intent pdf(String title, String fileName) {
        // MainActivity uses file_name at once, so every intent built here sets it.
        return Screens.open(MainActivity.class, 0, title).putExtra("file_name", fileName);
    }

    @Test
    public void mainActivityShowsEveryPageWithItsTitle() {
        Activity screen = Screens.start(pdf("English Grammar Book", "eng.pdf"));
        // eng.pdf has two pages, so the screen adds two images.
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.pages)).getChildCount());
        assertTrue(Screens.describe(screen).startsWith("== English Grammar Book\n[page 1]\n[page 2]\n"));
    }

    @Test
    public void printCopiesThePdfToTheDestination() throws Exception {
        MainActivity screen = (MainActivity) Screens.start(pdf("Present Tense", "Four/1.pdf"));
        Menu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        // The only item MainActivity adds.
        assertEquals("Print", menu.getItem(0).getTitle());
        screen.onOptionsItemSelected(menu.getItem(0));
        assertTrue(RecordingPrintManager.adapter instanceof PdfPrintAdapter);

        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // onLayout runs its task inline, and the assertion below relies on info[0] being filled
        // when the call returns.
        RecordingPrintManager.adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo documentInfo, boolean changed) {
                        info[0] = documentInfo;
                    }
                }, null);
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, info[0].getContentType());

        File destination = File.createTempFile("print", ".pdf");
        // The written destination must match the Four/1.pdf asset byte for byte.
        assertEquals("finished", write(RecordingPrintManager.adapter, destination, new CancellationSignal()));
        byte[] asset = screen.getAssets().open("Four/1.pdf").readAllBytes();
        assertArrayEquals(asset, Files.readAllBytes(destination.toPath()));

        // A signal cancelled before the write starts must make the task report cancelled instead
        // of finished.
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        assertEquals("cancelled", write(new PdfPrintAdapter(screen, Uri.fromFile(destination)), destination, cancelled));
    }

    private static String write(PrintDocumentAdapter adapter, File destination, CancellationSignal signal) throws Exception {
        String[] outcome = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        // Truncating means an earlier write to the same file leaves no trailing bytes behind.
        ParcelFileDescriptor output = ParcelFileDescriptor.open(destination,
                ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
        // onWrite returns before the task runs on the pool; each callback records its outcome and
        // releases the latch.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, signal, new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                outcome[0] = "finished";
                done.countDown();
            }

            @Override
            public void onWriteCancelled() {
                outcome[0] = "cancelled";
                done.countDown();
            }

            @Override
            public void onWriteFailed(CharSequence error) {
                outcome[0] = "failed: " + error;
                done.countDown();
            }
        });
        // The ten-second bound makes a task that never calls back fail here instead of hanging the
        // run.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Closed only after a callback has signalled that the write is done.
        output.close();
        return outcome[0];
    }

    @Test
    public void preDownloadFetchesThePdfAndShowsIt() throws Exception {
        // The stub server must be running before the download starts.
        ContentServer.start();
        Intent download = Screens.open(PreDownloadActivity.class, 1, "Travel").putExtra("file_name", ConceptActivity.VocabTopic[1]);
        Activity screen = Screens.start(download);
        // The download must have ended and the screen finished by the time start returns.
        assertTrue(screen.isFinishing());
        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("Travel", shown.getStringExtra("title"));
        File served = new File(System.getProperty("content.root"), "Appdata/Vocab/topic/2.pdf");
        // The downloaded copy must equal the served file byte for byte, and its absolute path
        // travels as file_name.
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(new File(shown.getStringExtra("file_name")).toPath()));
        assertTrue(Screens.describe(Screens.start(shown)).contains("[page 1]"));

        // The URL at index 24 must fail to download: no screen starts, and the failure toast names
        // the title.
        Activity missing = Screens.start(download.putExtra("file_name", ConceptActivity.VocabTopic[24]));
        assertTrue(missing.isFinishing());
        assertNull(shadowOf(missing).getNextStartedActivity());
        assertEquals("Download failed: Travel", ShadowToast.getTextOfLatestToast());
    }
}
