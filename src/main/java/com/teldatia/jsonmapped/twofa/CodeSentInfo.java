/*
 * Describes a sent two-factor code: its channel, two texts, the delay before the didn't-receive
 * option shows, and the expected code length. The delay may be null, and a missing length reads as
 * 0.
 */
package com.teldatia.jsonmapped.twofa;

import org.codehaus.jackson.annotate.JsonProperty;

public class CodeSentInfo {

    @JsonProperty("auth_channel")
    public String authChannel;
    @JsonProperty("top_info_text")
    public String topInfoText;
    @JsonProperty("didnt_receive_button_text")
    public String didntReceiveButtonText;
    @JsonProperty("show_didnt_receive_after_seconds")
    public Integer showDidntReceiveAfterSeconds;
    @JsonProperty("expected_code_length")
    public int expectedCodeLength;

}
