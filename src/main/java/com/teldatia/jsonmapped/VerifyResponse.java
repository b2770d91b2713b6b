/*
 * Holds one passed flag, which is null when the key is absent.
 */
package com.teldatia.jsonmapped;

public class VerifyResponse {

    public Boolean passed;

}
