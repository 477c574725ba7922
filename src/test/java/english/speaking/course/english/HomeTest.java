/*
 * Checks the launcher: that it is CategoryActivity, that it lists the 23 titles of
 * R.array.topic_titles in order, and which Intent each tapped card yields. The other screen tests
 * share assertOpens, which compares an Intent's target class, "position" extra and "file_name"
 * extra; -1 and null stand for an absent extra.
 */
package english.speaking.course.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherShowsTheTwentyThreeTopics() {
        Activity home = Screens.launch();
        assertTrue(home instanceof CategoryActivity);
        String[] titles = home.getResources().getStringArray(R.array.topic_titles);
        assertEquals(23, titles.length);
        assertEquals("== English Speaking Course\n" + String.join("\n", titles) + "\n", Screens.describe(home));
    }

    @Test
    public void cardsOpenWhatTheAdapterSays() {
        Activity home = Screens.launch();
        // AppUtils.topicsOpened is static and persists across tests in one process, so the checks
        // compare against its value at this point.
        int opened = AppUtils.topicsOpened;
        assertOpens(Screens.tap(home, 1), ConceptActivity.class, 1, null);
        assertEquals(opened + 1, AppUtils.topicsOpened);
        assertOpens(Screens.tap(home, 12), MainActivity.class, 12, "solved19.pdf");
        assertOpens(Screens.tap(home, 17), ConceptActivity.class, 17, null);
        assertOpens(Screens.tap(home, 18), MainActivity.class, 18, "classifiedvocab.pdf");
        // Only the tap on card 1 raised the count, and the other three cards opened without
        // raising it.
        assertEquals(opened + 1, AppUtils.topicsOpened);
        // Cards 19 and 3 must yield no Intent.
        assertNull(Screens.tap(home, 19));
        assertNull(Screens.tap(home, 3));
    }

    static void assertOpens(Intent intent, Class<?> screen, int position, String fileName) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("position", -1));
        assertEquals(fileName, intent.getStringExtra("file_name"));
    }
}
