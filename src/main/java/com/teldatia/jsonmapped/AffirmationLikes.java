/*
 * The liked affirmations, read from the JSON key likes.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

public class AffirmationLikes {

    public ArrayList<AffirmationLike> likes;

}
