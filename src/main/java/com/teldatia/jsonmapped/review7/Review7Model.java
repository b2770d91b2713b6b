package com.teldatia.jsonmapped.review7;

import java.util.ArrayList;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * The review wizard as the server sends it: its screens in order, and the audio and video assets
 * to fetch ahead. Read by Review7ModelDeserializer.
 */
@JsonDeserialize(using = Review7ModelDeserializer.class)
public class Review7Model {

    public boolean success;
    public int reviewNumber;
    public String saveId;
    public ArrayList<Review7Screen> screens;
    public ArrayList<String> preLoadAudioAssetIds;
    public ArrayList<String> preLoadVideoAssetIds;

}
