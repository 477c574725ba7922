/*
 * Copies the cursor's current row of the entries table into plain fields in the constructor, so
 * the item stays usable after the cursor is closed. The four usage columns and four example
 * columns go into fixed arrays, and the numbered getters index into them.
 */
package english.speaking.course.english;

import android.database.Cursor;

/**
 * One row of the entries table. Entries stored under a list name have no meaning, usages or
 * examples, and those read as null.
 */
public class ContentItem {
    private int id;
    private String name;
    private String description;
    private String meaning;
    private String[] usages = new String[4];
    private String[] examples = new String[4];

    /**
     * Reads only the cursor's current row and never moves it; the caller advances it. Columns are
     * looked up by name, so a missing column throws IllegalArgumentException instead of reading
     * the wrong one.
     */
    ContentItem(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
        meaning = cursor.getString(cursor.getColumnIndexOrThrow("meaning"));
        // Index i holds column usage(i+1) and example(i+1): i = 0 reads usage1 and example1, and i
        // = 3 reads usage4 and example4.
        for (int i = 0; i < 4; i++) {
            usages[i] = cursor.getString(cursor.getColumnIndexOrThrow("usage" + (i + 1)));
            examples[i] = cursor.getString(cursor.getColumnIndexOrThrow("example" + (i + 1)));
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Also returns name, since there is no separate title column.
     */
    public String getTitle() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getUsage1() {
        return usages[0];
    }

    public String getUsage2() {
        return usages[1];
    }

    public String getUsage3() {
        return usages[2];
    }

    public String getUsage4() {
        return usages[3];
    }

    public String getExample1() {
        return examples[0];
    }

    public String getExample2() {
        return examples[1];
    }

    public String getExample3() {
        return examples[2];
    }

    public String getExample4() {
        return examples[3];
    }
}
