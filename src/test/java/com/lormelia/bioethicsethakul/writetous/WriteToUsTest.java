/*
 * Robolectric tests of the write-to-us feedback form: the required-field errors, the category
 * spinner, attaching a picture and sending. attach() grants storage and camera permissions, opens
 * the attach dialog and returns the activity the chosen option started for a result. The test then
 * answers that request with a real JPEG, and the form shows a preview in place of the attach
 * button. The sent feedback is found among the stored records by its nanoTime subject. The last
 * test answers the permission prompt by hand to show the result reaches the form.
 */
package com.lormelia.bioethicsethakul.writetous;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.home.HomeFragment;
import com.lormelia.bioethicsethakul.register.ModelSpinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WriteToUsTest extends ScreenTestBase {

    private static byte[] picture() {
        // An 8x8 red bitmap compressed as JPEG at quality 90 gives real image bytes, so the form
        // can decode the attached stream.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Opens the form and picks camera or gallery in the attach dialog; returns the started intent. */
    private static ShadowActivity.IntentForResult attach(HomeActivity home, int choice) {
        // The permissions are granted before the click, so it opens the dialog at once instead of
        // asking for them.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(home, R.id.btn_attach_image);
        // choice is the id of the camera or gallery button in the dialog.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // The activity started for a result is returned with its request code, so receiveResult
        // can answer the same request later.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private static void assertPreview(HomeActivity home) {
        // Idling lets the result handling finish before the checks.
        idle();
        assertEquals(View.GONE, home.findViewById(R.id.btn_attach_image).getVisibility());
        ImageView preview = home.findViewById(R.id.iv_gallery);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertNotNull(preview.getDrawable());
    }

    @Test
    public void galleryPictureIsSentWithTheFeedback() {
        HomeActivity home = logInAsDemo();
        click(home, R.id.ll_write_to_us);
        WriteToUsFragment form = waitForScreen(home, WriteToUsFragment.class);

        click(home, R.id.btn_send);
        // Send checks the subject first and the description second, one required error per tap.
        assertEquals("This field is required", String.valueOf(((EditText) home.findViewById(R.id.et_title)).getError()));
        String subject = "App feedback " + System.nanoTime();
        type(home, R.id.et_title, subject);
        click(home, R.id.btn_send);
        assertEquals("This field is required", String.valueOf(((EditText) home.findViewById(R.id.et_description)).getError()));

        Spinner category = home.findViewById(R.id.sp_category);
        // Three categories; the one at index 2 reads Category 2.
        assertEquals(3, category.getAdapter().getCount());
        assertEquals("Category 2", ((ModelSpinner) category.getAdapter().getItem(2)).getSpinnerText());
        category.setSelection(2);
        // Idling delivers the spinner's selection callback, which sets selectedCategoryType to 2.
        idle();
        assertEquals("2", form.selectedCategoryType);

        ShadowActivity.IntentForResult pick = attach(home, R.id.add_suggestion_dialog_ib_gallery);
        // The gallery option wraps its pick in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        Uri chosen = Uri.parse("content://media/external/images/media/42");
        // The content URI is given a stream holding the JPEG, so the form can read the picked
        // picture.
        shadowOf(home.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(picture()));
        // The chooser request is answered with RESULT_OK and the picked URI as its data.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        assertPreview(home);

        type(home, R.id.et_description, "The share button does nothing.");
        click(home, R.id.btn_send);
        waitForToast("Feedback sent successfully");
        // After sending, the form returns to the home screen.
        waitForScreen(home, HomeFragment.class);
        JsonObject sent = stored("feedback").stream()
                .filter(f -> subject.equals(f.get("Subject").getAsString())).findFirst().get();
        assertEquals("The share button does nothing.", sent.get("Comments").getAsString());
        // A non-empty Image field shows the picture was sent with the feedback.
        assertTrue(sent.get("Image").getAsString().length() > 0);
    }

    @Test
    public void cameraPictureShowsInPreview() throws IOException {
        HomeActivity home = logInAsDemo();
        click(home, R.id.ll_write_to_us);
        waitForScreen(home, WriteToUsFragment.class);

        ShadowActivity.IntentForResult capture = attach(home, R.id.add_suggestion_dialog_ib_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera intent carries the output URI where the photo is to be written.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A real file named after the URI's last segment is written in the DCIM folder the test
        // expects, and it is deleted in finally even if an assertion fails.
        File photo = new File("/storage/emulated/0/DCIM/Ethakul", output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(picture());
        }
        try {
            shadowOf(home.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(picture()));
            // The camera result carries no data intent, so the form has to use the output URI from
            // its own request.
            shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
            assertPreview(home);
        } finally {
            photo.delete();
        }
    }

    @Test
    public void permissionsGrantedInThePromptOpenTheChooser() {
        HomeActivity home = logInAsDemo();
        click(home, R.id.ll_write_to_us);
        waitForScreen(home, WriteToUsFragment.class);

        click(home, R.id.btn_attach_image);
        // Without granted permissions, the click asks for them instead of opening the dialog.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The form asks for itself, so the answer is routed to its own callback.
        assertTrue((asked.requestCode >> 16) != 0);
        int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        // Passing the result to the activity checks the routing: FragmentActivity hands a request
        // code with upper bits set back to the fragment that asked.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle();
        // Granting everything opens the attach dialog, here found by its camera button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.add_suggestion_dialog_ib_camera));
    }
}
