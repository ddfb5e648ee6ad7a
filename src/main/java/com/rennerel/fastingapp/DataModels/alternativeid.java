package com.rennerel.fastingapp.DataModels;

/**
 * Pairs an alternate-day plan type ("MWF" or "TTS") with the id of the document that stores it.
 */
public class alternativeid {
    private String planType;
    private String id;

    public alternativeid(String planType, String id) {
        this.planType = planType;
        this.id = id;
    }

    /**
     * Returns the plan type given to the constructor.
     */
    public String getPlayType() {
        return planType;
    }

    public String getId() {
        return id;
    }
}
