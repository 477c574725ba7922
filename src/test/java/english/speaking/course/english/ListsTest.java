/*
 * Exercises the database-backed screens: the phrase grid and its detail screen, the entry lists
 * that open Receipes, and DatabaseHelper's lookups by list name, position and entry name. Where
 * the expected text is not spelled out, the test builds it from the same DatabaseHelper queries,
 * so a content change in database.sql moves both sides together.
 */
package english.speaking.course.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Reduces items to their names in order, so query results compare directly with List.of
     * literals.
     */
    private static List<String> names(List<ContentItem> items) {
        List<String> names = new ArrayList<>();
        for (ContentItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void phraseGridShowsItsPhrasesAndOpensTheirDetails() {
        PhraseListview phrases = (PhraseListview) Screens.start(Screens.open(PhraseListview.class, 7, "At the Market"));
        phrases.loadAd();
        assertEquals("== At the Market\nHow much is this (question)\nquestion\nCan I get a discount (request)\nrequest\n",
                Screens.describe(phrases));
        GridView grid = phrases.findViewById(R.id.qc);
        // Cell 1's badge is drawn as a TextDrawable rather than an image resource.
        ImageView badge = grid.getAdapter().getView(1, null, grid).findViewById(R.id.Y6);
        assertTrue(badge.getDrawable() instanceof TextDrawable);
        // The grid's item id is the database id of the same row, in getPhrases order for list
        // "phrase" at position "7".
        assertEquals(new DatabaseHelper(phrases).getPhrases("phrase", "7").get(1).getId(), grid.getAdapter().getItemId(1));

        Intent detail = Screens.tap(phrases, 1);
        // The detail intent names phrase_id and the "phrase_data" list, the same pair getDetails
        // takes as its name and list filters.
        assertEquals("can I get a discount", detail.getStringExtra("phrase_id"));
        assertEquals("phrase_data", detail.getStringExtra("file_name"));
        assertEquals("== At the Market\n"
                        + "Can I get a discount (request) : asking the seller for a lower price\n"
                        + "When buying many items\nIf I buy three, can I get a discount?\n"
                        + "Paying in cash\nCan I get a discount if I pay cash?\n"
                        + "As a regular customer\nI come here every week, can I get a discount?\n"
                        + "Politely\nIs there any chance I can get a discount?\n",
                Screens.describe(Screens.start(detail)));

        // The process was recreated on the detail screen: it closes, back to the list.
        PhraseListview.adapter = null;
        // With the static adapter cleared, starting the detail screen again makes it finish at
        // once.
        assertTrue(Screens.start(detail).isFinishing());
    }

    @Test
    public void entryListsOpenTheEntryScreen() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Each row gives the screen class, its position, and the list whose entries the screen
        // should show.
        Object[][] lists = {{IdeamsListview.class, 12, "Idems"}, {IdeamsListview.class, 20, "dictionary"},
                {MainListview.class, 8, "SimpleConversation"}, {MainListview.class, 9, "Discussionstopics"}};
        for (Object[] list : lists) {
            Activity screen = Screens.start(Screens.open((Class<?>) list[0], (Integer) list[1], "List"));
            StringBuilder expected = new StringBuilder("== List\n");
            List<ContentItem> entries = db.getContentItems((String) list[2]);
            for (ContentItem entry : entries) {
                expected.append(entry.getName()).append('\n').append(entry.getDescription()).append('\n');
            }
            assertEquals(expected.toString(), Screens.describe(screen));

            // Tapping entry 1 passes the screen's own position as cat_pos, and the entry screen
            // shows that entry's name as its title and its description as its text.
            Intent receipe = Screens.tap(screen, 1);
            assertEquals(list[1], receipe.getIntExtra("cat_pos", -1));
            assertEquals("== " + entries.get(1).getName() + "\n" + entries.get(1).getDescription() + "\n",
                    Screens.describe(Screens.start(receipe)));
        }
    }

    @Test
    public void databaseKeepsEachListAndPositionApart() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Position filters within a list: list "phrase" gives different rows at positions 1 and
        // 13.
        assertEquals(List.of("good morning", "how are you"), names(db.getPhrases("phrase", "1")));
        assertEquals(List.of("on the same page", "call it a day"), names(db.getPhrases("phrase", "13")));
        assertEquals(List.of("abundant", "candid"), names(db.getPhrases("vocab", "19")));
        // List "vocab" has rows at position 19 but none at position 1.
        assertEquals(List.of(), names(db.getPhrases("vocab", "1")));
        // getContents ignores position and returns the whole list in id order.
        assertEquals(List.of("Fluent", "Pronounce", "Vocabulary"), names(db.getContents("dictionary")));
        assertEquals(List.of("Piece of cake"), names(db.getDetails("Idems", "Piece of cake")));
        // getDetails matches a name only within the given list, so an Idems entry is not found
        // under dictionary.
        assertEquals(List.of(), names(db.getDetails("dictionary", "Piece of cake")));
    }
}
