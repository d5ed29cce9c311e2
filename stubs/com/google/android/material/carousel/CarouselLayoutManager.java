package com.google.android.material.carousel;

/** Stand-in for a carousel layout manager: l0() counts calls. */
public class CarouselLayoutManager {
    public int calls;
    public void l0() { calls++; }
}
