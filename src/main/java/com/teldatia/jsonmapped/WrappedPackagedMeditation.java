package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class WrappedPackagedMeditation {

    @JsonProperty("packaged_meditation")
    public PackagedMeditation packagedMeditation;

}
