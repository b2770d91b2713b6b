/*
 * Describes a two-factor setup step: its state and auth channel, three display texts, the
 * didn't-receive delay and expected code length, and a phone number to fill in ahead. The delay
 * may be null, and a missing length reads as 0.
 */
package com.teldatia.jsonmapped.twofa;

import org.codehaus.jackson.annotate.JsonProperty;

public class TwoFASetup {

    public String state;
    @JsonProperty("auth_channel")
    public String authChannel;
    @JsonProperty("top_info_text")
    public String topInfoText;
    @JsonProperty("setup_top_text")
    public String setupTopText;
    @JsonProperty("didnt_receive_text")
    public String didntReceiveText;
    @JsonProperty("show_didnt_receive_after_seconds")
    public Integer showDidntReceiveAfterSeconds;
    @JsonProperty("expected_code_length")
    public int expectedCodeLength;
    @JsonProperty("phone_number_pre_populate")
    public String phoneNumberPrePopulate;

}
