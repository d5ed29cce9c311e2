package com.google.android.material.timepicker;

/** Stand-in for a time picker helper: f() counts calls. */
public class e_2 {
    public int calls;
    public void f() { calls++; }
}
