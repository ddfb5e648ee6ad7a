/*
 * Declares one callback method that receives a single int argument.
 */
package com.rennerel.fastingapp;

public interface testFasting {
    void click(int positon);
}
