package com.google.android.material.timepicker;

/** Stand-in for an obfuscated class of Material Components' time picker: f() counts calls. */
public class e_2 {
    public int calls;

    public void f() {
        calls++;
    }
}
