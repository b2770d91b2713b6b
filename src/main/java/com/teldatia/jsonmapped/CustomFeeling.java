package com.teldatia.jsonmapped;

/**
 * A custom feeling as a logged entry holds it: the feeling, where it sat on its scale (0..1) and
 * the tick chosen.
 */
public class CustomFeeling {

    public String name;
    public double scale;
    public String value;

}
