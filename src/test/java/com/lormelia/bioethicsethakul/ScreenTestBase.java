/*
 * Shared base for Robolectric screen tests. Its static initializer starts one StubServer per test
 * JVM and publishes its base URL as a system property before any screen runs. Network answers land
 * on the main looper, so the waiting helpers repeatedly idle that looper and poll a condition
 * until a deadline. logIn goes through the real login screen and builds the home activity from the
 * intent it started. stand and stored reach into the server's store by reflection.
 */
package com.lormelia.bioethicsethakul;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.login.LoginActivity;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.utilitylayer.ui.UIUtils;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;

import webservice.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** Runs the app's screens against the web-service stand-in, started once in the test JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    public static final String DEMO_EMAIL = "demo@example.com";
    public static final String DEMO_PASSWORD = "Demo@1234";

    protected static final StubServer SERVER;

    static {
        try {
            // Port 0 lets the server take any free port, so a fixed port never clashes with one in
            // use; the real address comes from getBaseUrl.
            SERVER = StubServer.start(0);
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so the failure is wrapped;
            // the class then fails to load and every test in it errors.
            throw new UncheckedIOException(e);
        }
        System.setProperty("bioethics.base_url", SERVER.getBaseUrl());
    }

    /** Runs the main looper, where the network answers arrive, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Fifteen seconds of wall-clock time from the call. The condition is checked before the
        // deadline, so a condition that holds on the last pass still succeeds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idle first, so callbacks already posted to the main looper run before the condition
            // is read.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the app's progress loader is hidden, i.e. the answers it waits for have come. */
    protected static void waitForLoader() {
        // Reads the private static progress dialog field of UIUtils by reflection; null is taken
        // as no loader showing.
        waitFor("loader hidden", () -> ReflectionHelpers.getStaticField(UIUtils.class, "sProgressDialog") == null);
    }

    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs whatever the click posted to the main looper, but not
        // answers still in flight.
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The intent that the activity started last, or fails. */
    protected static Intent startedIntent(Activity activity, Class<?> expected) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) fail("no activity was started");
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Logs in through the login screen and opens the home screen it starts. */
    protected static HomeActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // The login activity finishing is taken as the sign that the login answer arrived and the
        // app moved on.
        waitFor("login", login::isFinishing);
        Intent home = startedIntent(login, HomeActivity.class);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        idle();
        return activity;
    }

    protected static HomeActivity logInAsDemo() {
        return logIn(DEMO_EMAIL, DEMO_PASSWORD);
    }

    /** The fragment shown in the home screen's content frame. */
    protected static Fragment content(HomeActivity home) {
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Waits until the content frame shows a fragment of the given class and returns it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T waitForScreen(HomeActivity home, Class<T> cls) {
        // Both checks are needed: the fragment may be in the frame before its view exists, and
        // callers read from getView.
        waitFor(cls.getSimpleName(), () -> cls.isInstance(content(home)) && content(home).getView() != null);
        return (T) content(home);
    }

    /** Calls the listener the screen set on its SwipyRefreshLayout, as a pull does. */
    protected static void pull(SwipyRefreshLayout layout, SwipyRefreshLayoutDirection direction) {
        // Reads the private listener field by reflection and calls it directly, skipping touch
        // handling; the spinner state is left as it was.
        ReflectionHelpers.<SwipyRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh(direction);
    }

    /** Takes the device off the network, as the app's network check sees it. */
    protected static void offline(Context context) {
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Pulls from the top as the layout does, spinner shown, and tells whether it still spins. */
    protected static boolean spinsAfterPull(SwipyRefreshLayout layout) {
        // Refreshing is set first because a real pull turns the spinner on before the listener
        // runs; false means the screen turned it off.
        layout.setRefreshing(true);
        pull(layout, SwipyRefreshLayoutDirection.TOP);
        return layout.isRefreshing();
    }

    /** Asks the stand-in directly (route and query string), as the app's request would. */
    protected static JsonObject stand(String route, String query) {
        // Calls the store's call method with the route, the query and an empty body, and returns
        // the JSON it produces, without any HTTP traffic.
        return ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(SERVER, "store"), "call",
                ClassParameter.from(String.class, route), ClassParameter.from(String.class, query),
                ClassParameter.from(byte[].class, new byte[0]));
    }

    /** One of the stand-in's stored lists: "users", "favourites", "feedback", ... */
    protected static List<JsonObject> stored(String name) {
        // Returns the store's own list by reflection, so adding to it changes what later requests
        // see; callers must undo such changes.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(SERVER, "store"), name);
    }
}
