/*
 * Draws random numbers between two typed bounds and shows them as a comma-separated list, with a
 * banner ad added to the layout. Two seek bars set the count (1 to 100) and the decimal places (0
 * to 5) in fields that the generate button reads. A checkbox asks for no repeats; its click
 * handler, the quantity bar's release handler and the generate handler each compare max - min with
 * quantity_count, so a no-repeat draw is not kept or run when the range is too small. Integer mode
 * uses nextInt, decimal mode scales nextDouble and formats it, and the ad view follows the
 * activity's pause, resume and destroy calls.
 */
package random.number.halil.randomihk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class Number extends AppCompatActivity {

    TextView result, quantity_text, decimal_text;
    EditText min_number, max_number;
    SeekBar quantity, decimal;
    /**
     * Starts at 1, the value that progress 0 gives; only the quantity bar changes it afterwards.
     */
    int quantity_count = 1;
    /**
     * decimal_places stays 0 until the decimal bar moves, which keeps generate in integer mode;
     * min and max are assigned only inside the generate handler.
     */
    int decimal_places, min, max;
    Button generate;
    CheckBox repeat;
    AdView adView;
    /**
     * Copied from the checkbox on each generate press; true means duplicates are skipped.
     */
    boolean repeat_number = false;
    /**
     * Built up value by value during one generate press and reset at its start.
     */
    String result_str = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number);
        // Runs after setContentView because createAdView looks up random_layout in the inflated
        // layout.
        createAdView();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        quantity_text = findViewById(R.id.quantity_text);
        decimal_text = findViewById(R.id.decimal_text);
        min_number = findViewById(R.id.min_number);
        max_number = findViewById(R.id.max_number);
        generate = findViewById(R.id.generate_button);
        repeat = findViewById(R.id.repeat);
        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!min_number.getText().toString().isEmpty() && !max_number.getText().toString().isEmpty()) {
                    // Only max - min distinct integers exist, because draws come from [min, max).
                    // For example, min 1 and max 5 give 1..4, so quantity 5 cannot be unique. The
                    // click has already flipped the box, so toggle() reverts a check; an uncheck
                    // always stands.
                    if (repeat.isChecked() && Integer.parseInt(max_number.getText().toString()) - Integer.parseInt(min_number.getText().toString()) < quantity_count) {
                        Toast.makeText(Number.this, "You cannot create " + quantity_count + " non repeat numbers", Toast.LENGTH_SHORT).show();
                        repeat.toggle();
                    } else if (!repeat.isChecked()) {
                        // The activated state is set true when the box ends up unchecked and false
                        // when it ends up checked; the draw itself reads only isChecked.
                        repeat.setActivated(true);
                    } else repeat.setActivated(false);
                } else if (!repeat.isChecked()) {
                    repeat.setActivated(true);
                } else repeat.setActivated(false);
            }
        });
        result = findViewById(R.id.result_text);
        quantity = findViewById(R.id.quantity);
        decimal = findViewById(R.id.decimal);
        // Progress runs 0..99, and progress + 1 turns that into a quantity of 1..100.
        quantity.setMax(99);
        quantity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 9 gives quantity_count 10 and the label "Quantity:10".
                quantity_count = progress + 1;
                quantity_text.setText("Quantity:" + quantity_count);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                quantity_text.setText("Quantity:" + quantity_count);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                quantity_text.setText("Quantity:" + quantity_count);
                if (!min_number.getText().toString().isEmpty() && !max_number.getText().toString().isEmpty()) {
                    // Releasing the bar clears the no-repeat box if the range can no longer hold
                    // quantity_count distinct integers.
                    if (Integer.parseInt(max_number.getText().toString()) - Integer.parseInt(min_number.getText().toString()) < quantity_count) {
                        if (repeat.isChecked()) {
                            repeat.toggle();
                        }
                    }
                }
            }
        });
        decimal = findViewById(R.id.decimal);
        // Progress 0..5 is used directly as the number of decimal places; 0 selects integer mode.
        decimal.setMax(5);
        decimal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                decimal_places = progress;
                decimal_text.setText("Decimal:" + decimal_places);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                decimal_text.setText("Decimal:" + decimal_places);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                decimal_text.setText("Decimal:" + decimal_places);
            }
        });
        generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result_str = "";
                // Holds the values already drawn in no-repeat mode: Integers in integer mode and
                // formatted Strings in decimal mode, so contains compares like with like.
                ArrayList list = new ArrayList();
                list.clear();
                if (!min_number.getText().toString().isEmpty() && !max_number.getText().toString().isEmpty()) {
                    min = Integer.parseInt(min_number.getText().toString());
                    max = Integer.parseInt(max_number.getText().toString());
                    // The box may have been checked before min or max changed; with too small a
                    // range the no-repeat loops below would never end.
                    if (repeat.isChecked() && max - min < quantity_count) {
                        Toast.makeText(Number.this, "You cannot create " + quantity_count + " non repeat numbers", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Decimal mode skips this check: with min 5, max 5 and 2 places, every value
                    // prints as "5.00", and with max below min the values fall between max and
                    // min.
                    if (decimal_places == 0 && max <= min) {
                        Toast.makeText(Number.this, "Max must be greater than min", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Random r = new Random();
                    double x;
                    if (decimal_places == 0) {
                        // Read once per press, so toggling the box mid-draw has no effect on this
                        // run.
                        repeat_number = repeat.isChecked();
                        for (int i = 0; i < quantity_count; i++) {
                            // nextInt excludes its bound, so k lies in [min, max) and max itself
                            // never appears. nextInt requires max greater than min, checked above.
                            int k = r.nextInt(max - min) + min;
                            if (repeat_number) {
                                // retry this slot when the number was already drawn
                                if (list.contains(k)) {
                                    // Step back so this slot is drawn again. The loop ends only
                                    // after quantity_count distinct values are found.
                                    i = i - 1;
                                } else {
                                    list.add(k);
                                    result_str += k;
                                    // A separator follows every value but the last, so three draws
                                    // print as "4, 1, 3".
                                    if (i != quantity_count - 1) {
                                        result_str = result_str + ", ";
                                    }
                                }
                            } else {
                                result_str += k;
                                if (i != quantity_count - 1) {
                                    result_str = result_str + ", ";
                                }
                            }
                        }
                        result.setText(result_str);
                    } else {
                        repeat_number = repeat.isChecked();
                        for (int i = 0; i < quantity_count; i++) {
                            // nextDouble lies in [0, 1), so x lies in [min, max); with min 1, max
                            // 5 and 0.5 drawn, x is 3.0. Rounding can still print max, as 4.999
                            // with 2 places prints "5.00".
                            x = (r.nextDouble() * (max - min)) + min;
                            if (repeat_number) {
                                // Rounds to decimal_places digits in the default locale, so 3.14159
                                // with decimal_places 2 prints "3.14".
                                String str = String.format("%." + decimal_places + "f", x);
                                // retry this slot when the printed number was already drawn
                                if (list.contains(str)) {
                                    // Same step-back as the integer loop, but uniqueness is judged
                                    // on printed text, so 2.001 and 2.004 at 2 places both print
                                    // "2.00" and count as one value.
                                    i = i - 1;
                                } else {
                                    list.add(str);
                                    result_str += str;
                                    if (i != quantity_count - 1) {
                                        result_str = result_str + ", ";
                                    }
                                }
                            } else {
                                // Without no-repeat the formatted value is appended directly and
                                // nothing is stored in list.
                                result_str += String.format("%." + decimal_places + "f", x);
                                if (i != quantity_count - 1) {
                                    result_str = result_str + ", ";
                                }
                            }
                        }
                        result.setText(result_str);
                    }
                } else {
                    Toast.makeText(Number.this, "You must enter min and max number values", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and leads back to
     * MainActivity; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        //respond to menu item selection
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, MainActivity.class);
                NavUtils.navigateUpTo(this, intent);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Builds a banner whose unit id comes from a string resource, starts loading an ad, then
     * appends the banner to the end of random_layout.
     */
    private void createAdView() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.ads_random));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        LinearLayout layout = findViewById(R.id.random_layout);
        layout.addView(adView);
    }

    @Override
    public void onPause() {
        // Pauses the ad while the screen is not in the foreground; onResume resumes it after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
