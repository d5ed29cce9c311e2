package com.google.android.material.sidesheet;

import drag.DragHelper;

/** Stand-in for Material Components' SideSheetBehavior: h state, i drag helper; r sets h. */
public class SideSheetBehavior<V> {
    public int h;
    public DragHelper i;

    public void r(int state) {
        h = state;
    }
}
