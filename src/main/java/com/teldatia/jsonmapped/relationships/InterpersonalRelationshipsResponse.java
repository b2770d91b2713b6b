/*
 * Holds the list of relationships read from the relationships key.
 */
package com.teldatia.jsonmapped.relationships;

import java.util.ArrayList;

public class InterpersonalRelationshipsResponse {

    public ArrayList<Relationship> relationships;

}
