/*
 * Robolectric tests of the settings screen, which is opened from the home toolbar: changing the
 * password, updating the profile and logging out. The password and profile tests first register a
 * fresh account through the real register screen and then log in with it. That account's e-mail
 * and anonymous name come from System.nanoTime(), so they don't clash with accounts left from
 * earlier runs. The helpers tap a view and idle, reset and fill a form field, and read back either
 * a field's error text or the resource id of the right-hand icon that the anonymous-name check
 * sets. The logout test uses the demo account and checks UserManager after each dialog button.
 */
package com.lormelia.bioethicsethakul.settings;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.changepassword.ChangePasswordFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.home.HomeFragment;
import com.lormelia.bioethicsethakul.login.LoginActivity;
import com.lormelia.bioethicsethakul.login.responsemodels.UserObject;
import com.lormelia.bioethicsethakul.register.RegisterActivity;
import com.lormelia.bioethicsethakul.register.responsemodel.UserTypeListList;
import com.lormelia.bioethicsethakul.updateprofile.UpdateProfileFragment;
import com.lormelia.bioethicsethakul.usermanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends ScreenTestBase {

    /**
     * Used for registration and for the first login; the password test later replaces it, but only
     * for its own fresh account.
     */
    private static final String PASSWORD = "Fresh@1234";

    /** Registers a new account through the register screen and returns its e-mail. */
    private static String registerFresh(String fullName, String anonymousName) {
        // setup() takes the activity through create, start and resume, so the form's views and
        // listeners exist before anything is typed.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Submitting waits until the user-type spinner has an adapter, so the types have arrived
        // before the form is sent.
        waitFor("user types", () -> ((Spinner) reg.findViewById(R.id.sp_user_type)).getAdapter() != null);
        String email = "set" + System.nanoTime() + "@example.com";
        type(reg, R.id.et_email, email);
        type(reg, R.id.et_password, PASSWORD);
        type(reg, R.id.et_confirm_password, PASSWORD);
        type(reg, R.id.et_full_name, fullName);
        // The anonymous name goes through leaveName, so its availability check has set its icon
        // before submit; the returned icon id is not used here.
        leaveName(reg.findViewById(R.id.et_anonymous_name), anonymousName, reg.findViewById(R.id.et_full_name));
        click(reg, R.id.btn_submit);
        // Registration counts as done once the register activity finishes itself.
        waitFor("registration", reg::isFinishing);
        return email;
    }

    /** Types the anonymous name, moves the focus on and waits for the check's icon. */
    private static int leaveName(EditText anon, String name, View next) {
        // The right-hand icon is cleared first, so the wait below ends only on the icon from this
        // name's check and not on one left over from an earlier name.
        anon.setCompoundDrawables(null, null, null, null);
        anon.setText(name);
        // Focusing the field and then the next view moves the focus off the field, and that is
        // what starts the name check.
        anon.requestFocus();
        next.requestFocus();
        waitFor("name check", () -> anon.getCompoundDrawables()[2] != null);
        // The caller gets the icon's resource id, for example R.drawable.ic_correct or
        // R.drawable.ic_wrong, to compare.
        return icon(anon);
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable, and 0 means no icon. The shadow
     * reports the resource the drawable was created from, so tests can compare it with R.drawable
     * ids.
     */
    private static int icon(EditText field) {
        Drawable d = field.getCompoundDrawables()[2];
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    private static SettingsFragment openSettings(HomeActivity home) {
        waitForScreen(home, HomeFragment.class).getView().findViewById(R.id.toolbar_settings).performClick();
        return waitForScreen(home, SettingsFragment.class);
    }

    /**
     * Idling after the click lets the click's effects happen before the assertions run; root is
     * returned so the result can be chained or ignored.
     */
    private static View tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
        return root;
    }

    /**
     * The old error is cleared so that the next error() read shows only what the next submit set;
     * a null text leaves the field's contents as they are.
     */
    private static EditText field(View root, int id, String text) {
        EditText field = root.findViewById(id);
        field.setError(null);
        if (text != null) field.setText(text);
        return field;
    }

    /**
     * Gives null when the field has no error, so it can be compared directly with an expected
     * string or with null.
     */
    private static String error(View root, int id) {
        CharSequence e = ((EditText) root.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /**
     * Submits once per filled field and expects the required error to move to the next empty
     * field: old password, then new, then confirm. After that it checks a mismatch, a wrong
     * current password on the server, and a login with the new password.
     */
    @Test
    public void changePasswordChecksFieldsAndNewPasswordLogsIn() {
        String email = registerFresh("Cara Change", "Cara" + System.nanoTime());
        HomeActivity home = logIn(email, PASSWORD);
        tap(openSettings(home).getView(), R.id.ll_change_password);
        View form = waitForScreen(home, ChangePasswordFragment.class).getView();
        String required = home.getString(R.string.field_required);
        String mismatch = home.getString(R.string.password_do_not_match);

        tap(form, R.id.btn_submit);
        assertEquals(required, error(form, R.id.et_old_password));
        field(form, R.id.et_old_password, "Wrong@1234");
        tap(form, R.id.btn_submit);
        assertEquals(required, error(form, R.id.et_new_password));
        field(form, R.id.et_new_password, "Next@1234");
        tap(form, R.id.btn_submit);
        assertEquals(required, error(form, R.id.et_confirm_new_password));
        field(form, R.id.et_confirm_new_password, "Next@9999");
        // The confirm value (Next@9999) now differs from the new one (Next@1234); null keeps the
        // new password's text and only clears its earlier error, so the mismatch error read next
        // is freshly set.
        field(form, R.id.et_new_password, null);
        tap(form, R.id.btn_submit);
        // A mismatch puts the same message on both the new and the confirm field.
        assertEquals(mismatch, error(form, R.id.et_new_password));
        assertEquals(mismatch, error(form, R.id.et_confirm_new_password));

        // With matching new passwords, the remaining failure is the wrong current password
        // (Wrong@1234), which the server reports as a toast.
        field(form, R.id.et_confirm_new_password, "Next@1234");
        tap(form, R.id.btn_submit);
        waitForToast("Current password is incorrect");
        // Only the old password changes here; both new fields keep Next@1234.
        field(form, R.id.et_old_password, PASSWORD);
        tap(form, R.id.btn_submit);
        waitForToast("Password changed successfully");

        // Logging in with the new password shows the server stored it, and the greeting still
        // carries the full name from registration.
        HomeActivity again = logIn(email, "Next@1234");
        assertEquals("WELCOME, Cara Change", text(waitForScreen(again, HomeFragment.class).getView(), R.id.tv_username));
    }

    /**
     * Checks that the profile form is filled from the server, that a name already in use gets the
     * wrong icon and blocks saving, and that a saved change reaches UserManager, the home greeting
     * and a fresh login.
     */
    @Test
    public void updateProfileFillsFormChecksNameAndRenamesGreeting() {
        String oldName = "Uma" + System.nanoTime();
        String email = registerFresh("Uma Update", oldName);
        HomeActivity home = logIn(email, PASSWORD);
        tap(openSettings(home).getView(), R.id.ll_update_profile);
        View form = waitForScreen(home, UpdateProfileFragment.class).getView();
        // The fields fill only when the profile answer arrives, so the test waits on the full name
        // before reading the others.
        waitFor("form filled", () -> "Uma Update".equals(text(form, R.id.et_full_name)));
        assertEquals(email, text(form, R.id.et_email));
        assertEquals(oldName, text(form, R.id.et_anonymous_name));
        Spinner types = form.findViewById(R.id.sp_user_type);
        // registerFresh never picks a user type, so the spinner's default selection is expected,
        // here Student.
        assertEquals("Student", ((UserTypeListList) types.getSelectedItem()).getTitle());

        EditText anon = form.findViewById(R.id.et_anonymous_name);
        EditText fullName = form.findViewById(R.id.et_full_name);
        // owl is already taken, so the check sets ic_wrong and shows the anonymous_name toast.
        assertEquals(R.drawable.ic_wrong, leaveName(anon, "owl", fullName));
        assertEquals(home.getString(R.string.anonymous_name), ShadowToast.getTextOfLatestToast());
        tap(form, R.id.btn_submit);
        // Submitting while the name is rejected leaves the stored profile as it was.
        assertEquals(oldName, UserManager.getInstance().getUserProfileJSON().getAnnonymusName());

        String newName = "Ulla" + System.nanoTime();
        // A nanoTime-based name is free, so its check sets ic_correct.
        assertEquals(R.drawable.ic_correct, leaveName(anon, newName, fullName));
        anon.setText("owl");
        tap(form, R.id.btn_submit);
        // The earlier passing check does not carry over to the new text: after the text is changed
        // back to owl, the submit ends with the wrong icon.
        assertEquals(R.drawable.ic_wrong, icon(anon));
        // newName already passed its check, so no leaveName is needed before this submit.
        anon.setText(newName);
        fullName.setText("Uma Renamed");
        tap(form, R.id.btn_submit);
        waitForToast("Profile updated");
        UserObject saved = UserManager.getInstance().getUserProfileJSON();
        assertEquals("Uma Renamed", saved.getFullName());
        assertEquals(newName, saved.getAnnonymusName());

        // The two back presses leave the profile form and then settings, so the home greeting is
        // showing again.
        home.onBackPressed();
        home.onBackPressed();
        assertEquals("WELCOME, Uma Renamed", text(waitForScreen(home, HomeFragment.class).getView(), R.id.tv_username));

        // A new login loads the profile from the server again, which shows the change was saved
        // there and not only in UserManager.
        logIn(email, PASSWORD);
        assertEquals(newName, UserManager.getInstance().getUserProfileJSON().getAnnonymusName());
        assertEquals("Uma Renamed", UserManager.getInstance().getUserProfileJSON().getFullName());
    }

    /**
     * With the demo account, No must leave the session, the profile and the activity unchanged;
     * Yes must end the session and open the login screen.
     */
    @Test
    public void logoutAsksAndYesReturnsToLoggedOutLogin() {
        HomeActivity home = logInAsDemo();
        View settings = openSettings(home).getView();

        tap(settings, R.id.ll_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog: nothing is started and the user stays logged
        // in.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertTrue(UserManager.getInstance().isUserLoggedIn());
        assertEquals(DEMO_EMAIL, UserManager.getInstance().getUserProfileJSON().getEmailID());
        assertNull(shadowOf(home).getNextStartedActivity());

        tap(settings, R.id.ll_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Yes starts LoginActivity, finishes home and clears the stored profile.
        startedIntent(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        assertFalse(UserManager.getInstance().isUserLoggedIn());
        assertNull(UserManager.getInstance().getUserProfileJSON());
    }
}
