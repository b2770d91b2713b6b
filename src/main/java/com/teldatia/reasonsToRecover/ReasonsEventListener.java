package com.teldatia.reasonsToRecover;

import com.teldatia.jsonmapped.reasonsToRecover.ReasonToRecover;

import java.util.ArrayList;

/**
 * What the reasons-to-recover screens ask of their activity.
 */
public interface ReasonsEventListener {
    void editReasons();

    void saveReasons(ArrayList<ReasonToRecover> reasons);
}
