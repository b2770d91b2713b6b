/*
 * LinearLayout that keeps a list of checkable children, generic over any View that implements
 * Checkable. Views join the list through addCheckbox, which also adds them to the layout, or
 * through loadChildCheckboxes, which adopts existing children of a given class. The selection
 * queries and checkAllBut only see views in that list, and clear empties both the list and the
 * layout.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Class for a linear layout including several checkboxes, which you may want to select or
 * deselect programmatically, and/or retrieve the currently selected options.
 */
public class CheckboxContainerView<C extends View & Checkable> extends LinearLayout {

    /**
     * Only views recorded here are seen by the queries; children added to the layout another way
     * are ignored until loadChildCheckboxes picks them up.
     */
    private List<C> mCheckboxes = new ArrayList<>();

    public CheckboxContainerView(Context context) {
        this(context, null);
    }

    public CheckboxContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckboxContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addCheckbox(C checkbox) {
        mCheckboxes.add(checkbox);
        addView(checkbox);
    }

    public void checkAllBut(Set<String> uncheckedTags) {
        for (C checkbox : mCheckboxes) {
            // Every tracked view needs a non-null tag, compared by its toString. Example: tags a,
            // b and c with uncheckedTags {b} leave a and c checked and b unchecked.
            checkbox.setChecked(!uncheckedTags.contains(checkbox.getTag().toString()));
        }
    }

    public void clear() {
        mCheckboxes.clear();
        removeAllViews();
    }

    public List<C> getCheckboxes() {
        // Returns the field itself, so callers' changes to it affect later queries.
        return mCheckboxes;
    }

    public List<C> getSelectedCheckboxes() {
        List<C> selectedCheckboxes = new ArrayList<>(mCheckboxes.size());
        for (C checkbox : mCheckboxes) {
            if (checkbox.isChecked()) {
                selectedCheckboxes.add(checkbox);
            }
        }
        return selectedCheckboxes;
    }

    public List<C> getUnselectedCheckboxes() {
        List<C> unselectedCheckboxes = new ArrayList<>(mCheckboxes.size());
        for (C checkbox : mCheckboxes) {
            if (!checkbox.isChecked()) {
                unselectedCheckboxes.add(checkbox);
            }
        }
        return unselectedCheckboxes;
    }

    /**
     * Appends without clearing, so a second call, or a call after addCheckbox, records the same
     * view twice.
     */
    public void loadChildCheckboxes(Class<C> clazz) {
        for (int childIndex = 0; childIndex < getChildCount(); ++childIndex) {
            View child = getChildAt(childIndex);
            if (clazz.isInstance(child)){
                mCheckboxes.add(clazz.cast(child));
            }
        }
    }

    public void setTicked(String tag) {
        // Searches the view tree by tag instead of the tracked list and casts to CheckBox, so
        // other Checkable types fail the cast; an unknown tag does nothing.
        CheckBox checkbox = (CheckBox) findViewWithTag(tag);
        if (checkbox != null) {
            checkbox.setChecked(true);
        }
    }
}
