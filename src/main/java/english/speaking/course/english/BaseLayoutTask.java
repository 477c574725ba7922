/*
 * Captures the arguments of one print layout request in final fields. BasePrintAdapter.onLayout
 * builds the task through the subclass's createLayoutTask and calls run() at once on the same
 * thread, so the subclass reads its inputs from these fields and reports through callback.
 */
package english.speaking.course.english;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

/**
 * Holds the arguments of one PrintDocumentAdapter.onLayout call for the subclass's run().
 */
abstract class BaseLayoutTask implements Runnable {
    final PrintAttributes oldAttributes;
    final PrintAttributes newAttributes;
    final CancellationSignal cancellationSignal;
    final PrintDocumentAdapter.LayoutResultCallback callback;
    final Bundle metadata;

    /**
     * Stores each argument as given, nulls included; the test passes null for oldAttributes and
     * metadata.
     */
    BaseLayoutTask(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle metadata) {
        this.oldAttributes = oldAttributes;
        this.newAttributes = newAttributes;
        this.cancellationSignal = cancellationSignal;
        this.callback = callback;
        this.metadata = metadata;
    }
}
