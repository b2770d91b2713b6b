package com.teldatia.relationships.add;

/**
 * What the add-relationship dialog is asked to add, passed to it as an int ("dialog_type").
 */
public enum AddRelationshipDialogType {
    ADD_PERSON_OR_ANIMAL(0);

    private final int mInt;

    AddRelationshipDialogType(int i) {
        mInt = i;
    }

    public int getInt() {
        return mInt;
    }
}
