package com.telveren.zonehunt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telveren.zonehunt.databinding.ActivityGetCoinsBinding;

/**
 * The daily reward popup. CoinDisplayView shows it once the day's coins are credited; its button
 * closes it.
 */
public class GetCoinsActivity extends Dialog {

    public GetCoinsActivity(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGetCoinsBinding binding = ActivityGetCoinsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buttonDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
