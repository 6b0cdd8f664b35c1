package com.belrofen.anylocation.ui;

import a1.e_2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class EmptyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@e_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once, so nothing is shown. super.onCreate must still run first.
        finish();
    }
}
