/*
 * Turns each framework print callback into a Runnable that the subclass builds from that call's
 * arguments. Layout tasks run inline on the calling thread. Write tasks go to AsyncTask's shared
 * thread pool, so a write callback fires on a pool thread.
 */
package english.speaking.course.english;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

/**
 * A PrintDocumentAdapter whose layout and write are tasks made by the subclass. The layout runs
 * where the framework calls it; the write runs off the main thread.
 */
abstract class BasePrintAdapter extends PrintDocumentAdapter {
    final Context context;

    BasePrintAdapter(Context context) {
        this.context = context;
    }

    abstract BaseLayoutTask createLayoutTask(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata);

    abstract BaseWriteTask createWriteTask(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback, Context context);

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        // Runs inline, so a task that reports at once has called the layout callback before
        // onLayout returns; the test reads its result right after the call.
        createLayoutTask(oldAttributes, newAttributes, cancellationSignal, callback, metadata).run();
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // Returns at once, and the task itself must call one of the write callbacks; the test
        // waits on a latch for this reason.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(createWriteTask(pages, destination, cancellationSignal, callback, context));
    }
}
