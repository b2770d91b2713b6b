/*
 * A named category that holds its Milestone entries.
 */
package com.teldatia.jsonmapped.milestones;

import java.util.ArrayList;

public class LibraryCategory {

    public String name;
    public ArrayList<Milestone> entries;

}
