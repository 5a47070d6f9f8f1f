/*
 * Follows the real launch path with Robolectric: it asks the package manager for the launcher
 * intent, builds whichever activity that names, taps its number button, checks that the next
 * activity to start is Number, and then builds Number from that intent.
 */
package random.number.halil.randomihk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMainActivityWhoseButtonOpensNumber() throws Exception {
        // This call gives null unless the manifest declares a launcher activity for the package,
        // so a missing launcher entry fails here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("random.number.halil.randomihk");
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(start, launch).setup().get();

        main.findViewById(R.id.number_button).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Number.class.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume with the recorded intent, so any crash in Number's
        // startup fails this test.
        Robolectric.buildActivity(Number.class, next).setup();
    }
}
