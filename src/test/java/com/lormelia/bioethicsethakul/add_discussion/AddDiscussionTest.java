/*
 * Drives the add-discussion screen end to end. The screen is opened from the discussion list's
 * button, then title, description and category are filled and the disclaimer dialog is passed. The
 * refreshed list then shows how the post was stored. openAdd sets the home and list fields the
 * other helpers use, so it must run first in each test. Random titles keep each test's rows apart
 * on the shared server.
 */
package com.lormelia.bioethicsethakul.add_discussion;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.lormelia.bioethicsethakul.DiscussionDetails;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.discussion.DiscussionListFragment;
import com.lormelia.bioethicsethakul.discussion.DiscussionTestBase;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.register.ModelSpinner;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddDiscussionTest extends DiscussionTestBase {

    /** A 2x2 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==");

    private HomeActivity home;
    private DiscussionListFragment list;

    private View openAdd() {
        home = logInAsDemo();
        list = openList(home);
        list.getView().findViewById(R.id.fab_discussion).performClick();
        return waitForScreen(home, AddDiscussionFragment.class).getView();
    }

    private static void fill(View add, String title, String description, int category) {
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_description)).setText(description);
        ((Spinner) add.findViewById(R.id.sp_category)).setSelection(category);
        idle();
    }

    /** Taps Add, ticks the first n disclaimer boxes and submits; returns the disclaimer dialog. */
    private static Dialog submit(View add, int ticked) {
        add.findViewById(R.id.btn_add).performClick();
        // The disclaimer is taken as the newest dialog, so the Add tap must open it before this
        // line.
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        int[] boxes = {R.id.check_first, R.id.check_second, R.id.check_third, R.id.check_fourth};
        // Ticks boxes in fixed order; with fewer than four ticked, the screen refuses to send.
        for (int i = 0; i < ticked; i++) ((CheckBox) disclaimer.findViewById(boxes[i])).setChecked(true);
        disclaimer.findViewById(R.id.btn_submit).performClick();
        idle();
        return disclaimer;
    }

    /** Back on the list after a successful post, pulls from the top and returns the new row. */
    private DiscussionDetails posted(String title) {
        waitForToast("Discussion added successfully");
        waitForScreen(home, DiscussionListFragment.class);
        waitLoaded("discussions");
        // A top pull reloads the first page; the new row must appear there, since the lookup below
        // does not page further.
        pull(list, SwipyRefreshLayoutDirection.TOP);
        assertTrue(indexOf(list, title) >= 0);
        return rows(list).get(indexOf(list, title));
    }

    @Test
    public void anonymousDiscussionIsSentOnlyWithAllTermsAgreed() {
        View add = openAdd();
        Spinner spinner = add.findViewById(R.id.sp_category);
        // Four entries: a prompt at index 0 and three categories, so a selection index maps to a
        // category by position.
        assertEquals(4, spinner.getAdapter().getCount());
        String[] expected = {"Select Category", "Clinical Ethics", "Research Ethics", "Public Health Ethics"};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], ((ModelSpinner) spinner.getAdapter().getItem(i)).getSpinnerText());
        }
        String title = "Whistleblowing " + UUID.randomUUID();
        // Index 2 selects Research Ethics, which is checked on the posted row below.
        fill(add, title, "Duty to report a colleague?", 2);
        ((CheckBox) add.findViewById(R.id.cb_anonymous)).setChecked(true);
        // Only three boxes ticked: the screen must refuse, keep the same dialog open and show the
        // terms toast.
        Dialog disclaimer = submit(add, 3);
        assertEquals("Please agree to all the terms", ShadowToast.getTextOfLatestToast());
        assertTrue(disclaimer.isShowing());
        assertEquals(disclaimer, ShadowDialog.getLatestDialog());
        ((CheckBox) disclaimer.findViewById(R.id.check_fourth)).setChecked(true);
        // Ticking the last box on the open dialog and submitting again completes the post without
        // reopening it.
        disclaimer.findViewById(R.id.btn_submit).performClick();
        DiscussionDetails row = posted(title);
        // Posted anonymously, the row shows Anonymous instead of the author's email.
        assertEquals("Anonymous", row.getStartedBy());
        assertEquals("Research Ethics", row.getCategory());
        assertEquals("Duty to report a colleague?", row.getDescription());
        assertEquals(0, row.getImageByte().length);
    }

    @Test
    public void emptyTitleDescriptionOrCategoryIsRefused() {
        View add = openAdd();
        EditText title = add.findViewById(R.id.et_title), description = add.findViewById(R.id.et_description);
        Dialog before = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.btn_add).performClick();
        // Fields are checked in order. With both empty, only the title's error is asserted; the
        // description's error is asserted once the title is filled.
        assertEquals("This field is required", String.valueOf(title.getError()));
        title.setText("Rationing");
        add.findViewById(R.id.btn_add).performClick();
        assertEquals("This field is required", String.valueOf(description.getError()));
        // Index 0 is the prompt entry, so the category check refuses it with a toast rather than a
        // field error.
        fill(add, "Rationing", "Who decides?", 0);
        add.findViewById(R.id.btn_add).performClick();
        assertEquals("Please select a category", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    private static Intent answer(Activity home, Uri picture) {
        // Takes the pending request the screen started for a result, and registers the PNG bytes
        // under the picture's uri so the screen can read them when the result arrives.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(PNG));
        return request;
    }

    @Test
    public void cameraOrGalleryPictureShowsInPreviewAndIsPosted() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View add = openAdd();
        ImageView preview = add.findViewById(R.id.iv_gallery);
        add.findViewById(R.id.btn_attach_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_suggestion_dialog_ib_camera).performClick();
        // Peeking leaves the request queued, so answer can still take it with
        // getNextStartedActivityForResult.
        Intent camera = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(photo);
        // The result comes back with no data intent, so the screen must read the picture from the
        // output uri it chose itself.
        shadowOf(home).receiveResult(answer(home, photo), Activity.RESULT_OK, null);
        idle();
        // After a picture arrives, the attach button hides and the preview takes its place, so the
        // next pick starts from a tap on the preview.
        assertEquals(View.GONE, add.findViewById(R.id.btn_attach_image).getVisibility());
        assertEquals(View.VISIBLE, preview.getVisibility());
        // The 2x2 picture comes back 300 wide, so the preview holds a resized bitmap rather than
        // the raw one.
        assertEquals(300, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

        preview.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_suggestion_dialog_ib_gallery).performClick();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        Intent gallery = answer(home, picked);
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        assertEquals("image/*", ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Clearing the preview first makes the next assertion prove the gallery result set a new
        // image.
        preview.setImageDrawable(null);
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        assertNotNull(preview.getDrawable());

        String title = "Genome privacy " + UUID.randomUUID();
        fill(add, title, "Sharing data with relatives", 1);
        submit(add, 4);
        DiscussionDetails row = posted(title);
        assertEquals(DEMO_EMAIL, row.getStartedBy());
        // The row's image has length 1 here and 0 in the test without a picture; the bytes
        // themselves are not compared.
        assertEquals(1, row.getImageByte().length);
    }
}
