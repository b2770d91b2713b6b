/*
 * Login reply: the fields inherited from AccountV2Details plus avatarId from avatar_id, and age,
 * gender and name bound by field name.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class LoginResponse extends AccountV2Details {

  @JsonProperty("avatar_id")
  public Integer avatarId;

  public String age;
  public String gender;
  public String name;

}
