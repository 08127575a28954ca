/*
 * Checks the forgotten-password screen reached from login. It covers the field validation
 * messages, a known address that gets a success toast and closes the screen, and an unknown
 * address that shows the server's message and keeps the screen open. openFromLogin starts the
 * screen from the intent the login button fired. submit returns the field's error text, or null
 * when the input passed validation.
 */
package com.lormelia.bioethicsethakul.forgetpassword;

import android.widget.EditText;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class ForgetPasswordTest extends ScreenTestBase {

    private static ForgetPasswordActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_forget_password);
        // Building from the started intent runs the screen as login launched it.
        return Robolectric.buildActivity(ForgetPasswordActivity.class,
                startedIntent(login, ForgetPasswordActivity.class)).setup().get();
    }

    private static String submit(ForgetPasswordActivity screen, String email) {
        EditText field = screen.findViewById(R.id.et_email);
        // Cleared first so that an error left by an earlier submit is not read as this one's.
        field.setError(null);
        field.setText(email);
        click(screen, R.id.btn_submit);
        CharSequence error = field.getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void knownAddressGetsPasswordAndCloses() {
        ForgetPasswordActivity screen = openFromLogin();
        assertNull(submit(screen, DEMO_EMAIL));
        waitForToast("Password sent successfully");
        waitFor("screen closes", screen::isFinishing);
    }

    @Test
    public void badAddressesAreMarkedAndUnknownShowsServerMessage() {
        ForgetPasswordActivity screen = openFromLogin();
        assertEquals(screen.getString(R.string.field_required), submit(screen, ""));
        assertEquals(screen.getString(R.string.invalid_email), submit(screen, "demo.example.com"));
        // A well-formed address on this domain is expected to get the contact-service-desk message
        // instead.
        assertEquals(screen.getString(R.string.contact_service_desk), submit(screen, "someone@university.example"));
        // No toast appears for any of the three rejected inputs.
        assertNull(ShadowToast.getTextOfLatestToast());

        // nanoTime keeps the address unregistered; it passes validation, so the error is null and
        // the server's message arrives as a toast.
        assertNull(submit(screen, "nobody" + System.nanoTime() + "@example.com"));
        waitForToast("E-mail not registered");
        assertFalse(screen.isFinishing());
    }
}
