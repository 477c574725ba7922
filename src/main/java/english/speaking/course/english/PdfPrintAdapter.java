/*
 * Feeds an existing PDF, read through the content resolver from the given Uri, to the Android
 * print framework by copying its bytes into the print destination. The two factory methods hand
 * the base adapter a layout task, which only describes the document, and a write task, which
 * streams the bytes. The Uri is held by the adapter and read by every write task it creates.
 */
package english.speaking.course.english;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class PdfPrintAdapter extends BasePrintAdapter {

    private final Uri uri;

    PdfPrintAdapter(Context context, Uri uri) {
        super(context);
        this.uri = uri;
    }

    @Override
    BaseLayoutTask createLayoutTask(PrintAttributes oldAttributes, PrintAttributes newAttributes, android.os.CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle metadata) {
        return new LayoutTask(oldAttributes, newAttributes, cancellationSignal, callback, metadata);
    }

    @Override
    BaseWriteTask createWriteTask(PageRange[] pages, ParcelFileDescriptor destination, android.os.CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback callback, Context context) {
        return new WriteTask(pages, destination, cancellationSignal, callback, context);
    }

    private static class LayoutTask extends BaseLayoutTask {

        LayoutTask(PrintAttributes oldAttributes, PrintAttributes newAttributes, android.os.CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle metadata) {
            super(oldAttributes, newAttributes, cancellationSignal, callback, metadata);
        }

        @Override
        public void run() {
            // A cancelled layout is reported as cancelled, and no document info is sent.
            if (cancellationSignal.isCanceled())
                callback.onLayoutCancelled();
            else {
                final PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder("document.pdf");
                builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                        .build();
                // The page count stays unknown because the PDF is never parsed; the second
                // argument tells the framework the layout changed whenever the new print
                // attributes differ from the old ones.
                callback.onLayoutFinished(builder.build(), !newAttributes.equals(oldAttributes));
            }
        }
    }

    /**
     * Not static, unlike LayoutTask, because run reads the enclosing adapter's uri.
     */
    private class WriteTask extends BaseWriteTask {

        WriteTask(PageRange[] pages, ParcelFileDescriptor destination, android.os.CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback callback, Context context) {
            super(pages, destination, cancellationSignal, callback, context);
        }

        @Override
        public void run() {
            InputStream input = null;
            OutputStream output = null;

            try {
                final ContentResolver resolver = context.getContentResolver();

                input = resolver.openInputStream(uri);
                output = new FileOutputStream(destination.getFileDescriptor());

                // Copies in 16 KB chunks: a 40000-byte file goes out as 16384, 16384 and 7232
                // bytes.
                final byte[] buf = new byte[16384];
                int bytesRead;
                // read returns -1 at end of stream, which ends the loop; cancellation is checked
                // after each read, so a chunk read after cancelling is dropped rather than
                // written.
                while ((bytesRead = input.read(buf)) >= 0 && !cancellationSignal.isCanceled()) {
                    output.write(buf, 0, bytesRead);
                }

                if (cancellationSignal.isCanceled()) {
                    this.callback.onWriteCancelled();
                } else {
                    // Reports all pages as written, whatever page ranges were requested, since the
                    // whole file is copied.
                    this.callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                }
            } catch (final Exception ex) {
                // Any failure while opening or copying, including a null input stream making read
                // throw, is reported with the exception message and logged.
                this.callback.onWriteFailed(ex.getMessage());
                Log.e(getClass().getSimpleName(), "Exception printing PDF", ex);
            } finally {
                // Both streams are closed on every path once the callback has been called, so a
                // failure while closing can only be logged.
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (final IOException ex) {
                    Log.e(getClass().getSimpleName(), "Exception cleaning up from printing PDF", ex);
                }
            }
        }
    }
}
