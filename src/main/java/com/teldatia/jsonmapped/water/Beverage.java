/*
 * One beverage option, known only by its name.
 */
package com.teldatia.jsonmapped.water;

public class Beverage {

    public String name;

}
