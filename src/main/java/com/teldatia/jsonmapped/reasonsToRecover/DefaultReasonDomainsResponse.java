/*
 * Lists the default domains as DomainOption entries from the review7 package.
 */
package com.teldatia.jsonmapped.reasonsToRecover;

import com.teldatia.jsonmapped.review7.DomainOption;

import java.util.ArrayList;

public class DefaultReasonDomainsResponse {

    public ArrayList<DomainOption> domains;

}
