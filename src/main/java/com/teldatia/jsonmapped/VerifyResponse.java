package com.teldatia.jsonmapped;

public class VerifyResponse {

    public boolean passed;

}
