/*
 * A named condition with its description, as the server sends it.
 */
package com.teldatia.jsonmapped;

public class CopingTacticShowCondition {

    public String name;
    public String description;

}
