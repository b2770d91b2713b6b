package com.teldatia.util.adapter;

/**
 * A tag's text and whether it is selected; TagsAdapter flips selected in place.
 */
public class TagEntry {

    public String text;
    public boolean selected;

    public TagEntry(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
