package com.teldatia.jsonmapped;

/**
 * The supporter a notification is about.
 */
public class SupporterIdAndName {
}
