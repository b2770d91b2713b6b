package com.teldatia.relationships.add;

import com.teldatia.jsonmapped.relationships.Relationship;

/**
 * Told of the relationships the add-relationship dialog adds, changes or removes; the activity
 * that shows the dialog implements it.
 */
public interface AddRelationshipListener {
    void addNewRelationship(Relationship relationship);

    void deleteRelationship(Relationship relationship);

    void editRelationship(Relationship oldRelationship, Relationship updatedRelationship);
}
