/*
 * Identifies a shareable document by its numeric id and its uploaded file name.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ShareableDocumentData {

    public int id;
    @JsonProperty("upload_file_name")
    public String uploadFileName;

}
