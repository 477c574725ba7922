/*
 * Supplies list rows from a list of string maps, one map per entry, each row showing a rounded
 * badge with the entry's numeric id and a title made of its name and description. The accessor
 * methods below read single fields of an entry by position, so a caller can fetch details of the
 * same entry the list shows.
 */
package english.speaking.course.english;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.ArrayList;
import java.util.HashMap;

public class ConceptListAdapter  extends BaseAdapter{
    private Activity activity;
    private  ArrayList<HashMap<String, String>> items;
    private LayoutInflater inflater = null;
    /**
     * Badge background colours, picked in getView by row position modulo 10, so the ten colours
     * repeat every ten rows.
     */
    public String [] hexColors = {"#f3a683", "#f7d794", "#778beb", "#e77f67", "#cf6a87", "#786fa6", "#f8a5c2", "#63cdda", "#ea8685", "#596275"};
    private int [] colorValues = { Color.parseColor("#33cc33"),Color.parseColor("#ab59f7") ,Color.parseColor("#e6f81a"),Color.parseColor("#5eb6db"),Color.parseColor("#f44b17"),Color.parseColor("#1bf764"),Color.parseColor("#e4ba12"),Color.parseColor("#66ccff")};

    public ConceptListAdapter(Activity a, ArrayList<HashMap<String, String>> c) {
        activity = a;
        this.items = c;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return position + 1;
    }

    @Override
    public long getItemId(int position) {
        // Parses the entry's "id" value as a decimal int; a missing or non-numeric id makes the
        // parse throw, and this same number is the text drawn on the row's badge.
        return Integer.parseInt(this.items.get(position).get("id"));
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View vi = view;
        // A new row is inflated only when the list has none to recycle; a recycled view already
        // holds the same child views, so the lookups below work on either.
        if (view == null)
            vi = inflater.inflate(R.layout.x5, null);
        // Setting all values in listview
        TextView title = vi.findViewById(R.id.Vb);
        TextView subtitle= vi.findViewById(R.id.gg);
        ImageView imageView=vi.findViewById(R.id.Y6);
        // Example: row 12 with id "7" gets a badge reading 7 on hexColors[2], since 12 % 10 is 2.
        TextDrawable drawable = TextDrawable.builder().buildRoundRect(String.valueOf(getItemId(i)), Color.parseColor(hexColors[i % 10]), 10);
        imageView.setImageDrawable(drawable);
        // The font is loaded from the app assets on every bind, and the asset name must match the
        // file exactly, spaces included.
        title.setTypeface(Typeface.createFromAsset(activity .getAssets(), "times new roman.ttf"));
        StringBuilder sb = new StringBuilder(getName(i));
        // Only the first character of the name is uppercased, so an empty name throws here; for
        // example name "verb" and desc "action word" give the title "Verb (action word)".
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        title.setText(sb+" ("+getDesc(i)+")");
        subtitle.setText(getDesc(i));
        return vi;
    }

    public String getMeaning(int position){
        return this.items.get(position).get("meaning");
    }

    public String getPlaceholder(int position){
        return "abc";
    }

    public String getDesc(int position){
        // Calls toString on the stored value, so a missing "desc" key throws a
        // NullPointerException here, whereas getMeaning and getExample1 return null for a missing
        // key.
        return this.items.get(position).get("desc").toString();
    }
    public String getExample1(int position){
        return this.items.get(position).get("example1");
    }

    public String getExample2(int position){
        return this.items.get(position).get("example2").toString();
    }

    public String getExample3(int position){
        return this.items.get(position).get("example3").toString();
    }

    public String getExample4(int position){
        return this.items.get(position).get("example4").toString();
    }

    public String getUsage1(int position){
        return this.items.get(position).get("usage1").toString();
    }

    public String getUsage2(int position){
        return this.items.get(position).get("usage2").toString();
    }

    public String getUsage3(int position){
        return this.items.get(position).get("usage3").toString();
    }

    public String getUsage4(int position){
        return this.items.get(position).get("usage4").toString();
    }

    public String getBookmark(int position){
        return this.items.get(position).get("bookmark").toString();
    }

    public String getSubname(int position){
        return this.items.get(position).get("subname").toString();
    }

    public String getName(int position){
        return this.items.get(position).get("name").toString();
    }

}
