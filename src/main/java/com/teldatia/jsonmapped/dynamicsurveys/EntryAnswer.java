/*
 * Pairs an entry id with its answer string.
 */
package com.teldatia.jsonmapped.dynamicsurveys;

public class EntryAnswer {

    public String id;
    public String answer;

}
