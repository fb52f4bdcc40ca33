/*
 * Shows the tutorial screen; onCreate only sets the activity_tutorial layout and holds no logic.
 */
package com.telveren.zonehunt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TutorialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

    }
}
