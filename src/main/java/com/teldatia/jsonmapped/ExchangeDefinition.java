package com.teldatia.jsonmapped;

public class ExchangeDefinition {

    public String display;

}
