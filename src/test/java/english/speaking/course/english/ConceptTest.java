/*
 * Drives ConceptActivity, the card-15 screens and FiftyHour under Robolectric through the Screens
 * helper, checking what each screen shows and which Intent a tap yields. The grid checks open
 * ConceptActivity at a given position and then compare the target screen, position and file name
 * through HomeTest.assertOpens. The FiftyHour check builds a WebView history by hand and shows
 * that Back steps back in the page before it closes the screen.
 */
package english.speaking.course.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConceptTest {

    @Test
    public void gridsShowTheirTitlesAndOpenTheirContent() {
        // Position 4 is the Tenses grid; its two cells follow the title line.
        ConceptActivity tenses = (ConceptActivity) Screens.start(Screens.open(ConceptActivity.class, 4, "Tenses"));
        assertEquals("== Tenses\nPresent Tense\nPast Tense\n", Screens.describe(tenses));
        tenses.loadAd();
        // Tapping cell 1, Past Tense, opens its PDF asset with the cell index as position and the
        // cell's title as title.
        Intent pdf = Screens.tap(tenses, 1);
        HomeTest.assertOpens(pdf, MainActivity.class, 1, "Four/2.pdf");
        assertEquals("Past Tense", pdf.getStringExtra("title"));

        // A Common Expressions cell opens the phrase list at position 7 with no file name.
        HomeTest.assertOpens(Screens.tap(Screens.start(Screens.open(ConceptActivity.class, 2, "Common Expressions")), 0), PhraseListview.class, 7, null);
        HomeTest.assertOpens(Screens.tap(Screens.start(Screens.open(ConceptActivity.class, 17, "SSC Reasoning")), 1), MainActivity.class, 1, "SSCReasoning/2.pdf");
        // Vocabulary cells lead to the download screen, and the file name is the cell's URL taken
        // from ConceptActivity.VocabTopic.
        HomeTest.assertOpens(Screens.tap(Screens.start(Screens.open(ConceptActivity.class, 11, "Vocabulary Downloads")), 1),
                PreDownloadActivity.class, 1, ConceptActivity.VocabTopic[1]);
        // Practice cells open FiftyHour with an asset page URL as the file name.
        HomeTest.assertOpens(Screens.tap(Screens.start(Screens.open(ConceptActivity.class, 7, "Practice")), 1),
                FiftyHour.class, 1, "file:///android_asset/oneliner300.htm");
    }

    @Test
    public void cardFifteenLeadsToTheTopicDescription() {
        // Card 15 on the home list, then entry 1 of that screen, whose text comes from R.array.x
        // at the same index.
        Activity tips = Screens.start(Screens.tap(Screens.launch(), 15));
        Activity description = Screens.start(Screens.tap(tips, 1));
        String[] texts = description.getResources().getStringArray(R.array.x);
        assertEquals("== Speak Slowly\n" + texts[1] + "\n", Screens.describe(description));
    }

    @Test
    public void fiftyHourShowsThePageOfItsPositionAndBackWalksHistory() {
        Activity page = Screens.start(Screens.open(FiftyHour.class, 4, "Grammar Notes"));
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/notes/index.html", shadowOf(webView).getLastLoadedUrl());
        // The page was shown, then a link on it followed.
        shadowOf(webView).pushEntryToHistory("file:///android_asset/notes/index.html");
        shadowOf(webView).pushEntryToHistory("file:///android_asset/fiftyhours/index.html");
        // The first Back steps the WebView back and keeps the screen open.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("file:///android_asset/notes/index.html", webView.getOriginalUrl());
        assertFalse(page.isFinishing());
        // Other keys neither go back nor close the screen.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        // With no history left, Back finishes the activity.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
