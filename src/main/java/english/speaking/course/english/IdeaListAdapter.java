/*
 * Adapts a list of string maps to a list view, one map per row. getView shows a row's "name" in Vb
 * and its "desc" in gg, using an x5 layout that is either inflated or recycled. getItemId parses
 * the row's "id" value.
 */
package english.speaking.course.english;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of "name" and "desc", each shown in an x5 row.
 */
public class IdeaListAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<HashMap<String, String>> rows;

    public IdeaListAdapter(Activity activity, ArrayList<HashMap<String, String>> rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row must hold a numeric "id": "42" gives 42, while a missing or non-numeric value
        // makes parseLong throw NumberFormatException.
        return Long.parseLong(rows.get(position).get("id"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Only a fresh row is inflated. Both texts are set on every call, because a recycled row
        // still shows its previous entry.
        if (row == null) {
            row = LayoutInflater.from(activity).inflate(R.layout.x5, parent, false);
        }
        ((TextView) row.findViewById(R.id.Vb)).setText(getTitle(position));
        ((TextView) row.findViewById(R.id.gg)).setText(getDescription(position));
        return row;
    }

    public String getTitle(int position) {
        return rows.get(position).get("name");
    }

    public String getDescription(int position) {
        return rows.get(position).get("desc");
    }
}
