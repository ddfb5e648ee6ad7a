/*
 * Plain holder for one row of the Checks table, with each value kept as text.
 */
package com.rennerel.fastingapp.Reminder_view;

public class DatamodeL_Checks {
    /**
     * Database_App fills these from columns 1 to 6 in the order Water, Milk, Fruit, Vitamins,
     * Oils, Date.
     */
    public String Date,Oils,Vitamins,Fruit,Milk,Water;

    public String getWater() {
        return Water;
    }

    public void setWater(String water) {
        Water = water;
    }

    public String getMilk() {
        return Milk;
    }

    public void setMilk(String milk) {
        Milk = milk;
    }

    public String getFruit() {
        return Fruit;
    }

    public void setFruit(String fruit) {
        Fruit = fruit;
    }

    public String getVitamins() {
        return Vitamins;
    }

    public void setVitamins(String vitamins) {
        Vitamins = vitamins;
    }

    public String getOils() {
        return Oils;
    }

    public void setOils(String oils) {
        Oils = oils;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
