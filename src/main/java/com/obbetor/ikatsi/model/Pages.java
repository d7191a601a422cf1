package com.obbetor.ikatsi.model;

/**
 * One page of the pages endpoint.
 */
public class Pages {

    /**
     * Filled by the JSON converter from keys of the same names. The content is HTML.
     */
    String title;
    String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
