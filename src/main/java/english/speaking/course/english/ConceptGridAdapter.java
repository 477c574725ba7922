/*
 * Backs a grid of CourseItem cells. ArrayAdapter holds the list, and getView reuses a recycled
 * cell when it gets one or inflates layoutResourceId otherwise, then writes the item's title into
 * grid_title.
 */
package english.speaking.course.english;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Inflates layoutResourceId for each cell and shows the CourseItem's title in it.
 */
public class ConceptGridAdapter extends ArrayAdapter<CourseItem> {
    /**
     * Kept for getView's own inflation. This layout must contain R.id.grid_title, or the setText
     * call fails on a null view.
     */
    private int layoutResourceId;

    public ConceptGridAdapter(Context context, int layoutResourceId, ArrayList<CourseItem> items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            cell = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        TextView title = cell.findViewById(R.id.grid_title);
        title.setText(getItem(position).getTitle());
        return cell;
    }
}
