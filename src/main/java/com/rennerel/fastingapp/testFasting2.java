package com.rennerel.fastingapp;

public interface testFasting2 {
    /**
     * Click callback with no argument, unlike testFasting.
     */
    void click_test2();
}
