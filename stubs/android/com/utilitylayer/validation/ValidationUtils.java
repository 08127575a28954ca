// Stands in for the unpublished "utilitylayer" library: input checks.
package com.utilitylayer.validation;

import android.util.Patterns;

public class ValidationUtils {

    // True for null, empty and blank strings.
    public static boolean testEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
