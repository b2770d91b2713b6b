package com.teldatia.selfcare;

/**
 * One row of a checklist: which entry, the text shown and whether it is ticked.
 */
public class ChecklistItem {
    public String itemId;
    public String text;
    public boolean isChecked;
}
