package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One entry of the community feed. epochReference and isLoadingEntry are the app's own: the time
 * (epoch seconds) secondsAgo was last brought up to date, and the placeholder row shown while more
 * entries load.
 */
public class CommunityActivityFeedEntry {

    public int ref;
    public String alias;
    public String location;
    @JsonProperty("avatar_id")
    public int avatarId;
    @JsonProperty("is_current_user")
    public boolean isCurrentUser;
    @JsonProperty("seconds_ago")
    public long secondsAgo;
    @JsonProperty("log_count")
    public int logCount;
    @JsonProperty("primary_desc")
    public String primaryDesc;
    @JsonProperty("secondary_desc")
    public String secondaryDesc;
    @JsonProperty("smiley_count")
    public int smileyCount;
    @JsonProperty("smiley_first_day")
    public Integer smileyFirstDay;
    @JsonProperty("star_value")
    public int starValue;
    public long epochReference;
    public boolean isLoadingEntry;

    /**
     * The first day of the smiley streak in java.util.Calendar's numbering (1 = Sunday .. 7 =
     * Saturday). The server counts weekdays from Monday = 0 to Sunday = 6; 0 when it sent none.
     */
    public int smileyFirstDayJava() {
        if (smileyFirstDay == null) {
            return 0;
        }
        return (smileyFirstDay + 1) % 7 + 1;
    }

}
