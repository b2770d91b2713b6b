/*
 * Wraps the exchange configuration sent under the key exchange_configuration.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ExchangeTargetResponse {

    @JsonProperty("exchange_configuration")
    public ModelExchangeConfiguration exchangeConfiguration;

}
