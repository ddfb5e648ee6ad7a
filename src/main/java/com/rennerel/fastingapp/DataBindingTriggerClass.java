/*
 * An empty public class with no fields, methods or behaviour.
 */
package com.rennerel.fastingapp;

public class DataBindingTriggerClass {

}
