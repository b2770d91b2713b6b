package com.teldatia.jsonmapped;

import java.util.HashMap;

/**
 * The comment the server stored, as the fields db.Comment reads from it.
 */
public class AddCommentResponse {

    public HashMap<String, Object> comment;

}
