package com.teldatia.milestones;

import com.teldatia.jsonmapped.milestones.Milestone;

/**
 * What a row of the bulk milestone editors asks for. Delete does nothing where a list offers none.
 */
public interface OnMilestoneActionListener<M extends Milestone> {
    void setDate(M milestone, int index);

    void edit(M milestone, int index);

    default void delete(M milestone, int index) {
    }
}
