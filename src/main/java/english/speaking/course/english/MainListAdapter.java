package english.speaking.course.english;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * MainListview's rows; an entry's description is its recipe, the text Receipes shows.
 */
public class MainListAdapter extends IdeaListAdapter {

    public MainListAdapter(Activity activity, ArrayList<HashMap<String, String>> rows) {
        super(activity, rows);
    }

    public String getRecipe(int position) {
        return getDescription(position);
    }
}
