/*
 * Builds the launcher in code. It wraps each title of R.array.topic_titles in a Topic with the
 * same drawable and hands the list to RecycleviewmainAdapter, inside a vertical RecyclerView that
 * fills the whole content view.
 */
package english.speaking.course.english;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the home list of topic cards, one Topic per title of R.array.topic_titles.
 */
public class CategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list keeps the string array's order, so card n shows title n; the tests tap cards by
        // that index.
        List<Topic> topics = new ArrayList<>();
        for (String title : getResources().getStringArray(R.array.topic_titles)) {
            topics.add(new Topic(title, R.drawable.topic));
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecycleviewmainAdapter(this, topics));
        setContentView(recyclerView);
    }
}
