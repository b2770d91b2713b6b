/*
 * Holds the list of enabled question keys, which Jackson reads from the enabled_question_keys JSON
 * field.
 */
package com.teldatia.jsonmapped.dysfunctionalthought;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class DysfunctionalThoughtQuestionConfigResponse {
    @JsonProperty("enabled_question_keys")
    public ArrayList<String> enabledQuestionKeys;
}
