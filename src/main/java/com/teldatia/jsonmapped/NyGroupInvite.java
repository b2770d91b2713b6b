package com.teldatia.jsonmapped;

/**
 * An invitation into a private group, as a notification carries it; its readers use only its
 * presence.
 */
public class NyGroupInvite {
}
