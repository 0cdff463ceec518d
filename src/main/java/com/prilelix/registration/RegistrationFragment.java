/*
 * Runs a four-page registration wizard in a ViewPager: onboarding, phone number, name and profile
 * photo. It implements the view side of the contract. In d(Bundle) every widget stream is fed into
 * a consumer from the presenter, so the presenter decides validity and page moves while this class
 * shows or hides widgets. Photo selection goes through a popup dialog to camera capture or a
 * gallery pick, asking for permissions when needed. The resulting activity and permission results
 * arrive from the hosting activity and load the image into the crop view. setPresenter must run
 * before d(Bundle), since the adapter and all subscriptions read the presenter.
 */
package com.prilelix.registration;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.common.base.Preconditions;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prilelix.registration.views.BlankPageHolder;
import com.prilelix.registration.views.PageAdapter;
import com.prilelix.sniffy.R;
import com.prilelix.sniffy.SniffyActivity;
import com.prilelix.sniffy.databinding.RegistrationFragmentBinding;
import com.prilelix.util.ActivityHelper;
import com.prilelix.util.KeyboardUtils;
import com.prilelix.util.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import timber.log.Timber;

public class RegistrationFragment extends android.support.v4.b.l implements RegistrationContract.View2 {

    /**
     * Kept distinct from the gallery code 1 and the permission codes 2 and 3, so a(int, int,
     * Intent) can match the camera result on it alone.
     */
    private final int cameraRequestCode = 259;
    /**
     * Set before each capture starts and read back when the camera result arrives,
     * since that result is not read from its Intent. A gallery pick overwrites it with the picked
     * URI.
     */
    private Uri imageUri = null;
    /**
     * Created on the first showProgress call and reused afterwards; hideProgress checks it for
     * null.
     */
    private ProgressDialog progressDialog;
    /**
     * HTML markup assigned in a(Bundle) and rendered through fromHtml in d(Bundle).
     */
    private String tagline;
    /**
     * Null means the dropdown has not been set up yet; the spinner's selection mapping reads items
     * from it, so it must exist before that subscription.
     */
    private ArrayAdapter<String> countryCodeAdapter;
    /**
     * Created in a(Bundle) and given its layout in d(Bundle); showPopup and hidePopup rely on both
     * having run.
     */
    private Dialog popupDialog;
    private RegistrationContract.Presenter presenter;
    // Reference to the Data-Binding class related to this screen
    private RegistrationFragmentBinding binding;

    public RegistrationFragment() {
        // Required empty public constructor
    }

    public static RegistrationFragment newInstance() {
        return new RegistrationFragment();
    }

    // Show the selected image in the cropping container
    private void showSelectedImage(Uri uri) {
        binding.setProfileLayout.cropImageView.setVisibility(View.VISIBLE);
        binding.setProfileLayout.cropButtonsContainer.setVisibility(View.VISIBLE);
        binding.setProfileLayout.cropImageView.setImageUriAsync(uri);
    }

    // Parse HTML with the API available on this Android version
    public static Spanned fromHtml(String html) {
        // API level 24 is where the overload taking a flags argument exists; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    // Setup Dropdown items
    public void setupCountryCodeAdapter() {
        // The null check makes repeated calls no-ops, so the adapter and the selection made below
        // are set up only once.
        if (countryCodeAdapter == null) {
            String[] countryCodes = presenter.getCountryCodes();
            countryCodeAdapter = new ArrayAdapter<String>(g(),
                    android.R.layout.simple_dropdown_item_1line,
                    countryCodes) {

                // Affecting the view of the dropdown list
                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    // The open list rows and the closed spinner view both get text size 20; super
                    // builds them as TextViews from the one-line dropdown layout, which makes the
                    // cast hold.
                    View v = super.getDropDownView(position, convertView, parent);
                    ((TextView) v).setTextSize(20);
                    return v;

                }

                @Override
                public View getView(int position, View convertView,
                                    ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    ((TextView) v).setTextSize(20);
                    return v;

                }
            };
            //  Set adapter to the Dropdown
            binding.getPhoneNumberLayout.countryCodeSpinner.setAdapter(countryCodeAdapter);
            // The spinner starts on the presenter's code; for example, if getCountryCode returns
            // "+1" and "+1" is at index 0 of the country code list, index 0 is selected.
            binding.getPhoneNumberLayout.countryCodeSpinner.setSelection(countryCodeAdapter.getPosition(presenter.getCountryCode()));
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding is kept because every later
        // setup step reaches its widgets through it.
        binding = (RegistrationFragmentBinding) android.a.e_2.a(inflater, R.layout.registration_frag, container, false);
        return binding.e();
    }

    // Show the progress dialog
    @Override
    public void showProgress() {
        // Both branches end in show(); the dialog is built from SystemUtils only the first time.
        if (progressDialog == null) {
            //Initialize ProgressDialog
            progressDialog = SystemUtils.showProgressDialog(g());
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    // Pipe The Activity Result into the fragment
    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        // Only the low 16 bits of the code are compared, so a code with higher bits set, such as
        // 65536 + 259 = 65795, still lands on the camera case.
        switch (requestCode % 65536) {
            // Gallery pick requestCode
            case 1:
                // On success the picked URI comes from the returned Intent and replaces imageUri;
                // a cancelled pick leaves the crop view as it was.
                if (resultCode == Activity.RESULT_OK) {
                    Timber.d("Selected Image Successfully");
                    imageUri = data.getData();
                    showSelectedImage(imageUri);
                } else {
                    Timber.d("Cancelled Image Select");
                }
                break;

            case cameraRequestCode:
                Timber.d("Result from Take photo");
                // On success the photo is read from the imageUri set before capture; a cancelled
                // capture leaves the crop view hidden.
                if (resultCode == Activity.RESULT_OK) {
                    showSelectedImage(imageUri);
                } else {
                    Timber.d("You have cancelled the photo : ");
                }

                break;
            default:
                break;
        }
    }

    // Send the Permissions result
    @Override
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        // These codes are compared as they are, with no modulo, so only exactly 2 from openCamera
        // and 3 from openGallery are handled.
        switch (requestCode) {
            case 2:
                if (SystemUtils.verifyPermissions(grantResults)) {
                    // Both permissions are held now, so openCamera goes on to the capture.
                    openCamera();
                } else {
                    showToast(R.string.camera_permission_denied);
                }
                break;
            // With storage permission granted, the picker is opened directly with request code 1,
            // the same code openGallery uses.
            case 3:
                if (SystemUtils.verifyPermissions(grantResults)) {
                    ActivityHelper.pickImage(h(), 1);
                } else {
                    showToast(R.string.gallery_permission_denied);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        // The dialog is created here without content; its layout and buttons are set up in
        // d(Bundle).
        popupDialog = new Dialog(g());
        tagline = "Share your location <font color='#FC4242'>Instantly</font><br/>with your friends";
    }

    // Attach the reference of the presenter
    @Override
    public void setPresenter(RegistrationContract.Presenter presenter) {
        // A null presenter throws right away rather than failing later in one of the
        // subscriptions.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    // Display the cropped image
    @Override
    public void showCroppedImage(byte[] bitmap) {
        Timber.d("cropped bitmap");
        // Null bytes skip the photo and button changes, but the crop views are still hidden below,
        // so the page returns to its non-cropping state.
        if (bitmap != null) {
            Glide.with(g())
                    .load(bitmap)
                    .into(binding.setProfileLayout.profilePic);
            binding.setProfileLayout.defaultProfilePic.setVisibility(View.GONE);
            binding.setProfileLayout.nameText.setVisibility(View.GONE);
            binding.setProfileLayout.saveButton.setVisibility(View.VISIBLE);
        }
        hideImageViews();
    }

    @Override
    public void hideProgress() {
        // Dismisses only a dialog that exists and is showing, so it can be called before
        // showProgress has ever run.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void c() {
        super.c();
        // The presenter is subscribed each time this runs. If the pager is on the profile page,
        // index 3, the keyboard is hidden.
        presenter.subscribe();
        Timber.d("Current Page : %d", Integer.valueOf(binding.viewPager.getCurrentItem()));
        if(binding.viewPager.getCurrentItem()==3){
            KeyboardUtils.hideKeyboard(h());
        }
    }

    @Override
    public void d() {
        // Unsubscribing releases a pending registration call, and hiding progress keeps the dialog
        // from staying on screen.
        presenter.unsubscribe();
        hideProgress();
        KeyboardUtils.hideKeyboard(h());
        super.d();
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);

        // The adapter must exist before the spinner subscription below, because that mapping calls
        // countryCodeAdapter.getItem.
        setupCountryCodeAdapter();
        binding.onboardingLayout.titleText.setText(fromHtml(tagline));

        // Pages are added in the order the goTo methods rely on: index 0 onboarding, 1 phone, 2
        // name, 3 profile.
        com.prilelix.registration.views.PageAdapter pageAdapter = new PageAdapter();
        // Pipe in the ViewHolder Pages
        pageAdapter.addPage(new BlankPageHolder(binding.onboardingLayout.e()));
        pageAdapter.addPage(new BlankPageHolder(binding.getPhoneNumberLayout.e()));
        pageAdapter.addPage(new BlankPageHolder(binding.getNameLayout.e()));
        pageAdapter.addPage(new BlankPageHolder(binding.setProfileLayout.e()));

        // Configure the PopUp menu of Select photo
        popupDialog.setContentView(R.layout.popup_img_select);
        TextView popupLabel = (TextView) popupDialog.findViewById(R.id.popup_label);

        // Set a Click listener for the Camera Button in the Dialog
        ImageButton camBut = (ImageButton) popupDialog.findViewById(R.id.cam_but);
        // Camera clicks are observed through AndroidSchedulers.mainThread(); the gallery button below is not.
        RxView.clicks(camBut)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter.cameraClicks());

        // Set a Click listener for the Gallery Button in the Dialog
        ImageButton picBut = (ImageButton) popupDialog.findViewById(R.id.pic_but);
        // Gallery clicks go straight to the presenter's consumer, which hides the popup and opens
        // the gallery.
        RxView.clicks(picBut).subscribe(presenter.galleryClicks());

        // Use ViewPager as a 4 step wizard
        binding.viewPager.setAdapter(pageAdapter);
        // A limit of 3 with four pages lets the pager keep every page besides the current one, so
        // none is dropped while moving through the wizard.
        binding.viewPager.setOffscreenPageLimit(3);

        // Monitor and react to text field changes
        RxTextView.textChanges(binding.getPhoneNumberLayout.phoneInput)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phNo) {
                        return presenter.isPhoneValid(phNo.toString());
                    }
                }).subscribe(presenter.phoneValidityObserver());


        // Monitor and react to the dropdown list changes
        RxAdapterView.itemSelections(binding.getPhoneNumberLayout.countryCodeSpinner)
                .map(new Function<Integer, String>() {
                    @Override
                    public String apply(Integer at) {
                        return countryCodeAdapter.getItem(at);
                    }
                }).subscribe(presenter.countryCodeObserver());

        // Monitor and react to name changes
        RxTextView.textChanges(binding.getNameLayout.nameInput)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence input) {
                        // A name counts as valid from two characters up and is stored only then;
                        // for example "A" gives false and stores nothing, while "Al" calls
                        // setName("Al") and gives true.
                        boolean nameValidity = false;
                        if (input.length() > 1) {
                            presenter.setName(input.toString());
                            nameValidity = true;
                        }

                        return nameValidity;
                    }
                })
                .subscribe(presenter.nameValidityObserver());

        // Start the wizard
        RxView.clicks(binding.onboardingLayout.nextButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter.getStartedClicks());

        // Get Phone Number
        RxView.clicks(binding.getPhoneNumberLayout.phoneSubmitButton)
                .subscribe(presenter.phoneSubmitClicks());
        // Get Name and move to the next frame
        RxView.clicks(binding.getNameLayout.nameSubmitButton)
                .subscribe(presenter.nameSubmitClicks());

        // Click the crop button
        RxView.clicks(binding.setProfileLayout.rotateButton)
                .subscribe(presenter.cropRequests());

        // Click the cancel button
        RxView.clicks(binding.setProfileLayout.cancelButton)
                .subscribe(presenter.cropCancelClicks());

        // Show select images popup
        Observable.merge(RxView.clicks(binding.setProfileLayout.profilePic),
                RxView.clicks(binding.setProfileLayout.defaultProfilePic),
                RxView.clicks(binding.setProfileLayout.editProfileIcon),
                RxView.clicks(binding.setProfileLayout.editProfileImage))
                .subscribe(presenter.cropClicks());

        // Fires when the crop that startCrop starts has finished; the presenter keeps the bytes
        // and calls back showCroppedImage.
        binding.setProfileLayout.cropImageView.setOnCropImageCompleteListener(presenter.cropCompleteListener());

        // The save button, made visible by showCroppedImage, starts the registration call.
        RxView.clicks(binding.setProfileLayout.saveButton)
                .subscribe(presenter.registerClicks());

    }

    @Override
    public void e() {
        super.e();
    }

    @Override
    public void showToast(int msg) {
        // msg is a string resource id passed by the presenter or by the permission handling above.
        Toast.makeText(g(), b(msg), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPhoneSubmitButton() {
        // Only INVISIBLE is switched to VISIBLE; a button in any other state, such as GONE, is
        // left as it is.
        if (binding.getPhoneNumberLayout.phoneSubmitButton.getVisibility() == View.INVISIBLE) {
            binding.getPhoneNumberLayout.phoneSubmitButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidePhoneSubmitButton() {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the phone page
        // does not shift while the number is typed.
        if (binding.getPhoneNumberLayout.phoneSubmitButton.getVisibility() == View.VISIBLE) {
            binding.getPhoneNumberLayout.phoneSubmitButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showNameSubmitButton() {
        // Same rule as the phone button: only an INVISIBLE name button is shown.
        if (binding.getNameLayout.nameSubmitButton.getVisibility() == View.INVISIBLE) {
            binding.getNameLayout.nameSubmitButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNameSubmitButton() {
        if (binding.getNameLayout.nameSubmitButton.getVisibility() == View.VISIBLE) {
            binding.getNameLayout.nameSubmitButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showPopup() {
        popupDialog.show();
    }

    @Override
    public void hidePopup() {
        popupDialog.dismiss();
    }

    @Override
    public void openCamera() {
        // No camera gives a toast. A missing camera or storage permission requests both with code
        // 2, and a granted result comes back into this method.
        if (SystemUtils.hasCamera(g())) {
            if (SystemUtils.hasCameraPermission(g()) && SystemUtils.hasStoragePermission(g())) {
                // The URI is created before capture and kept in imageUri for the camera result;
                // without a file for the photo no capture starts.
                imageUri = SystemUtils.getImageUri("Fringle", 1);
                if (imageUri != null) {
                    ActivityHelper.startImageCapture(h(), imageUri, cameraRequestCode);
                } else {
                    showToast(R.string.technical_error);
                }
            } else {
                ActivityHelper.requestCameraAndStoragePermission(h(), 2);
            }

        } else {
            showToast(R.string.camera_not_available);
        }
    }

    @Override
    public void openGallery() {
        // The gallery needs only storage permission; without it a request with code 3 is made, and
        // a grant opens the picker from the permission result handler.
        if (SystemUtils.hasStoragePermission(g())) {
            ActivityHelper.pickImage(h(), 1);
        } else {
            ActivityHelper.requestStoragePermission(h(), 3);
        }
    }

    @Override
    public void goToPhoneStep() {
        // Page indices match the order set in d(Bundle), so 1 is the phone number page.
        binding.viewPager.a(1, true);
    }

    @Override
    public void goToNameStep() {
        binding.viewPager.a(2, true);
    }

    @Override
    public void goToProfileStep() {
        // The keyboard is hidden before moving on, since the profile page follows the name input.
        KeyboardUtils.hideKeyboard(h());
        binding.viewPager.a(3, true);
    }

    @Override
    public void startCrop() {
        Timber.d("Cropping the Image");
        // The crop runs asynchronously; its result reaches the presenter's cropCompleteListener,
        // which leads back to showCroppedImage.
        binding.setProfileLayout.cropImageView.getCroppedImageAsync();
    }

    @Override
    public void openHomeActivity() {
        a(new Intent(h(), SniffyActivity.class));
        h().finish();
    }

    @Override
    public void hideImageViews() {
        // INVISIBLE hides the crop view and its buttons while keeping their layout space, and
        // showSelectedImage makes them visible again.
        binding.setProfileLayout.cropButtonsContainer.setVisibility(View.INVISIBLE);
        binding.setProfileLayout.cropImageView.setVisibility(View.INVISIBLE);
    }
}
