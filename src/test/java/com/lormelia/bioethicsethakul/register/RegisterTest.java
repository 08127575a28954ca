/*
 * Tests registration, reached by rebuilding the intent started by the login screen's Register
 * button into a RegisterActivity. The anonymous-name field is checked once focus leaves it, and
 * the verdict shows as a right-hand compound drawable that the helpers read as a resource id. One
 * test registers a fresh account and logs in with it. The other walks through the form's errors in
 * order and shows that a submit is refused for an unchecked or taken name.
 */
package com.lormelia.bioethicsethakul.register;

import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.Spinner;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.home.HomeFragment;
import com.lormelia.bioethicsethakul.login.LoginActivity;
import com.lormelia.bioethicsethakul.register.responsemodel.UserTypeListList;
import com.lormelia.bioethicsethakul.usermanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends ScreenTestBase {

    /** Opens the register screen from login's Register button and waits for the user types. */
    private static RegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_register);
        // Building from the intent that login started gives the register screen what a real tap
        // would give it. A non-null spinner adapter shows the user types have arrived.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, startedIntent(login, RegisterActivity.class))
                .setup().get();
        Spinner types = reg.findViewById(R.id.sp_user_type);
        waitFor("user types", () -> types.getAdapter() != null);
        return reg;
    }

    /** Types the name, moves the focus on and waits for the server's verdict icon. */
    private static int checkName(RegisterActivity reg, String name) {
        EditText anon = reg.findViewById(R.id.et_anonymous_name);
        // Clearing the drawables first means the wait below sees only the icon from this check,
        // not one left by an earlier check.
        anon.setCompoundDrawables(null, null, null, null);
        anon.setText(name);
        anon.requestFocus();
        // Focusing the name and then the designation field makes the name lose focus, which is
        // what the check waits on.
        reg.findViewById(R.id.et_designation).requestFocus();
        waitFor("name check", () -> anon.getCompoundDrawables()[2] != null);
        return iconOf(anon);
    }

    private static int iconOf(EditText field) {
        Drawable icon = field.getCompoundDrawables()[2];
        // Index 2 is the right-hand drawable. getCreatedFromResId gives the resource it was built
        // from, so the result compares to R.drawable ids, and 0 means there is no icon.
        return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
    }

    private static String error(RegisterActivity reg, int id) {
        CharSequence error = ((EditText) reg.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void registeredAccountCanLogIn() {
        RegisterActivity reg = openRegister();
        Spinner types = reg.findViewById(R.id.sp_user_type);
        assertEquals(4, types.getCount());
        assertEquals("Faculty", ((UserTypeListList) types.getItemAtPosition(1)).getTitle());
        types.setSelection(1);

        // System.nanoTime makes each run use an email and a name that no earlier run has taken.
        String email = "reg" + System.nanoTime() + "@example.com";
        type(reg, R.id.et_email, email);
        type(reg, R.id.et_password, "New@1234");
        type(reg, R.id.et_confirm_password, "New@1234");
        type(reg, R.id.et_full_name, "Rita Register");
        // ic_correct marks the fresh name as free. Submit then succeeds and closes the screen, and
        // the new account logs in with Faculty, the type chosen at spinner position 1.
        assertEquals(R.drawable.ic_correct, checkName(reg, "Lark" + System.nanoTime()));
        click(reg, R.id.btn_submit);
        waitForToast("Registration successful");
        waitFor("register closes", reg::isFinishing);

        HomeActivity home = logIn(email, "New@1234");
        assertEquals("WELCOME, Rita Register", text(waitForScreen(home, HomeFragment.class).getView(), R.id.tv_username));
        assertEquals("Faculty", UserManager.getInstance().getUserProfileJSON().getUserType());
    }

    @Test
    public void formRefusesBadFieldsAndUncheckedOrTakenName() {
        RegisterActivity reg = openRegister();
        String required = reg.getString(R.string.field_required);
        String mismatch = reg.getString(R.string.password_do_not_match);

        // Submit reports one problem at a time, in this order: empty email, bad email, empty
        // password, empty confirm, then a mismatch, which puts the same error on both password
        // fields.
        click(reg, R.id.btn_submit);
        assertEquals(required, error(reg, R.id.et_email));
        type(reg, R.id.et_email, "not-an-email");
        click(reg, R.id.btn_submit);
        assertEquals(reg.getString(R.string.invalid_email), error(reg, R.id.et_email));
        type(reg, R.id.et_email, "ref" + System.nanoTime() + "@example.com");
        click(reg, R.id.btn_submit);
        assertEquals(required, error(reg, R.id.et_password));
        type(reg, R.id.et_password, "New@1234");
        click(reg, R.id.btn_submit);
        assertEquals(required, error(reg, R.id.et_confirm_password));
        type(reg, R.id.et_confirm_password, "Other@1234");
        click(reg, R.id.btn_submit);
        assertEquals(mismatch, error(reg, R.id.et_password));
        assertEquals(mismatch, error(reg, R.id.et_confirm_password));

        type(reg, R.id.et_confirm_password, "New@1234");
        // The name is typed without moving focus, so it is never checked. Submit then shows
        // ic_wrong on it instead of registering.
        type(reg, R.id.et_anonymous_name, "Never" + System.nanoTime());
        click(reg, R.id.btn_submit);
        assertEquals(R.drawable.ic_wrong, iconOf(reg.findViewById(R.id.et_anonymous_name)));

        // "owl" is a taken name, so the check shows ic_wrong and the anonymous_name toast. Even
        // after idle, a submit leaves the screen open.
        assertEquals(R.drawable.ic_wrong, checkName(reg, "owl"));
        assertEquals(reg.getString(R.string.anonymous_name), ShadowToast.getTextOfLatestToast());
        click(reg, R.id.btn_submit);
        idle();
        assertFalse(reg.isFinishing());
    }
}
