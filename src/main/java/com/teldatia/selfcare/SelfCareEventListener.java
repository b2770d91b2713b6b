package com.teldatia.selfcare;

import com.teldatia.jsonmapped.selfcare.DailySelfCareCheckedItem;
import com.teldatia.jsonmapped.selfcare.DailySelfCareConfigEntry;

import java.util.ArrayList;

/**
 * Implemented by DailySelfCareActivity: saving the ticks and the configuration, and opening the
 * configuration dialog.
 */
public interface SelfCareEventListener {
    void saveCheckedItems(ArrayList<DailySelfCareCheckedItem> checkedItems);

    void saveConfig(ArrayList<DailySelfCareConfigEntry> configEntries);

    void switchToConfigure();
}
