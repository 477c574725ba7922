package english.speaking.course.english;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The app's content. The database is created from assets/database.sql, whose statements each end
 * with ';' at the end of a line. Every row of the entries table belongs to a list (file_name);
 * phrase rows also have a position, the topic they are shown under.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "english.db";
    private static final int DATABASE_VERSION = 1;
    private Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream input = context.getAssets().open("database.sql")) {
            Scanner statements = new Scanner(input, "UTF-8").useDelimiter(";\\s*\\n");
            while (statements.hasNext()) {
                String statement = statements.next().trim();
                if (!statement.isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            throw new SQLException("Cannot read database.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    public ArrayList<ContentItem> getContentItems(String file_name) {
        return query("SELECT * FROM entries WHERE file_name = ? ORDER BY id", file_name);
    }

    public ArrayList<ContentItem> getContents(String file_name) {
        return getContentItems(file_name);
    }

    public ArrayList<ContentItem> getPhrases(String file_name, String position) {
        return query("SELECT * FROM entries WHERE file_name = ? AND position = ? ORDER BY id", file_name, position);
    }

    public ArrayList<ContentItem> getDetails(String file_name, String phrase_id) {
        return query("SELECT * FROM entries WHERE file_name = ? AND name = ? ORDER BY id", file_name, phrase_id);
    }

    private ArrayList<ContentItem> query(String sql, String... args) {
        ArrayList<ContentItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                items.add(new ContentItem(cursor));
            }
        }
        return items;
    }
}
