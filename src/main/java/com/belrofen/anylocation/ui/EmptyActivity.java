/*
 * Activity that finishes as soon as it is created, so starting it never shows a screen of its own.
 */
package com.belrofen.anylocation.ui;

import org.jetbrains.annotations.Nullable;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class EmptyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
