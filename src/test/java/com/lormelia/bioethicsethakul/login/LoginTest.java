package com.lormelia.bioethicsethakul.login;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.home.HomeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends ScreenTestBase {

    @Test
    public void rightPasswordOpensHomeWithGreeting() {
        HomeActivity home = logInAsDemo();
        HomeFragment screen = waitForScreen(home, HomeFragment.class);
        assertEquals("WELCOME, Demo User", text(screen.getView(), R.id.tv_username));
    }
}
