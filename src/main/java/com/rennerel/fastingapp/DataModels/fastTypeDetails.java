package com.rennerel.fastingapp.DataModels;

/**
 * One fasting plan of the FastType collection. Firestore fills it through the no-arg constructor
 * and the setters; description_f, _g and _s are the French, German and Spanish texts.
 */
public class fastTypeDetails {
    private String name;
    private String title;
    private String description;
    private String description_f;
    private String description_g;
    private String description_s;

    public fastTypeDetails() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription_f() {
        return description_f;
    }

    public void setDescription_f(String description_f) {
        this.description_f = description_f;
    }

    public String getDescription_g() {
        return description_g;
    }

    public void setDescription_g(String description_g) {
        this.description_g = description_g;
    }

    public String getDescription_s() {
        return description_s;
    }

    public void setDescription_s(String description_s) {
        this.description_s = description_s;
    }
}
