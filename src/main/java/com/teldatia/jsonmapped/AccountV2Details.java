/*
 * Jackson maps the server's account reply onto these public fields. The annotations give the
 * snake_case JSON keys, and fields without one use their own names. Most flags are boxed Booleans,
 * so a key the server leaves out stays null rather than false.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The account's state as the server holds it (account_v2_details and the password/e-mail calls).
 */
public class AccountV2Details {

    @JsonProperty("has_account_v2")
    public Boolean hasAccountV2;
    public String email;
    @JsonProperty("email_verified")
    public Boolean emailVerified;
    @JsonProperty("number_of_seconds_until_account_deleted")
    public int numberOfSecondsUntilAccountDeleted;
    @JsonProperty("incorrect_email_or_password")
    public Boolean incorrectEmailOrPassword;
    @JsonProperty("too_many_incorrect")
    public Boolean tooManyIncorrect;
    public Boolean changed;
    @JsonProperty("incorrect_current_password")
    public Boolean incorrectCurrentPassword;
    public ArrayList<RestoreProfile> profiles;
    @JsonProperty("restore_public_uuid")
    public String restorePublicUuid;
    @JsonProperty("restore_secret_uuid")
    public String restoreSecretUuid;
    public LinkData.Link[] links;
    @JsonProperty("link_invites")
    public LinkData.LinkInvites linkInvites;

    /**
     * Reads null as not verified.
     */
    public boolean emailVerified() {
        return Boolean.TRUE.equals(emailVerified);
    }

}
