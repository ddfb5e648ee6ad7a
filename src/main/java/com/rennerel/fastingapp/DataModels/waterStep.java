package com.rennerel.fastingapp.DataModels;

import java.util.Date;

/**
 * One day's water and step totals, kept with the id of the document they were read from.
 */
public class waterStep {
    private String id;
    private Date date;
    private int steps;
    private double water;

    public waterStep(String id, Date date, int steps, double water) {
        this.id = id;
        this.date = date;
        this.steps = steps;
        this.water = water;
    }

    public String getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public double getWater() {
        return water;
    }

    public void setWater(double water) {
        this.water = water;
    }
}
