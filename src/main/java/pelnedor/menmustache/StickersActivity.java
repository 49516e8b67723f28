package pelnedor.menmustache;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts the sticker picker (Candles), which sets the result and finishes.
 */
public class StickersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After recreation the fragment manager restores Candles, and
        // replacing it again would reset it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Candles()).commit();
        }
    }
}
