/*
 * Checks that importing a PDF or an image sets the ink page's backdrop, driving MainActivity
 * through its toolbar buttons and a simulated document picker. Each test builds its input in
 * memory: pdf writes a minimal PDF, redPng encodes a solid bitmap, and serve registers the bytes
 * with the content resolver under a content URI. pick taps a button, checks the open-document
 * request and answers it with that URI. drawn paints the InkView into a bitmap so its pixels can
 * be compared, and ShadowToast shows what the user was told.
 */
package live.lumy.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;

import live.lumy.notes.ink.InkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes Bitmap, Canvas and PNG encoding do real pixel work, which the
 * getPixel checks and the image decode rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportTest {
    private static final int PAPER = 0xFFFBFAF7;

    /** Serves no stream for content://files/empty, and cannot open content://files/missing. */
    public static class Files extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The resolver then fails to open the file, which the image import reports as "Could
            // not open that image".
            if (uri.getPath().equals("/missing")) {
                throw new FileNotFoundException(uri.toString());
            }
            // Any other path, such as /empty, yields no descriptor, which the PDF import reports
            // as "Could not read that file".
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A PDF of pages pages, each 200 by 100 points. */
    private static byte[] pdf(int pages) {
        StringBuilder kids = new StringBuilder();
        StringBuilder objects = new StringBuilder();
        // Page objects are numbered from 3 because 1 is the catalog and 2 the page tree: pages 3
        // gives kids "3 0 R 4 0 R 5 0 R " and objects 3 to 5.
        for (int i = 3; i < 3 + pages; i++) {
            kids.append(i).append(" 0 R ");
            objects.append(i).append(" 0 obj << /Type /Page /Parent 2 0 R >> endobj\n");
        }
        // The only /MediaBox sits on the page tree, and ShadowPdfRenderer takes the first one it
        // finds as every page's size. ISO-8859-1 keeps one byte per character, matching how that
        // shadow decodes the file. With pages 0 there are no kids, and because the shadow's
        // pattern does not count /Type /Pages, the file has zero pages.
        return ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [" + kids
                + "] /Count " + pages + " /MediaBox [0 0 200 100] >> endobj\n" + objects + "trailer << /Root 1 0 R >>\n%%EOF\n")
                .getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] redPng() {
        // The image test expects red at (10, 10), outside this 4 by 4 bitmap, so the import must
        // draw the backdrop larger than its source.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFF0000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    private static Uri serve(MainActivity activity, String name, byte[] bytes) {
        Uri uri = Uri.parse("content://docs/" + name);
        Shadows.shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        return uri;
    }

    /** Taps the button, checks the picker it asks for, and answers it with the document. */
    private static void pick(MainActivity activity, String button, String type, int code, int result, Uri document) {
        Ui.tap(activity, button);
        ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        assertEquals(type, request.intent.getType());
        assertEquals(code, request.requestCode);
        // A null document answers with an Intent that carries no data URI. result decides whether
        // the activity receives RESULT_OK or RESULT_CANCELED.
        Shadows.shadowOf(activity).receiveResult(request.intent, result, document == null ? new Intent() : new Intent().setData(document));
    }

    private static Bitmap drawn(InkView ink) {
        Bitmap page = Bitmap.createBitmap(ink.getWidth(), ink.getHeight(), Bitmap.Config.ARGB_8888);
        ink.draw(new Canvas(page));
        return page;
    }

    @Test
    public void pickedPdfsFirstPageBecomesTheBackdropAtTheCanvasWidth() {
        MainActivity activity = Ui.start();
        pick(activity, "PDF", "application/pdf", 1001, Activity.RESULT_OK, serve(activity, "three.pdf", pdf(3)));
        Bitmap page = drawn(activity.ink);
        // The page keeps its 2:1 shape at the view's width. For a 400-pixel view it is 100 * 400 /
        // 200 = 200 pixels high, so y 198 lies inside the page and y 202 lies on bare paper.
        int height = 100 * activity.ink.getWidth() / 200;
        // ShadowPdfRenderer draws nothing, so the white here comes from the import itself, not
        // from PDF content.
        assertEquals(0xFFFFFFFF, page.getPixel(10, 10));
        assertEquals(0xFFFFFFFF, page.getPixel(10, height - 2));
        assertEquals(PAPER, page.getPixel(10, height + 2));
        assertEquals("Imported page 1 of 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedImageBecomesTheBackdropAndHandingItInAgainKeepsIt() {
        MainActivity activity = Ui.start();
        pick(activity, "Image", "image/*", 1002, Activity.RESULT_OK, serve(activity, "red.png", redPng()));
        assertEquals(0xFFFF0000, drawn(activity.ink).getPixel(10, 10));
        assertNull(ShadowToast.getTextOfLatestToast());

        Bitmap blue = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        blue.eraseColor(0xFF0000FF);
        // Handing in the same bitmap a second time must not lose the backdrop.
        activity.ink.setBackdrop(blue);
        activity.ink.setBackdrop(blue);
        assertEquals(0xFF0000FF, drawn(activity.ink).getPixel(10, 10));
    }

    @Test
    public void failedImportsAreToldAndCancelledPicksChangeNothing() {
        MainActivity activity = Ui.start();
        // Every failing pick below must show exactly one toast, so a total of 5 proves that none
        // failed silently or reported twice.
        Robolectric.setupContentProvider(Files.class, "files");
        pick(activity, "PDF", "application/pdf", 1001, Activity.RESULT_OK, serve(activity, "none.pdf", pdf(0)));
        assertEquals("That PDF has no pages", ShadowToast.getTextOfLatestToast());
        pick(activity, "PDF", "application/pdf", 1001, Activity.RESULT_OK, serve(activity, "text.pdf", "just text".getBytes()));
        assertEquals("Could not open that PDF", ShadowToast.getTextOfLatestToast());
        pick(activity, "PDF", "application/pdf", 1001, Activity.RESULT_OK, Uri.parse("content://files/empty"));
        assertEquals("Could not read that file", ShadowToast.getTextOfLatestToast());
        pick(activity, "Image", "image/*", 1002, Activity.RESULT_OK, serve(activity, "text.png", "just text".getBytes()));
        assertEquals("Could not decode that image", ShadowToast.getTextOfLatestToast());
        pick(activity, "Image", "image/*", 1002, Activity.RESULT_OK, Uri.parse("content://files/missing"));
        assertEquals("Could not open that image", ShadowToast.getTextOfLatestToast());
        assertEquals(5, ShadowToast.shownToastCount());

        // A cancelled result and an answer without data must show no toast and leave the page
        // alone, even with a valid PNG served. Pixel (10, 10) stays PAPER.
        pick(activity, "Image", "image/*", 1002, Activity.RESULT_CANCELED, serve(activity, "red.png", redPng()));
        pick(activity, "PDF", "application/pdf", 1001, Activity.RESULT_OK, null);
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals(PAPER, drawn(activity.ink).getPixel(10, 10));
    }
}
