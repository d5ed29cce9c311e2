package com.google.android.material.textfield;

import android.view.View;

/** Stand-in for Material Components' TextInputLayout: d, a real child View it lays out. */
public class TextInputLayout {
    public final View d;

    public TextInputLayout(View d) {
        this.d = d;
    }
}
