/*
 * Captures the arguments of one onWrite request, plus the adapter's Context, in final fields.
 * BasePrintAdapter.onWrite hands the task to AsyncTask's thread pool, and from there it still
 * reaches the pages, output descriptor, cancellation signal and callback.
 */
package english.speaking.course.english;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;

/**
 * Holds the arguments of one PrintDocumentAdapter.onWrite call for the subclass's run().
 */
abstract class BaseWriteTask implements Runnable {
    final PageRange[] pages;
    final ParcelFileDescriptor destination;
    final CancellationSignal cancellationSignal;
    final PrintDocumentAdapter.WriteResultCallback callback;
    final Context context;

    BaseWriteTask(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback callback, Context context) {
        this.pages = pages;
        this.destination = destination;
        this.cancellationSignal = cancellationSignal;
        this.callback = callback;
        this.context = context;
    }
}
