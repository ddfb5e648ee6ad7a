/*
 * Holds the single binding-resource id, _all, set to 0.
 */
package com.rennerel.fastingapp;

public class BR {
  public static final int _all = 0;
}
