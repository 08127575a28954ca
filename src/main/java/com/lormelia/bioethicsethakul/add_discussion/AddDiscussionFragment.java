/*
 * Runs the screen for posting a new discussion: the user enters a title and description, picks a
 * category, can post anonymously and can attach one image. The category entries come from the
 * fragment arguments and are wrapped into spinner models, with a "-1" placeholder first. Attaching
 * goes through a permission check, a camera-or-gallery chooser and onActivityResult. The picture
 * is then cut to a 300x300 square and kept as base64 in base64toSend. Pressing add validates the
 * form and opens a disclaimer dialog, and only that dialog builds and sends the request;
 * onResponse or onException then hides the loader and reports the outcome.
 */
package com.lormelia.bioethicsethakul.add_discussion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.lormelia.bioethicsethakul.add_discussion.responsemodels.AddDiscussionResponseModel;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.discussion.responsemodels.CategoryList;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.register.ModelSpinner;
import com.lormelia.bioethicsethakul.register.SpinnerAdapter;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AddDiscussionFragment extends BaseEthakulFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_description)
    EditText etDescription;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.sp_category)
    Spinner spCategory;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.btn_attach_image)
    Button btnAttachImage;
    @BindView(R.id.iv_gallery)
    ImageView iv_gallery;
    @BindView(R.id.btn_add)
    Button btnAdd;

    SpinnerAdapter categoryAdapter;
    /**
     * Spinner entries as ModelSpinner objects, with the placeholder at position 0. The adapter and
     * the selection listener both index into this list by position, so it must hold the same items
     * the adapter shows.
     */
    ArrayList<Object> categoryList = new ArrayList<>();
    /**
     * "-1" means no category is chosen, and checkValidations rejects it. Otherwise this holds the
     * chosen category id, which is sent as IdOfCategory.
     */
    String selectedCategoryType = "-1", selectedCategoryValue = "";
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private static final int CAPTURE_CODE = 1, PICK_IMAGE = 2;
    /**
     * Set before the camera is launched and read back in onActivityResult, because the camera
     * writes the photo to this Uri and the result intent is not used.
     */
    private android.net.Uri imageUri = null;
    /**
     * An empty string means no attachment, and the request then carries a null image array. Each
     * successful camera or gallery decode overwrites it.
     */
    private String base64toSend = "";
    String categoryId = "";
    ArrayList<CategoryList> categoryLists = new ArrayList<>();

    /**
     * Base folder for captured photos; captureImageWork creates an "Ethakul" folder inside it.
     */
    private static final String LOCAL_PATH = "/storage/emulated/0/DCIM";
    /**
     * Passed to FileProvider.getUriForFile. It must match a provider authority declared for the
     * app, or that call throws and the capture attempt ends in the catch toast.
     */
    private static final String AUTHORITY = "com.example.bioethicsethakul";

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call inflates the layout; mView is returned as that call left it.
        super.onCreateView(inflater, R.layout.fragment_add_discussion);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.title_add_discussion));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        // disable swiping the side menu open on this screen
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // Needs arguments holding an "id" string and a serializable "categories"
        // ArrayList<CategoryList>. With no arguments this line throws, and the cast below is
        // unchecked.
        categoryId = getArguments().getString("id");
        categoryLists = (ArrayList<CategoryList>) getArguments().getSerializable("categories");
        // categoryList has to be filled before initListenerOrAdapter builds the spinner adapter
        // from it.
        categoryList = getCategories();
    }

    /**
     * Puts the placeholder in front of the categories. For example, three categories give four
     * entries: position 0 is "-1"/"Select Category" and position i+1 maps to categoryLists.get(i).
     * A null categoryLists throws at size().
     */
    private ArrayList<Object> getCategories() {
        ArrayList<Object> mList = new ArrayList<>();
        ModelSpinner mModel = new ModelSpinner();
        mModel.setSpinnerId("-1");
        mModel.setSpinnerText("Select Category");
        mList.add(mModel);
        for (int i = 0; i < categoryLists.size(); i++) {
            ModelSpinner categoryModel = new ModelSpinner();
            categoryModel.setSpinnerId(categoryLists.get(i).getID());
            categoryModel.setSpinnerText(categoryLists.get(i).getTitle());
            mList.add(categoryModel);
        }
        return mList;
    }


    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending happens only from the disclaimer dialog, so a valid form still needs
                // that dialog's four checkboxes before anything goes out.
                if (checkValidations()) {
                     showDisclaimerDialog();

                }
            }
        });

        btnAttachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // API 21 and below skip the runtime check and open the chooser directly.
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


        //spinner work
        categoryAdapter = new SpinnerAdapter(getBaseActivity(), categoryList);
        spCategory.setAdapter(categoryAdapter);
        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The spinner position maps straight onto categoryList. Choosing position 0 again
                // puts the selection back to "-1", which makes validation fail again.
                selectedCategoryType = ((ModelSpinner) categoryList.get(position)).getSpinnerId();
                selectedCategoryValue = ((ModelSpinner) categoryList.get(position)).getSpinnerText();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The same three permissions are tested by checkPermissions and requested by
     * requestPermissions. onRequestPermissionsResult opens the chooser only when every one of them
     * is granted.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    protected void requestPermissions() {
        // The reply goes to onRequestPermissionsResult, which does not look at the request code.
        ActivityCompat.requestPermissions(getBaseActivity(), permissions, 0x01);
    }

    private void showDisclaimerDialog() {

        // The dialog has no title. Its content is made at least 90% as wide as the activity's
        // visible frame, for example 972 px when the frame is 1080 px wide.
        final Dialog disclaimerDialog = new Dialog(getBaseActivity());
        disclaimerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Rect displayRectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View layout = layoutInflater.inflate(R.layout.dialog_disclaimer_discussion, null);

        layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));

        disclaimerDialog.setContentView(layout);
        Button btnSubmit = disclaimerDialog.findViewById(R.id.btn_submit);
        Button btnReset = disclaimerDialog.findViewById(R.id.btn_reset);
        final CheckBox cb_first = disclaimerDialog.findViewById(R.id.check_first);
        final CheckBox cb_second = disclaimerDialog.findViewById(R.id.check_second);
        final CheckBox cb_third = disclaimerDialog.findViewById(R.id.check_third);
        final CheckBox cb_fourth = disclaimerDialog.findViewById(R.id.check_fourth);

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disclaimerDialog.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four boxes must be ticked. Otherwise a toast asks the user to agree and the
                // dialog stays open.
                if (cb_first.isChecked() && cb_second.isChecked() && cb_third.isChecked() && cb_fourth.isChecked()) {
                    disclaimerDialog.dismiss();
                    // The loader is shown only when a request is actually sent; onResponse or
                    // onException hides it again.
                    if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                        UIUtils.showProgressLoader(getBaseActivity());
                        AddDiscussionRequestModel mModel = new AddDiscussionRequestModel();
                        // Posting anonymously changes only StartedBy. EmailID still carries the
                        // user's own email.
                        if (cbAnonymous.isChecked()) {
                            mModel.setStartedBy("Anonymous");
                        } else {
                            mModel.setStartedBy(UserManager.getInstance().getUserProfileJSON().getEmailID());
                        }
                        mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                        mModel.setTopic(etTitle.getText().toString());
                        mModel.setBody(etDescription.getText().toString());
                        mModel.setIdOfCategory(selectedCategoryType);
                        // With no attachment the image field is null; otherwise it is a
                        // one-element array holding the base64 text.
                        if (ValidationUtils.testEmpty(base64toSend)){
                            mModel.setImageByte(null);
                        }else {
                            String[] mArray = new String[1];
                            mArray[0] = base64toSend;
                            mModel.setImageByte(mArray);
                        }
                        // The reply comes back asynchronously through this fragment's onResponse
                        // or onException.
                        WebApiModel.createDiscussion(AddDiscussionFragment.this, mModel);
                    } else {
                        UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error), getString(R.string.no_network_access));
                    }
                } else {
                    UIUtils.showToastShort(getBaseActivity(), getString(R.string.please_agree_terms));
                }

            }
        });

        disclaimerDialog.show();
    }

    @Override
    public void onResponse(CustomActivityResponse object) {
        // Only ADD_DISCUSSIONS is handled. Any other method name falls through with no action and
        // leaves the loader alone.
        switch (object.getMethodName()) {
            case APIConstants.ADD_DISCUSSIONS:
                // The cast expects the response object for this method to be an
                // AddDiscussionResponseModel.
                AddDiscussionResponseModel model = (AddDiscussionResponseModel) object.getResponseObject();
                // A success status means created: the screen closes. Any other status shows the
                // server message and keeps the form open.
                if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                    UIUtils.showToastShort(getBaseActivity(), getString(R.string.discussion_added_successfully));
                    getBaseActivity().onBackPressed();
                } else {
                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                }
                // Runs after both the success and the failure branch, so the loader closes either
                // way.
                UIUtils.hideProgressLoader();
                break;
        }
    }

    /**
     * Clears only the two text fields. The category, the anonymous flag and any attached image
     * keep their values.
     */
    private void resetForm() {
        etTitle.setText("");
        etDescription.setText("");
    }

    @Override
    public void onException(Exception exception) {
        // The form keeps its contents, so the user can send again.
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
    }

    /**
     * Checks run in a fixed order (title, then description, then category) and stop at the first
     * failure. Only that field gets the error or focus.
     */
    private boolean checkValidations() {
        boolean isValid = false;

        if (ValidationUtils.testEmpty(etTitle.getText().toString())) {
            etTitle.setError(getString(R.string.field_required));
            etTitle.requestFocus();
        } else if (ValidationUtils.testEmpty(etDescription.getText().toString())) {
            etDescription.setError(getString(R.string.field_required));
            etDescription.requestFocus();
        } else if (selectedCategoryType.equals("-1")) {
            UIUtils.showToastShort(getBaseActivity(), getString(R.string.select_category));
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void captureImageWork() {
        try {
            // The result of mkdirs is ignored; if the folder cannot be made, the camera app gets a
            // path it may be unable to write to.
            File file = new File(LOCAL_PATH + "/Ethakul");
            file.mkdirs();
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Millisecond precision in the name keeps photos taken in the same second from
            // overwriting each other.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
            File image = new File(file.getPath(), timeStamp + ".jpg");
            Uri uriSavedImage;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                uriSavedImage = FileProvider.getUriForFile(getActivity(), AUTHORITY, image);
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uriSavedImage = Uri.fromFile(image);
            }
            imageUri = uriSavedImage;
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
            startActivityForResult(captureIntent, CAPTURE_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public void showAttachmentDialog() {
        getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null);
        final Dialog addImageDialog = new Dialog(getBaseActivity());
        addImageDialog.setTitle(getResources().getString(R.string.picture_mode));
        addImageDialog.setContentView(getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null));
        addImageDialog.show();
        final ImageButton ibCamera = addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        final ImageButton ibGallery = addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);
        // Each button closes the chooser before starting its own intent.
        ibCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Opens any app that can return an image; the picked content Uri arrives in data.getData()
     * under PICK_IMAGE.
     */
    private void galleryWork() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Choose Picture"), PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches follow the same steps: decode, show the preview, make the preview reopen
        // the chooser, then store the base64. They differ only in where the Uri comes from.
        if (requestCode == CAPTURE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Reads from the Uri saved in captureImageWork, since the capture result does
                    // not carry the image location.
                    Bitmap captureBitmap = decodeUriToBitmap(getActivity(), imageUri);
                    if (captureBitmap == null) throw new IOException(getString(R.string.error_occured));
                    btnAttachImage.setVisibility(View.GONE);
                    iv_gallery.setVisibility(View.VISIBLE);
                    iv_gallery.setImageBitmap(captureBitmap);
                    // Tapping the preview opens the chooser again so the image can be replaced.
                    // This skips the permission check the attach button does.
                    iv_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showAttachmentDialog();
                        }
                    });
                    // Only a successful decode replaces the stored image, so picking again
                    // overwrites the previous attachment. A null bitmap throws above, and the
                    // catch below reports it as a toast.
                    base64toSend = bitmaptoBase64(captureBitmap);
                } catch (Exception e) {
                    // Shows the exception text to the user. The attach button and preview are
                    // left as they were when the picture could not be decoded.
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            if (requestCode == PICK_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    try {

                        // A null data intent throws here, and the catch below reports it as a
                        // toast.
                        Uri selectedimg = data.getData();
                        Bitmap pickedBitmap = decodeUriToBitmap(getActivity(), selectedimg);
                        if (pickedBitmap == null) throw new IOException(getString(R.string.error_occured));
                        btnAttachImage.setVisibility(View.GONE);
                        iv_gallery.setVisibility(View.VISIBLE);
                        iv_gallery.setImageBitmap(pickedBitmap);
                        iv_gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showAttachmentDialog();
                            }
                        });
                        // Stored only after the preview is set up. A decode failure leaves the
                        // previous attachment and the previous view state as they were.
                        base64toSend = bitmaptoBase64(pickedBitmap);

                    } catch (Exception e) {
                        // Shows the exception text to the user and leaves the form unchanged.
                        Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Loads the full image through the content resolver, then cuts it down to a 300x300 square. If
     * loading fails it returns null. If loading works but the crop throws, the uncropped bitmap is
     * returned. Exceptions are printed, not rethrown.
     */
    public static Bitmap decodeUriToBitmap(Context mContext, android.net.Uri sendUri) {
        Bitmap getBitmap = null;
        try {
            getBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), sendUri);
            getBitmap = crupAndScale(getBitmap, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBitmap;
    }

    // crops the bitmap to a centered square and scales it to scale x scale
    public static Bitmap crupAndScale(Bitmap source, int scale) {
        // factor is the shorter side and longer the longer one, and the crop is centred on the
        // longer axis. For example, a 4000 wide by 3000 high picture gives factor 3000, x =
        // (4000-3000)/2 = 500 and y = 0. The 3000x3000 square starting at (500,0) is then scaled
        // to 300x300. A square source gives x = y = 0.
        int factor = source.getHeight() <= source.getWidth() ? source.getHeight() : source.getWidth();
        int longer = source.getHeight() >= source.getWidth() ? source.getHeight() : source.getWidth();
        int x = source.getHeight() >= source.getWidth() ? 0 : (longer - factor) / 2;
        int y = source.getHeight() <= source.getWidth() ? 0 : (longer - factor) / 2;
        source = Bitmap.createBitmap(source, x, y, factor, factor);
        // With filter set to false the scaling skips bilinear filtering, so the result is rougher
        // but cheaper to make.
        source = Bitmap.createScaledBitmap(source, scale, scale, false);
        return source;
    }

    private String bitmaptoBase64(Bitmap mBitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 10 has no effect on the output.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 10, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT wraps lines, so the sent text contains line breaks every 76 characters.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * True only when every entry in permissions is already granted.
     */
    private boolean checkPermissions() {
        return PermissionUtils.hasPermissions(getBaseActivity(), permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean valid = false;
        // One denial stops the loop with valid false; for example granted, granted, denied gives
        // false. An empty result array, as from a cancelled request, also leaves valid false and
        // shows the denial dialog.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                valid = true;
            } else {
                valid = false;
                break;
            }
        }

        if (valid) {
            showAttachmentDialog();
        } else {
            showPermissionDeniedDialog("These Permissions are needed to capture image\nPlease Allow all permissions.");
        }
    }

    private void showPermissionDeniedDialog(String msg) {
        // The listener does nothing, so OK just closes the dialog.
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        new AlertDialog.Builder(getBaseActivity())
                .setMessage(msg)
                .setPositiveButton("Ok", okListener)
                .create()
                .show();
    }

}
