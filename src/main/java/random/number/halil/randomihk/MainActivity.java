/*
 * Shows the start screen and, when its number button is tapped, opens the Number activity; the
 * only state it keeps is the reference to that button.
 */
package random.number.halil.randomihk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {

    Button number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        number = findViewById(R.id.number_button);
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed because a bare this here would be the anonymous
                // listener, which is not a Context.
                startActivity(new Intent(MainActivity.this, Number.class));
            }
        });
    }
}
