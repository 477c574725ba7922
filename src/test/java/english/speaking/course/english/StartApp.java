package english.speaking.course.english;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.ContentServer;

/**
 * Starts the app here: the manifest's launcher under Robolectric, printing each screen it shows.
 * With -Dtap=11,0 it taps the home card, then the grid cell or list row, at each index in turn.
 * Run: mvn -B -q test -Dtest=StartApp [-Dtap=...]. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ContentServer.start();
        Activity screen = Screens.launch();
        System.out.print(Screens.describe(screen));
        for (String index : System.getProperty("tap", "").split(",")) {
            if (index.isBlank()) {
                continue;
            }
            Intent next = Screens.tap(screen, Integer.parseInt(index.trim()));
            if (next == null) {
                System.out.println("-- tap " + index.trim() + " opens nothing");
                continue;
            }
            screen = Screens.start(next);
            System.out.print(Screens.describe(screen));
            // A screen that hands on and closes, as PreDownloadActivity does, is followed.
            while (screen.isFinishing() && (next = shadowOf(screen).getNextStartedActivity()) != null) {
                screen = Screens.start(next);
                System.out.print(Screens.describe(screen));
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("-- message: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
