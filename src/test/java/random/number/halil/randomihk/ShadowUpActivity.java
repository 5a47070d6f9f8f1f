/*
 * Replaces Activity.navigateUpTo under Robolectric so that tests can read the Up target from
 * upIntent; the field stays null until Up is taken.
 */
package random.number.halil.randomihk;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Stands in for the system side of Up navigation, which Robolectric leaves out: it records the intent. */
@Implements(Activity.class)
public class ShadowUpActivity extends ShadowActivity {

    Intent upIntent;

    @Implementation
    protected boolean navigateUpTo(Intent intent) {
        upIntent = intent;
        // Returning true reports the navigation as successful to the caller.
        return true;
    }
}
