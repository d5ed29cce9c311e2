package com.google.android.material.carousel;

/** Stand-in for Material Components' CarouselLayoutManager: l0(), obfuscated, counts calls. */
public class CarouselLayoutManager {
    public int calls;

    public void l0() {
        calls++;
    }
}
