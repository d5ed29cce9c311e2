package com.google.android.material.textfield;

import android.view.View;

/** Stand-in for a text input layout: d its view. */
public class TextInputLayout {
    public final View d;
    public TextInputLayout(View d) { this.d = d; }
}
