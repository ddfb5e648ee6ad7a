/*
 * Holds a fasting plan's settings: a list of day numbers, a plan type string, three fast hours as
 * ints and three fast times as Dates, the date the plan was set, its end date and an ongoing flag.
 * The class has only a no-arg constructor, so every value arrives through its setter.
 */
package com.rennerel.fastingapp.DataModels;

import java.util.Date;
import java.util.List;

public class alternatePlanDetails {
    private List<Integer> Days;
    private String PlanType;
    /**
     * The hour and time values each come in three slots named First, Second and Third; an unset
     * hour reads as 0 and an unset time as null.
     */
    private int FastHourFirst;
    private int FastHourSecond;
    private int FastHourThird;
    private Date FastTimeFirst;
    private Date FastTimeSecond;
    private Date FastTimeThird;
    private Date setPlanDate;
    private Date PlanEndDate;
    /**
     * Read through isOngoingPlan() and written through setOngoingPlan(); false until set.
     */
    private boolean isOngoingPlan;

    public alternatePlanDetails() {
    }

    public List<Integer> getDays() {
        return Days;
    }

    public void setDays(List<Integer> days) {
        Days = days;
    }

    public String getPlanType() {
        return PlanType;
    }

    public void setPlanType(String planType) {
        PlanType = planType;
    }

    public int getFastHourFirst() {
        return FastHourFirst;
    }

    public void setFastHourFirst(int fastHourFirst) {
        FastHourFirst = fastHourFirst;
    }

    public int getFastHourSecond() {
        return FastHourSecond;
    }

    public void setFastHourSecond(int fastHourSecond) {
        FastHourSecond = fastHourSecond;
    }

    public int getFastHourThird() {
        return FastHourThird;
    }

    public void setFastHourThird(int fastHourThird) {
        FastHourThird = fastHourThird;
    }

    public Date getFastTimeFirst() {
        return FastTimeFirst;
    }

    public void setFastTimeFirst(Date fastTimeFirst) {
        FastTimeFirst = fastTimeFirst;
    }

    public Date getFastTimeSecond() {
        return FastTimeSecond;
    }

    public void setFastTimeSecond(Date fastTimeSecond) {
        FastTimeSecond = fastTimeSecond;
    }

    public Date getFastTimeThird() {
        return FastTimeThird;
    }

    public void setFastTimeThird(Date fastTimeThird) {
        FastTimeThird = fastTimeThird;
    }

    public Date getSetPlanDate() {
        return setPlanDate;
    }

    /**
     * The setter is named setSetPlanDate because the field itself is called setPlanDate.
     */
    public void setSetPlanDate(Date setPlanDate) {
        this.setPlanDate = setPlanDate;
    }

    public Date getPlanEndDate() {
        return PlanEndDate;
    }

    public void setPlanEndDate(Date planEndDate) {
        PlanEndDate = planEndDate;
    }

    public boolean isOngoingPlan() {
        return isOngoingPlan;
    }

    public void setOngoingPlan(boolean ongoingPlan) {
        isOngoingPlan = ongoingPlan;
    }
}
