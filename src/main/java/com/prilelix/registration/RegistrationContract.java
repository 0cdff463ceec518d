package com.prilelix.registration;

import com.prilelix.BasePresenter;
import com.prilelix.BaseView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Pairs the registration screen with its presenter. The view only renders and switches wizard
 * pages. The presenter supplies the observers the view subscribes its widgets to.
 */
public interface RegistrationContract {

    /**
     * The goTo*Step methods move between the wizard pages: phone, name and profile. The
     * submit-button show and hide calls follow the validity observers.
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

        void showCroppedImage(byte[] bytes);

        void hideProgress();

        void hidePhoneSubmitButton();

        void openHomeActivity();

        void showProgress();

        void hideImageViews();

        void showToast(int msg);

    }

    /**
     * Each observer and click method returns the consumer for one widget stream. isPhoneValid and
     * setName also record the values later sent on registration.
     */
    interface Presenter extends BasePresenter {

        boolean isPhoneValid(String phNo);

        void setName(String name);

        String[] getCountryCodes();

        String getCountryCode();

        io.a.d.d_2<Boolean> phoneValidityObserver();

        io.a.d.d_2<String> countryCodeObserver();

        io.a.d.d_2<Boolean> nameValidityObserver();

        io.a.d.d_2<Object> cameraClicks();

        io.a.d.d_2<Object> galleryClicks();

        io.a.d.d_2<Object> phoneSubmitClicks();

        io.a.d.d_2<Object> nameSubmitClicks();

        io.a.d.d_2<Object> cropClicks();

        io.a.d.d_2<Object> cropRequests();

        io.a.d.d_2<Object> cropCancelClicks();

        CropImageView.OnCropImageCompleteListener cropCompleteListener();

        io.a.d.d_2<Object> registerClicks();

        io.a.d.d_2<Object> getStartedClicks();

    }

}
