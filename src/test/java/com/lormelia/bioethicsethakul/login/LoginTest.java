/*
 * Checks the login screen. A correct demo login reaches home with a greeting and a stored profile.
 * Field checks run in a fixed order before any server message, and a wrong password leaves the
 * user logged out with the server's message in a toast. The eye icon toggles password masking on
 * and off.
 */
package com.lormelia.bioethicsethakul.login;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.home.HomeFragment;
import com.lormelia.bioethicsethakul.usermanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends ScreenTestBase {

    @Test
    public void rightPasswordOpensHomeWithGreeting() {
        HomeActivity home = logInAsDemo();
        HomeFragment screen = waitForScreen(home, HomeFragment.class);
        assertEquals("WELCOME, Demo User", text(screen.getView(), R.id.tv_username));
        // Besides the greeting, UserManager must report a login and hold a profile whose email
        // matches the one used.
        assertTrue(UserManager.getInstance().isUserLoggedIn());
        assertEquals(DEMO_EMAIL, UserManager.getInstance().getUserProfileJSON().getEmailID());
    }

    @Test
    public void badFieldsAreMarkedAndWrongPasswordShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = login.findViewById(R.id.et_email);
        EditText password = login.findViewById(R.id.et_password);

        // Errors appear one field at a time. Empty gives field_required and "demo@example" gives
        // invalid_email. Only a valid email moves the required error on to the password.
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.field_required), email.getError().toString());

        type(login, R.id.et_email, "demo@example");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.invalid_email), email.getError().toString());

        type(login, R.id.et_email, DEMO_EMAIL);
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.field_required), password.getError().toString());
        // With no toast yet, the empty password stopped the attempt before any server message
        // could appear.
        assertNull(ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "Wrong@1234");
        click(login, R.id.btn_login);
        waitForToast("Invalid e-mail or password");
        // After the server's message, the activity staying open and the null profile show that a
        // failed attempt stores nothing.
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isUserLoggedIn());
        assertNull(UserManager.getInstance().getUserProfileJSON());
    }

    @Test
    public void eyeIconShowsAndHidesPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.et_password);
        // The field starts masked. Each eye tap swaps the transformation method, so two taps bring
        // masking back.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.iv_eye);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.iv_eye);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
