package english.speaking.course.english;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one entry: its "title" in the action bar and its "receipe" text below.
 */
public class Receipes extends AppCompatActivity {
    public int cat_pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipes);
        getSupportActionBar().setTitle(getIntent().getExtras().getString("title"));
        cat_pos = getIntent().getExtras().getInt("cat_pos");
        TextView text = findViewById(R.id.receipe_text);
        text.setText(getIntent().getExtras().getString("receipe"));
    }
}
