/*
 * A server reply with one flag, which is null when absent.
 */
package com.teldatia.jsonmapped;

public class AllowDisableFoodAndDrinkRequired {

    public Boolean allow;

}
