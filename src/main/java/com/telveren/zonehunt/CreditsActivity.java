/*
 * Shows the credits screen by inflating the credits layout when the activity is created.
 */
package com.telveren.zonehunt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CreditsActivity extends AppCompatActivity{
    protected void onCreate (Bundle savedInstantState){
        super.onCreate(savedInstantState);
        setContentView(R.layout.credits);
        }
}
