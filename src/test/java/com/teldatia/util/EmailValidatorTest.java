/*
 * Checks the shared email validator against accepted and rejected addresses.
 */
package com.teldatia.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EmailValidatorTest {

    @Test
    public void acceptsUsualAddresses() {
        EmailValidator validator = EmailValidator.getInstance();
        assertTrue(validator.isValid("jane.doe@example.com"));
        assertTrue(validator.isValid("jane+meals@mail.example.co.uk"));
        // Surrounding spaces are accepted, while a space inside the local part is not.
        assertTrue(validator.isValid(" jane@example.org "));
    }

    @Test
    public void rejectsMalformedAddresses() {
        EmailValidator validator = EmailValidator.getInstance();
        // Null is answered with false, not an exception.
        assertFalse(validator.isValid(null));
        assertFalse(validator.isValid(""));
        assertFalse(validator.isValid("jane.example.com"));
        assertFalse(validator.isValid("jane@@example.com"));
        assertFalse(validator.isValid("jane@example"));
        // A one-letter top-level domain is rejected, as is a domain with no dot at all.
        assertFalse(validator.isValid("jane@example.c"));
        assertFalse(validator.isValid(".jane@example.com"));
        assertFalse(validator.isValid("jane..doe@example.com"));
        assertFalse(validator.isValid("jane doe@example.com"));
        assertFalse(validator.isValid("jane@-example.com"));
        assertFalse(validator.isValid("@example.com"));
    }
}
