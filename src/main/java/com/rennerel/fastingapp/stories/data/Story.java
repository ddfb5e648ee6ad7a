package com.rennerel.fastingapp.stories.data;

/**
 * One story page: the URL of its image.
 */
public class Story {
    private String url;

    public Story(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
