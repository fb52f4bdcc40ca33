/*
 * Lets the user pick an elimination distance in meters with a seek bar. The chosen value goes into
 * eliminationDistance on the static shared object, where it lasts for the life of the process and
 * is read back each time this screen opens.
 */
package com.telveren.zonehunt;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MoreSettingsActivity extends AppCompatActivity {
    /**
     * shared is created with new and never started as an activity. It serves only to hold
     * eliminationDistance, starting at 50, across openings of this screen.
     */
    static MoreSettingsActivity shared = new MoreSettingsActivity();
    SeekBar elimDistanceScroll;
    TextView elimDistanceTextView;
    Button applySettings;
    int eliminationDistance = 50;
    int currentElimDistance = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_settings);

        elimDistanceScroll = findViewById(R.id.metersScrollBar);
        elimDistanceTextView = findViewById(R.id.metersTextView);
        applySettings = findViewById(R.id.applySettingsButton);

        currentElimDistance = shared.eliminationDistance;
        elimDistanceTextView.setText(shared.eliminationDistance + " meters");
        // Progress is the distance minus one, so progress 0 means 1 meter, and a stored 50 sets
        // progress 49. The listener is attached afterwards, so this setProgress call doesn't touch
        // currentElimDistance.
        elimDistanceScroll.setProgress(shared.eliminationDistance - 1);
        elimDistanceScroll.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Inverse of the mapping above: progress 49 gives 50 meters, shown at once in the
                // text view.
                currentElimDistance = i + 1;
                elimDistanceTextView.setText(currentElimDistance + " meters");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        applySettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only Apply stores the choice; leaving any other way discards it. If the bar was
                // never moved, the stored distance stays.
                shared.eliminationDistance = currentElimDistance;
                finish();
            }
        });

    }
}
