/*
 * Maps the packaged_meditation key into a Meditation from the meditation package.
 */
package com.teldatia.jsonmapped;

import com.teldatia.jsonmapped.meditation.Meditation;

import org.codehaus.jackson.annotate.JsonProperty;

public class WrappedPackagedMeditation {

    @JsonProperty("packaged_meditation")
    public Meditation packagedMeditation;

}
