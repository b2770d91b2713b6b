package com.teldatia.agreements;

/**
 * What the agreement fragments ask of the activity that holds them.
 */
public interface AgreementEventListener {
    void showAgreement(SignedAgreement agreement);

    void popFragment();
}
