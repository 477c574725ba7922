/*
 * Screens drives the app from tests by starting activities through Robolectric's activity
 * controller and then calling settle, which runs the main looper until the most recent dialog is
 * gone. tap clicks a card or row and settles. It returns the intent that the click handed to
 * Robolectric's started-activity queue, and a caller passes that intent back to start. describe
 * walks the visible view tree depth-first and prints every adapter item, not only those on screen,
 * by building each item view afresh. The latest-dialog and started-activity records that
 * Robolectric keeps are the state that ties these calls together.
 */
package english.speaking.course.english;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app under Robolectric as a user would: starts a screen, waits for its list to load,
 * taps a card, cell or row, and reads what the screen shows.
 */
final class Screens {

    /**
     * Resolves the manifest's launcher activity for the app's own package and starts it the same
     * way as a tapped screen.
     */
    static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The intent that opens screen with the "position" and "title" extras its starters give. */
    static Intent open(Class<?> screen, int position, String title) {
        // The explicit component is required, because start reads the class name from
        // getComponent.
        return new Intent().setClassName("english.speaking.course.english", screen.getName())
                .putExtra("position", position).putExtra("title", title);
    }

    static Activity start(Intent intent) {
        try {
            // An intent with no component throws a NullPointerException here, and a class name
            // missing from the classpath becomes an AssertionError.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume and makes it visible
            // before settle waits out any loading dialog.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until no loading dialog shows, while background tasks finish. */
    static void settle() {
        // idle runs only main-looper tasks, so the 10 ms sleep gives background threads time to
        // post their results; 1000 rounds allow at least about 10 seconds.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the most recently created dialog is checked, and the value is null when no
            // dialog has been shown.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the screen is still loading");
    }

    /** Taps the home card, grid cell or list row at index; returns what it started, or null. */
    static Intent tap(Activity activity, int index) {
        // Searching from the content root leaves the action bar out.
        View content = activity.findViewById(android.R.id.content);
        // A RecyclerView is preferred, so a screen with both kinds of list taps its cards; a
        // screen with neither fails on the null list.
        RecyclerView cards = find(content, RecyclerView.class);
        if (cards != null) {
            // The click goes to a freshly bound item view, so it runs the listener that
            // onBindViewHolder sets even when that card is not laid out.
            card(cards, index).performClick();
        } else {
            AdapterView<?> list = find(content, AdapterView.class);
            // getView with a null convertView builds a new row, and performItemClick passes the
            // row, its position and its id to the item-click listener.
            list.performItemClick(list.getAdapter().getView(index, null, list), index, list.getAdapter().getItemId(index));
        }
        settle();
        // Reading the intent removes it from the shadow's queue; the result is null when the tap
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The action bar's title, then each text the screen shows, a line each. */
    static String describe(Activity activity) {
        // The activity must be an AppCompatActivity with a support action bar; a null title prints
        // as "null".
        StringBuilder out = new StringBuilder("== " + ((AppCompatActivity) activity).getSupportActionBar().getTitle() + "\n");
        collect(activity.findViewById(android.R.id.content), out);
        return out.toString();
    }

    private static View card(RecyclerView cards, int index) {
        RecyclerView.Adapter adapter = cards.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(cards, adapter.getItemViewType(index));
        adapter.bindViewHolder(holder, index);
        return holder.itemView;
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are invisible or gone are skipped along with all their children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView matches none of the branches and prints nothing; a Button counts as a
        // TextView.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && view.getParent() instanceof ViewGroup && ((View) view.getParent()).getId() == R.id.pages) {
            out.append("[page ").append(((ViewGroup) view.getParent()).indexOfChild(view) + 1).append("]\n");
        } else if (view instanceof WebView) {
            out.append("[web page ").append(shadowOf((WebView) view).getLastLoadedUrl()).append("]\n");
        } else if (view instanceof RecyclerView) {
            // Items are counted from the adapter rather than from the children, so off-screen
            // cards are printed too.
            for (int i = 0; i < ((RecyclerView) view).getAdapter().getItemCount(); i++) {
                collect(card((RecyclerView) view, i), out);
            }
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                collect(list.getAdapter().getView(i, null, list), out);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * The search is depth-first and pre-order: the view itself is tested first, and the first
     * match wins.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
