/*
 * Binds a list of topics to a RecyclerView of cards, each showing a title in a bundled bold font
 * and, for most positions, an image, and opens a different screen when a card is tapped.
 * getItemViewType decides by position which layout a card gets, onCreateViewHolder inflates that
 * layout, and onBindViewHolder fills it and attaches the tap handler. The tap handler routes
 * purely on the card's adapter position: a position opens a concept screen, a PDF screen with a
 * named file, or nothing, passing the position and the topic's title as intent extras.
 */
package english.speaking.course.english;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

class RecycleviewmainAdapter extends RecyclerView.Adapter<RecycleviewmainAdapter.MyViewHolder>{
    /**
     * Held as given, not copied; the topic at index i is the card at adapter position i, and the
     * tap routing below depends on that order.
     */
    private List<Topic> items;
    private String[] pageFiles = new String[]{"31.html", "31.html", "29.html", "19.html", "tatsum.htm", "6.html", "38.html", "20.html", "26.html", "scorrection.htm", "26.html"};
    private Context context;

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_BANNER = 2;
    private static final int TYPE_FOOTER = 3;

    private Integer[] colorResIdsBoxed = new Integer[]{
            R.color.z0,
            R.color.B0,
            R.color.C0,
            R.color.D0,
            R.color.E0,
            R.color.F0,
            R.color.G0,
            R.color.H0,
            R.color.I0,
            R.color.A0,
            R.color.z0,
            R.color.B0,
            R.color.C0,
            R.color.D0,
            R.color.E0,
            R.color.F0
    };

    int[] colorResIdsOrdered = {
            R.color.z0,
            R.color.B0,
            R.color.C0,
            R.color.D0,
            R.color.E0,
            R.color.F0,
            R.color.G0,
            R.color.H0,
            R.color.I0,
            R.color.A0,
            R.color.z0,
            R.color.B0,
            R.color.C0,
            R.color.D0,
            R.color.E0,
            R.color.F0,
            R.color.G0,
            R.color.H0,
            R.color.I0,
            R.color.A0
    };

    int[] colorResIds = {R.color.T5,R.color.v5,R.color.X6, R.color.q8,R.color.F0, R.color.T5,R.color.b8, R.color.X6,R.color.v5,R.color.T5};
    String[] colorHexes={"#d94e5f","#d94e5f","#00b159","#0396bc","#FFF37735","#ffc425","#00aba9","#2d98da","#4b6584","#718017","#DD7500"};
    String[] colorHexesAll={"#d94e5f","#d94e5f","#00b159","#d94e5f","#0396bc","#FFF37735","#ffc425","#00aba9","#2d98da","#4b6584","#718017","#1982C4","#26a69a","#DD7500","#FF595E","#FFCA3A","#8AC926","#1982C4","#FF1A9EF1","#FFA210F6","#F15BB5","#FEE440","#FEE440","#00bcd4","#009688","#9ccc65","#EE6352","#59CD90","#3FA7D6","#FAC05E","#F79D84","#00695c","#6a1b9a","#c41411","#3b50ce","#f9a825","#056f00","#00695c",  "#c41411","#4e342e" };

    /**
     * Finds the card container, title, subtitle and image once per inflated view, so binding does
     * not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;
        public ImageView thumbnail, overflow;
        public CardView cv;
        public Button BuyNow;
        public RelativeLayout like,rate;
        public TextView packtalktime,packprice,title1;

        public MyViewHolder(View view) {
            super(view);
            cv = view.findViewById(R.id.u3);
            title = view.findViewById(R.id.y3);
            subtitle = view.findViewById(R.id.x3);
            thumbnail = view.findViewById(R.id.w3);
        }

    }

    public RecycleviewmainAdapter(Context context, List<Topic> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type gets its own layout, and any other type falls back to the same layout as
        // TYPE_ITEM; RecyclerView only reuses a holder for a position of the same view type, so a
        // holder always matches the branch taken when binding.
        if (viewType == TYPE_ITEM) {
            // attachToRoot is false because RecyclerView adds the view itself, while the parent
            // still supplies its layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.W2, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.Y2, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a3, parent, false);
            return new MyViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.W2, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    // Replace the content of each item
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A topic must exist for every position, since items.get runs before the view type is
        // checked.
        final Topic topic = items.get(position);

        // Header and footer cards get the font, the image and a tap handler; plain item cards get
        // only the title.
        if (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER) {

            // createFromAsset reads the font from assets on every bind; the file must exist under
            // that exact name or the call throws.
            Typeface fontType = Typeface.createFromAsset(context.getAssets(), "Oswald-Bold.ttf");
            holder.title.setText(topic.getTitle());
            holder.title.setTypeface(fontType);

            // The image comes from the topic's resource id, so every topic bound here needs a
            // valid drawable resource.
            holder.thumbnail.setImageResource(topic.getImageResource());


            // The listener captures the position passed to this bind, so a tap uses that value
            // until the card is bound again.
            holder.cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     // Taps on these positions do nothing; 0, 3 and 7 are plain items that never
                     // get this listener anyway, and 19 is a header card that opens no screen.
                     if(position==0||position==3||position==7||position==19)
                     {
                         return;
                     }
                    // These positions open the concept screen, call AppUtils.onTopicOpened and
                    // return, so none of the later checks run for them; for example a tap on
                    // position 4 starts ConceptActivity with extras position 4 and that topic's
                    // title.
                    if(position==1||position==2||position==4||position==5||position==6||position==8||position==9||position==10||position==11)
                    {
                        // The intent is built from the adapter's stored context rather than the
                        // clicked view's.
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, ConceptActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        context.startActivity(intent);
                        AppUtils.onTopicOpened();
                        return;
                    }

                   // Each branch of this chain that matches opens MainActivity with a file_name
                   // extra naming the document for that position and returns; for example position
                   // 12 opens solved19.pdf, 13 opens solved18.pdf and 21 opens solved15.pdf.
                   if (position==10) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "https://files.example/Appdata/completemath/OneWord.pdf");
                        context.startActivity(intent);
                        return;
                    }else  if (position==12) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "solved19.pdf");
                        context.startActivity(intent);
                        return;
                    }else  if (position==13) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "solved18.pdf");
                        context.startActivity(intent);
                        return;
                    }else  if (position==14) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "solved17.pdf");
                        context.startActivity(intent);
                        return;
                    }else   if (position==5) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "pset1.pdf");
                        context.startActivity(intent);
                        return;
                    }else   if (position==6) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "pset2.pdf");
                        context.startActivity(intent);
                        return;
                    }else   if (position==7) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "pset3.pdf");
                        context.startActivity(intent);
                        return;
                    }else   if (position==8) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "pset4.pdf");
                        context.startActivity(intent);
                        return;
                    }else   if (position==9) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "pset5.pdf");
                        context.startActivity(intent);
                        return;
                    }else   if (position==10) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "physics.pdf");
                        context.startActivity(intent);
                        return;
                    }
                    else if (position==20) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "solved13.pdf");
                        context.startActivity(intent);
                        return;
                    }else if (position==21) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "solved15.pdf");
                        context.startActivity(intent);
                        return;
                    }
                    else if (position==22) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "solved18.pdf");
                        context.startActivity(intent);
                        return;
                    }else if(position==2||position==5||position==10||position==17)
                    {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, ConceptActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        context.startActivity(intent);
                    }
                    // A second, separate chain run for any tap that did not return above: position
                    // 15 opens ConceptActivity, 16 opens eng.pdf and 18 opens classifiedvocab.pdf
                    // in MainActivity, while positions 23 and above match nothing and the tap does
                    // nothing.
                    if(position==8||position==9){
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainListview.class);
                        intent.putExtra("position", position);
                        intent.putExtra("file_name","SimpleConversation");
                        intent.putExtra("title", topic.getTitle());
                        context.startActivity(intent);
                    }
                    else  if (position==14) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "IDIOMSPHRASES.pdf");
                        context.startActivity(intent);
                    }
                    else if (position==18) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "classifiedvocab.pdf");
                        context.startActivity(intent);
                    }
                    else   if (position==9||position==12||position==20) {
                        Intent listview = new Intent(RecycleviewmainAdapter.this.context, IdeamsListview.class);
                        listview.putExtra("position", position);
                        listview.putExtra("title", topic.getTitle());
                        context.startActivity(listview);
                    }else   if ( position==13||position==19) {
                        Intent listview = new Intent(RecycleviewmainAdapter.this.context, PhraseListview.class);
                        listview.putExtra("position", position);
                        listview.putExtra("title", topic.getTitle());
                        context.startActivity(listview);
                    }else   if ( position==11||position==12||position==14||position==15) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, ConceptActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        context.startActivity(intent);
                    }else   if ( position==16) {
                        Intent intent = new Intent(RecycleviewmainAdapter.this.context, MainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("title", topic.getTitle());
                        intent.putExtra("file_name", "eng.pdf");
                        context.startActivity(intent);
                    }


                }
            });
        } else {
            // Plain item cards are bound with the title alone, so their image view keeps what the
            // inflated layout set and no click listener is attached.
            Typeface fontType = Typeface.createFromAsset(context.getAssets(), "Oswald-Bold.ttf");
            holder.title.setText(topic.getTitle());
            holder.title.setTypeface(fontType);
        }

    }


    private void showToast(String information){
        Toast.makeText(context,information,Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        // One card per topic; the footer type only appears when the list has at least 100 topics,
        // since it is tied to position 99.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 0, 3 and 7 get TYPE_ITEM and position 99 the footer; every other position,
        // such as 1, 2 or 4, is treated as a header card and so gets an image and a tap handler.
        if (position == 0 || position == 3 || position == 7) {
            return TYPE_ITEM;
        } else if (position == 99) {
            return TYPE_FOOTER;
        } else {
            return TYPE_HEADER;
        }
    }
}
