/*
 * The community feed's entries, read from the JSON key entries.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

public class CommunityActivityFeedData {

    public ArrayList<CommunityActivityFeedEntry> entries;

}
