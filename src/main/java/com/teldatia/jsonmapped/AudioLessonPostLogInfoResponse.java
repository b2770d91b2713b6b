/*
 * Whether the post-log info has already been seen, plus a nested caption and two video URLs.
 * postLogVideoInfo is null when the key is absent.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class AudioLessonPostLogInfoResponse {

    @JsonProperty("has_already_been_seen")
    public boolean hasAlreadyBeenSeen;
    @JsonProperty("post_log_video_info")
    public PostLogVideoInfo postLogVideoInfo;

    public static class PostLogVideoInfo {
        @JsonProperty("caption_text")
        public String captionText;
        @JsonProperty("video_from_start_url")
        public String videoFromStartURL;
        @JsonProperty("video_step_url")
        public String videoStepURL;
    }

}
