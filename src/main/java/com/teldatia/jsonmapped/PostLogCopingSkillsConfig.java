/*
 * One switch, show_post_log_coping_skills, which reads as false when the JSON leaves it out.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class PostLogCopingSkillsConfig {

    @JsonProperty("show_post_log_coping_skills")
    public boolean showPostLogCopingSkills;

}
