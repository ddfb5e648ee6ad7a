/*
 * Pairs a title with an optional string id.
 */
package com.rennerel.fastingapp.DataModels;

public class ModelInactive {


    String title;
    String _id;

    public ModelInactive(String _id, String title) {
        this._id = _id;
        this.title = title;
    }

    /**
     * Leaves _id null, so get_id returns null until set_id is called.
     */
    public ModelInactive(String title) {
        this.title = title;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
