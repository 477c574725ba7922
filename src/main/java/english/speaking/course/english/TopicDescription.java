/*
 * Shows one topic's text: the title extra becomes the action bar title, and the position extra
 * picks the entry from a string array resource.
 */
package english.speaking.course.english;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TopicDescription extends AppCompatActivity {
    TextView desc;
    public int pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6);
        getSupportActionBar().setTitle(getIntent().getExtras().getString("title"));
        pos = getIntent().getExtras().getInt("position");


       String [] topiclist=getResources().getStringArray(R.array.x);
        desc = findViewById(R.id.Dg);
        // The position must be within the array's length, or the indexing throws.
        desc.setText(topiclist[pos]);
    }

}
