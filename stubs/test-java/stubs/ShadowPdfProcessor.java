/*
 * Stand-in for the device's PDF engine, which does not run under Robolectric: a shadow of the
 * hidden android.graphics.pdf.PdfProcessor that hands the real PdfRenderer's calls on to PDFBox.
 */
package stubs;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class ShadowPdfProcessor {
    private PDDocument document;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        in.getChannel().position(0);
        document = Loader.loadPDF(in.readAllBytes());
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected int getPageWidth(int page) {
        return (int) document.getPage(page).getMediaBox().getWidth();
    }

    @Implementation
    protected int getPageHeight(int page) {
        return (int) document.getPage(page).getMediaBox().getHeight();
    }

    /** Draws the whole page scaled to the bitmap's width; clip and transform are not applied. */
    @Implementation
    protected void renderPage(int page, Bitmap bitmap, Rect destClip, Matrix transform, RenderParams params, boolean renderFormFields) {
        try {
            // The render params and the form-fields flag are also ignored here, whereas the
            // platform engine applies them. The scale is the bitmap width divided by the page
            // width, so a 612-point page in a 1224-pixel bitmap renders at 2x.
            BufferedImage image = new PDFRenderer(document).renderImage(page, bitmap.getWidth() / (float) getPageWidth(page));
            int width = Math.min(bitmap.getWidth(), image.getWidth());
            int height = Math.min(bitmap.getHeight(), image.getHeight());
            bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Implementation
    protected void retainPage(int page) {
    }

    @Implementation
    protected void releasePage(int page) {
    }

    @Implementation
    protected void ensurePdfDestroyed() throws IOException {
        if (document != null) {
            document.close();
            document = null;
        }
    }
}
