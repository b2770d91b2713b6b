/*
 * One survey entry: its id, type, text, required flag, answer and showRequired.
 */
package com.teldatia.jsonmapped.dynamicsurveys;

public class Entry {

    public String id;
    public String type;
    public String text;
    public Boolean required;
    public String answer;
    public boolean showRequired;

}
