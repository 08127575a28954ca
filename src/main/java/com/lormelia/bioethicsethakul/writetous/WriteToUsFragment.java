/*
 * Runs a feedback form where the user enters a title and description, picks a category and may
 * attach one photo from the camera or the gallery. The photo is decoded to a Bitmap, turned
 * upright using its EXIF data when it came from the camera, shown as a preview, and kept as a
 * Base64 JPEG string in base64toSend. The send button checks the fields and the network, then
 * builds a WriteToUsRequestModel and hands it to WebApiModel.createWriteToUs. The reply comes back
 * through onResponse or onException, which hide the progress loader. Attaching on newer SDKs first
 * asks for storage and camera permissions, and the grant result reopens the attachment chooser.
 */
package com.lormelia.bioethicsethakul.writetous;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.PermissionUtils;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.register.ModelSpinner;
import com.lormelia.bioethicsethakul.register.SpinnerAdapter;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.lormelia.bioethicsethakul.writetous.responsemodels.WriteToUsResponseModel;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WriteToUsFragment extends BaseEthakulFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.et_description)
    EditText etDescription;

    @BindView(R.id.iv_gallery)
    ImageView iv_gallery;

    @BindView(R.id.btn_attach_image)
    Button btnAttachImage;

    @BindView(R.id.sp_category)
    Spinner spCategory;

    @BindView(R.id.btn_send)
    Button btnSend;


    // Variables
    SpinnerAdapter categoryAdapter;
    /**
     * Filled by getCategoryList in initObjects; the spinner adapter and the selection listener
     * both index into this same list, so positions line up.
     */
    ArrayList<Object> categoryList = new ArrayList<>();
    /**
     * "-1" matches the id of the placeholder entry at position 0, so this value means no real
     * category has been chosen yet.
     */
    String selectedCategoryType = "-1";
    String selectedCategoryValue = "";


    /**
     * Camera photos are written to this folder plus "/Ethakul", and rotateImageIfRequired reads
     * EXIF data back from that same folder, so both paths must change together.
     */
    private static final String LOCAL_PATH = "/storage/emulated/0/DCIM";
    private static final String AUTHORITY = "com.example.bioethicsethakul";
    /**
     * CAPTURE_CODE serves both as the camera request code and as the permission request code; each
     * comes back through a different callback, so they do not clash.
     */
    private static final int CAPTURE_CODE = 1, PICK_IMAGE = 2;
    /**
     * Set just before the camera starts, because the capture result is read from this URI and not
     * from the result Intent.
     */
    private Uri imageUri = null;
    /**
     * An empty string means no attachment; the send handler then sends a null image array instead
     * of a one-element array.
     */
    private String base64toSend = "";
    String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_write_to_us);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.title_write_to_us));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);

        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

    }

    @Override
    public void initObjects() {
        super.initObjects();
        categoryList = getCategoryList();
    }

    /**
     * Position 0 is the "Select Category" placeholder with id "-1"; the two real entries follow
     * with ids "1" and "2".
     */
    private ArrayList<Object> getCategoryList() {
        ArrayList<Object> mList = new ArrayList<>();
        ModelSpinner mModel = new ModelSpinner();
        mModel.setSpinnerId("-1");
        mModel.setSpinnerText("Select Category");
        mList.add(mModel);

        mModel = new ModelSpinner();
        mModel.setSpinnerId("1");
        mModel.setSpinnerText("Category 1");
        mList.add(mModel);

        mModel = new ModelSpinner();
        mModel.setSpinnerId("2");
        mModel.setSpinnerText("Category 2");
        mList.add(mModel);

        return mList;
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        categoryAdapter = new SpinnerAdapter(getBaseActivity(), categoryList);
        spCategory.setAdapter(categoryAdapter);

        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Index i is valid for categoryList because the adapter was built from that same
                // list.
                selectedCategoryType = ((ModelSpinner) categoryList.get(i)).getSpinnerId();
                selectedCategoryValue = ((ModelSpinner) categoryList.get(i)).getSpinnerText();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the first failing check: an empty field gets an error and nothing is
                // sent.
                if (checkValidations()) {
                    if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                        // The loader stays up until onResponse or onException hides it.
                        UIUtils.showProgressLoader(getBaseActivity());
                        WriteToUsRequestModel mModel = new WriteToUsRequestModel();
                        // The email address comes from the stored user profile, not from the form.
                        mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                        mModel.setSubject(etTitle.getText().toString());
                        mModel.setComments(etDescription.getText().toString());

                        // No attachment yields a null ImageByte, and one attachment yields an
                        // array holding exactly one Base64 string.
                        if(ValidationUtils.testEmpty(base64toSend)){
                            mModel.setImageByte(null);
                        }else {
                            String[] mArray = new String[]{base64toSend};
                            mModel.setImageByte(mArray);
                        }



                        // onResponse handles the CREATE_WRITE_TO_US reply, and onException handles
                        // failures.
                        WebApiModel.createWriteToUs(WriteToUsFragment.this, mModel);
                    } else
                        UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error), getString(R.string.no_network_access));
                }

            }
        });

        btnAttachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Above LOLLIPOP the chooser opens only once all three permissions are held;
                // otherwise a request is made, and the grant callback opens it instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

                    if (checkPermissions()) {
                        showAttachmentDialog();
                    } else {
                        requestPermissions();
                    }

                } else {
                    showAttachmentDialog();
                }
            }
        });

    }


    protected void requestPermissions() {
        // The answer arrives in onRequestPermissionsResult, which opens the chooser only when
        // every requested permission was granted.
        requestPermissions(permissions, CAPTURE_CODE);
    }

    /**
     * Work related to capturing image functionality
     */
    private void captureImageWork() {
        try {
            // mkdirs creates the folder when needed; its return value is ignored because it is
            // false when the folder already exists.
            File file = new File(LOCAL_PATH+"/Ethakul");
            file.mkdirs();

            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Milliseconds in the name give two captures within the same second different file
            // names.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
            File image = new File(file.getPath(), timeStamp + ".jpg");
            Uri uriSavedImage;
            // Above M the camera receives a content URI from FileProvider under AUTHORITY, with
            // read permission granted; on older versions a plain file URI is passed.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                uriSavedImage = FileProvider.getUriForFile(getActivity(), AUTHORITY, image);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uriSavedImage = Uri.fromFile(image);
            }
            // Saved for onActivityResult, which decodes and rotates the photo from this URI.
            imageUri = uriSavedImage;
            i.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
            startActivityForResult(i, CAPTURE_CODE);

        } catch (Exception e) {
            // Any failure here is only printed, so the camera never opens and imageUri may still
            // hold an earlier value.
            e.printStackTrace();
        }
    }

    /**
     * Response Callback
     *
     * @param object CustomActivityResponse
     */
    @Override
    public void onResponse(CustomActivityResponse object) {
        switch (object.getMethodName()) {
            case APIConstants.CREATE_WRITE_TO_US:
                // The cast relies on the network layer returning a WriteToUsResponseModel for this
                // method name.
                WriteToUsResponseModel model = (WriteToUsResponseModel) object.getResponseObject();

                // A success StatusId closes the form; any other value shows the server's message
                // and keeps the form open.
                if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                    UIUtils.showToastShort(getBaseActivity(), getString(R.string.feedback_sent_successfully));
                    getBaseActivity().onBackPressed();

                } else {
                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                }
                // Runs after both the success and the failure branch, so the loader never stays
                // visible after a reply.
                UIUtils.hideProgressLoader();
                break;
        }
    }


    /**
     * Clears all fields and the attached image.
     */
    private void resetForm() {
        etTitle.setText("");
        etDescription.setText("");

        spCategory.setSelection(0);
        selectedCategoryType = "-1";
        selectedCategoryValue = "";

        iv_gallery.setImageBitmap(null);
        base64toSend = "";
        iv_gallery.setVisibility(View.GONE);
        btnAttachImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onException(Exception exception) {
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
    }

    /**
     * CHECK VALIDATIONS OF FIELDS.
     *
     * @return true if title and description are filled
     */
    private boolean checkValidations() {
        // Title is checked before description, so when both are empty only the title shows the
        // error and takes focus.
        boolean result = false;
        if (ValidationUtils.testEmpty(etTitle.getText().toString())) {
            etTitle.setError(getString(R.string.field_required));
            etTitle.requestFocus();

        } else if (ValidationUtils.testEmpty(etDescription.getText().toString())) {
            etDescription.setError(getString(R.string.field_required));
            etDescription.requestFocus();

        } else
            result = true;

        return result;
    }

    public void showAttachmentDialog() {
        getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null);
        final Dialog addImageDialog = new Dialog(getBaseActivity());
        addImageDialog.setTitle(getResources().getString(R.string.picture_mode));
        // The chooser layout is inflated here with a null parent and set as the dialog content;
        // the buttons are then found in the dialog's own view tree.
        addImageDialog.setContentView(getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null));
        addImageDialog.show();
        ImageButton ibCamera = addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        final ImageButton ibGallery = addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);

        ibCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses the dialog before starting its flow, so the chooser is
                // gone when the camera or picker returns.
                addImageDialog.dismiss();
                captureImageWork();
            }
        });

        ibGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                galleryWork();
            }
        });

    }

    private void galleryWork() {
        Intent intent = new Intent();
        // Any image MIME type is accepted; the result returns under PICK_IMAGE with the chosen
        // item's URI in data.getData().
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Choose Picture"), PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code other than RESULT_OK changes nothing, so any earlier preview and
        // base64toSend are kept.
        if (requestCode == CAPTURE_CODE) {
            try {
                if (resultCode == getActivity().RESULT_OK) {
                    // The camera wrote straight to imageUri, so that URI is decoded here and the
                    // result Intent is not read.
                    Bitmap captureBitmap = decodeUriToBitmapCapture(getActivity(), imageUri);
                    captureBitmap = rotateImageIfRequired(captureBitmap, imageUri);
                    // Once an image exists the attach button is hidden; tapping the preview
                    // reopens the chooser to replace it.
                    btnAttachImage.setVisibility(View.GONE);
                    iv_gallery.setVisibility(View.VISIBLE);
                    iv_gallery.setImageBitmap(captureBitmap);
                    iv_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showAttachmentDialog();
                        }
                    });
                    // The rotated Bitmap is encoded, so the uploaded image matches the upright
                    // preview.
                    base64toSend = bitmaptoBase64(captureBitmap);

                }

            } catch (Exception e) {
                // Decode, rotate or encode errors end up here and show the exception text in a
                // long toast.
                Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
            }

        } else if (requestCode == PICK_IMAGE) {
            try {
                if (resultCode == getActivity().RESULT_OK) {
                    Uri selectedimg = data.getData();
                    // Gallery images skip the EXIF rotation step and are shown and encoded as
                    // decoded.
                    Bitmap pickedBitmap = decodeUriToBitmap(getActivity(), selectedimg);
                    btnAttachImage.setVisibility(View.GONE);
                    iv_gallery.setVisibility(View.VISIBLE);
                    iv_gallery.setImageBitmap(pickedBitmap);

                    iv_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showAttachmentDialog();
                        }
                    });
                    base64toSend = bitmaptoBase64(pickedBitmap);


                }

            } catch (Exception e) {
                Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Returns null when the content resolver read throws, for example on an unreadable URI.
     */
    public static Bitmap decodeUriToBitmap(Context mContext, Uri sendUri) {
        Bitmap getBitmap = null;
        try {
            getBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), sendUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBitmap;
    }

    /**
     * Does the same as decodeUriToBitmap; it too returns null if the read fails.
     */
    public static Bitmap decodeUriToBitmapCapture(Context mContext, Uri sendUri) {
        Bitmap getBitmap = null;
        try {
            getBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), sendUri);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBitmap;
    }

    /**
     * Crops the centred square along the longer side, then scales it to scale by scale pixels.
     * Example: width 400 and height 300 give factor 300, longer 400, x = (400-300)/2 = 50 and y =
     * 0, so a 300x300 square from x=50 is scaled to the target size.
     */
    public static Bitmap crupAndScale(Bitmap source, int scale) {
        int factor = source.getHeight() <= source.getWidth() ? source.getHeight() : source.getWidth();
        int longer = source.getHeight() >= source.getWidth() ? source.getHeight() : source.getWidth();
        int x = source.getHeight() >= source.getWidth() ?0:(longer-factor)/2;
        int y = source.getHeight() <= source.getWidth() ? 0:(longer-factor)/2;
        source = Bitmap.createBitmap(source, x, y, factor, factor);
        source = Bitmap.createScaledBitmap(source, scale, scale, false);
        return source;
    }

    private String bitmaptoBase64(Bitmap mBitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 50 keeps the payload smaller; Base64.DEFAULT inserts line breaks into
        // the encoded text.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

    }

    /**
     * CHECK IF PERMISSIONS ARE GRANTED
     * * @return TRUE or FALSE
     */
    private boolean checkPermissions() {
        return PermissionUtils.hasPermissions(getBaseActivity(), permissions);
    }

    /**
     * @param requestCode  int
     * @param permissions  String[]
     * @param grantResults int[]
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allgranted = false;
        // allgranted stays true only if every result is PERMISSION_GRANTED; the loop stops at the
        // first denial. With empty result arrays it stays false, so the denied dialog is shown.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                allgranted = true;
            } else {
                allgranted = false;
                break;
            }
        }
        if (allgranted) {
            showAttachmentDialog();
        } else {
            showPermissionDeniedDialog("These Permissions are needed to capture image\nPlease Allow all permissions.");
        }
    }

    /**
     * SHOW PERMISSION DENIED MESSAGE DIALOG.
     */
    private void showPermissionDeniedDialog(String msg) {
        // The Ok handler does nothing; the AlertDialog closes itself on the button press, and the
        // user can tap attach again to retry.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setMessage(msg).setPositiveButton("Ok", dialogClickListener).create().show();
    }

    /**
     * Rotate an image if required.
     * @param img Bitmap
     * @param selectedImage Uri
     * @return Bitmap
     * @throws Exception
     */
    private Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws Exception {

        // Detect rotation
        ExifInterface exifInterface = new ExifInterface(LOCAL_PATH+"/Ethakul/" + selectedImage.getLastPathSegment());
        // The EXIF file is found by joining the capture folder with the URI's last path segment,
        // so this depends on captureImageWork having saved the photo in that folder under that
        // name.
        int rotation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        // Only the 90, 180 and 270 degree tags cause a rotation; any other value, including
        // ORIENTATION_UNDEFINED, returns the input unchanged.
        switch (rotation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            default:
                return img;
        }
    }

    private Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Uses the full source area with filtering on; for 90 and 270 degrees the output's width
        // and height are swapped, so a 400x300 input becomes 300x400.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


}
