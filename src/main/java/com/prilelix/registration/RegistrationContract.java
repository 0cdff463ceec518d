/*
 * Pairs the registration view with its presenter. View2 lists the screen actions the presenter may
 * trigger. Presenter offers consumers and a crop listener that the view subscribes to its widget
 * streams, plus direct calls for phone validation, storing the name and reading country codes.
 */
package com.prilelix.registration;

import com.prilelix.BasePresenter;
import com.prilelix.BaseView;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.functions.Consumer;

public interface RegistrationContract {

    /**
     * RegistrationFragment implements this view; the three goTo methods move between the pages of
     * its four-page wizard.
     */
    interface View2 extends BaseView<Presenter> {

        void showPhoneSubmitButton();

        void startCrop();

        void openCamera();

        void openGallery();

        void hidePopup();

        void showNameSubmitButton();

        void hideNameSubmitButton();

        void goToProfileStep();

        void goToNameStep();

        void goToPhoneStep();

        void showPopup();

        /**
         * The bytes may be null, in which case the fragment only hides the crop views.
         */
        void showCroppedImage(byte[] bytes);

        void hideProgress();

        void hidePhoneSubmitButton();

        void openHomeActivity();

        void showProgress();

        void hideImageViews();

        /**
         * Takes a string resource id, such as R.string.technical_error, not literal text.
         */
        void showToast(int msg);

    }

    /**
     * Each Consumer-returning method builds a new consumer per call, so the view is expected to
     * fetch each one once and subscribe it to a single widget stream.
     */
    interface Presenter extends BasePresenter {

        boolean isPhoneValid(String phNo);

        void setName(String name);

        String[] getCountryCodes();

        String getCountryCode();

        Consumer<Boolean> phoneValidityObserver();

        Consumer<String> countryCodeObserver();

        Consumer<Boolean> nameValidityObserver();

        Consumer<Object> cameraClicks();

        Consumer<Object> galleryClicks();

        Consumer<Object> phoneSubmitClicks();

        Consumer<Object> nameSubmitClicks();

        Consumer<Object> cropClicks();

        Consumer<Object> cropRequests();

        Consumer<Object> cropCancelClicks();

        CropImageView.OnCropImageCompleteListener cropCompleteListener();

        Consumer<Object> registerClicks();

        Consumer<Object> getStartedClicks();

    }

}
