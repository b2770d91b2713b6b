/*
 * One security answer: its uuid, type, text and checked flag.
 */
package com.teldatia.jsonmapped;

public class RestoreSecurityAnswer {

    public String uuid;
    public String type;
    public String text;
    public boolean checked;

}
