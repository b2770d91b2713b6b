/*
 * Gives a survey's id, text and heading, with its entries in JSON order.
 */
package com.teldatia.jsonmapped.dynamicsurveys;

import java.util.ArrayList;

public class Survey {

    public String id;
    public String text;
    public String heading;
    public ArrayList<Entry> entries;

}
