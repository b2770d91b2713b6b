package com.teldatia.jsonmapped.review7;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * The review wizard as the server sends it: its screens in order, and the audio and video assets
 * to fetch ahead. Read by Review7ModelDeserializer.
 */
@JsonDeserialize(using = Review7ModelDeserializer.class)
public class Review7Model {

    public boolean success;
    @JsonProperty("review_number")
    public int reviewNumber;
    @JsonProperty("save_id")
    public String saveId;
    public ArrayList<Review7Screen> screens;
    @JsonProperty("pre_load_audio_asset_ids")
    public ArrayList<String> preLoadAudioAssetIds;
    @JsonProperty("pre_load_video_asset_ids")
    public ArrayList<String> preLoadVideoAssetIds;

}
