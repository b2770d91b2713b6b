/*
 * Wraps the exchange_targets JSON object, which Jackson fills as a ModelExchangeDayTargets.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ExchangeTargetsResponse {

  @JsonProperty("exchange_targets")
  public ModelExchangeDayTargets exchangeTargets;
}
