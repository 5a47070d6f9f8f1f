/*
 * Robolectric tests for Number that read and set its package-private views directly rather than
 * going through the layout. They pin down the rules the screen keeps. Quantity progress p means p
 * + 1 numbers. Whole numbers run from min up to but not including max, while decimals may reach
 * max. No-repeat is refused, cleared or blocked whenever the range cannot supply enough distinct
 * values. Refusals show a toast and leave the result empty. Up navigation reaches MainActivity
 * through ShadowUpActivity.
 */
package random.number.halil.randomihk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumberTest {

    /**
     * The activity is set up before its fields are touched, because the views exist only after
     * onCreate has run.
     */
    private Number open(String min, String max, int quantityProgress) {
        Number number = Robolectric.buildActivity(Number.class).setup().get();
        number.min_number.setText(min);
        number.max_number.setText(max);
        number.quantity.setProgress(quantityProgress);
        return number;
    }

    /**
     * Results are expected to be joined by comma and space; an empty result splits into one empty
     * string, so tests that expect a refusal check the result text instead.
     */
    private String[] generate(Number number) {
        number.generate.performClick();
        return number.result.getText().toString().split(", ");
    }

    @Test
    public void screenOpensWithUpAndBannerThroughItsLifecycle() {
        ActivityController<Number> controller = Robolectric.buildActivity(Number.class).setup();
        Number number = controller.get();
        int options = number.getSupportActionBar().getDisplayOptions();
        // DISPLAY_HOME_AS_UP is a bit flag, so it is masked out of the display options rather than
        // compared with them.
        assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        LinearLayout layout = number.findViewById(R.id.random_layout);
        // The banner must be the last child of random_layout, which places it below every other
        // view in that layout.
        assertEquals(number.adView, layout.getChildAt(layout.getChildCount() - 1));
        // Running the rest of the lifecycle exercises whatever Number forwards to the ad view; the
        // stub ignores those calls, so only crashes are caught.
        controller.pause().stop().destroy();
    }

    @Test
    public void quantityBarSetsQuantityAndReleaseClearsImpossibleNoRepeat() {
        // Progress 99 gives quantity 100, showing the one-step offset between bar and quantity.
        Number number = open("1", "5", 99);
        assertEquals("Quantity:100", number.quantity_text.getText().toString());
        number.quantity.setProgress(3);
        // With min 1 and max 5 there are four whole values, 1 to 4, so no-repeat is allowed at
        // quantity 4.
        number.repeat.performClick();
        assertTrue(number.repeat.isChecked());
        number.quantity.setProgress(4);
        // setProgress never calls onStopTrackingTouch, so the release is simulated through the
        // shadow; quantity 5 now exceeds the four values, so the box must be cleared.
        shadowOf(number.quantity).getOnSeekBarChangeListener().onStopTrackingTouch(number.quantity);
        assertEquals("Quantity:5", number.quantity_text.getText().toString());
        assertFalse(number.repeat.isChecked());
    }

    @Test
    public void decimalBarSetsPlaces() {
        Number number = open("1", "5", 0);
        number.decimal.setProgress(5);
        assertEquals("Decimal:5", number.decimal_text.getText().toString());
    }

    @Test
    public void wholeNumbersLieInRangeAndNoRepeatUsesEachOnce() {
        // Max is exclusive for whole numbers: -3 to 2 yields only -3 to 1, so 2 must never appear
        // in the 100 draws.
        Number number = open("-3", "2", 99);
        String[] drawn = generate(number);
        assertEquals(100, drawn.length);
        for (String s : drawn) {
            int k = Integer.parseInt(s);
            assertTrue(k >= -3 && k < 2);
        }
        number.quantity.setProgress(4);
        number.repeat.performClick();
        Set<String> distinct = new HashSet<>(Arrays.asList(generate(number)));
        // Quantity 5 equals the five available values, so five draws without repeats must produce
        // every value exactly once.
        assertEquals(new HashSet<>(Arrays.asList("-3", "-2", "-1", "0", "1")), distinct);
    }

    @Test
    public void decimalsHaveChosenPlacesAndLieInRangeAndNoRepeatPrintsNoneTwice() {
        Number number = open("-1", "1", 49);
        number.decimal.setProgress(3);
        String[] drawn = generate(number);
        assertEquals(50, drawn.length);
        for (String s : drawn) {
            // Three places means an optional minus sign, one integer digit, a point and exactly
            // three decimals, and the values must stay within -1 to 1 inclusive.
            assertTrue(s, s.matches("-?\\d\\.\\d{3}"));
            double x = Double.parseDouble(s);
            assertTrue(x >= -1 && x <= 1);
        }
        number.min_number.setText("0");
        number.max_number.setText("100");
        number.quantity.setProgress(99);
        number.decimal.setProgress(1);
        number.repeat.performClick();
        // Zero to 100 at one place offers far more than 100 values; distinctness is checked on the
        // printed strings, so two draws that round to the same text would fail.
        assertEquals(100, new HashSet<>(Arrays.asList(generate(number))).size());
    }

    @Test
    public void emptyMinOrMaxAsksForBothAndWholeNumbersNeedMaxAboveMin() {
        Number number = open("1", "", 0);
        number.generate.performClick();
        assertEquals("You must enter min and max number values", ShadowToast.getTextOfLatestToast());
        // An empty max is rejected before anything is drawn, and the result text stays empty.
        assertEquals("", number.result.getText().toString());
        number.max_number.setText("1");
        number.generate.performClick();
        // Equal min and max leave no whole value, because max is exclusive.
        assertEquals("Max must be greater than min", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noRepeatBoxRefusesTooSmallRangeAndGenerateRefusesItLater() {
        Number number = open("1", "5", 4);
        number.repeat.performClick();
        // Four whole values cannot fill quantity 5, so ticking no-repeat is refused with a toast
        // and the box is unticked.
        assertEquals("You cannot create 5 non repeat numbers", ShadowToast.getTextOfLatestToast());
        assertFalse(number.repeat.isChecked());
        number.max_number.setText("6");
        number.repeat.performClick();
        assertTrue(number.repeat.isChecked());
        number.max_number.setText("5");
        // Narrowing the range after ticking the box is caught at generate time instead: the second
        // toast appears and no result is written.
        number.generate.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("", number.result.getText().toString());
        number.repeat.performClick();
        assertFalse(number.repeat.isChecked());
    }

    @Test
    public void upReturnsToMainActivity() {
        Number number = open("", "", 0);
        assertTrue(number.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        // The cast works only when ShadowUpActivity is the shadow Robolectric installs for
        // activities.
        ShadowUpActivity shadow = (ShadowUpActivity) shadowOf(number);
        assertEquals(MainActivity.class.getName(), shadow.upIntent.getComponent().getClassName());
    }
}
