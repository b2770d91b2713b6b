package com.teldatia.agreements;

import java.util.ArrayList;

/**
 * The answer to signed_patient_agreements: the agreements the patient has signed.
 */
public class AgreementsResponse {
    public ArrayList<SignedAgreement> agreements;
}
