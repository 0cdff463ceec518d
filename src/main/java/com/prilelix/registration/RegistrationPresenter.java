/*
 * Holds the registration state, namely country code, normalised phone number, name and cropped
 * image bytes, and turns view events into view actions. RegistrationFragment subscribes the
 * consumers returned here to its widget streams. The validity consumers toggle submit buttons,
 * while the click consumers move between wizard pages or drive the photo flow. registerClicks
 * sends the collected data to the API; when the returned token response succeeds, it builds a
 * UserLocation, passes it through the default Realm instance, closes that instance and opens the
 * home screen. unsubscribe clears the disposables that hold that call.
 */
package com.prilelix.registration;

import com.prilelix.sniffy.R;
import com.prilelix.sniffy.model.UserLocation;
import com.prilelix.util.ContextHolder;
import com.prilelix.util.MarkerIconFactory;
import com.prilelix.util.api.RegistrationRequest;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.api.TokenResponse;
import com.prilelix.util.network.NetworkChangeReceiver;
import com.prilelix.util.phone.PhoneNumberHelper;
import com.prilelix.util.prefs.StringPrefs;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import timber.log.Timber;

final class RegistrationPresenter implements RegistrationContract.Presenter {

    private final NetworkChangeReceiver configStore;
    /**
     * Null until getCountryCode or the spinner's consumer sets it, and read by every phone
     * validation.
     */
    private String countryCode;
    /**
     * Set only by a successful isPhoneValid; stays null until a number has been accepted.
     */
    private String fullPhoneNumber;
    private ContextHolder preferences;
    private StringPrefs userPreferences;
    private SniffyApi apiService;
    private PhoneNumberHelper phoneHelper;
    private String name;
    private RegistrationContract.View2 view;
    /**
     * Null until a crop completes; it is stored with the user record after registration even when
     * no photo was chosen.
     */
    private byte[] imageBytes;
    /**
     * Holds the registration call's subscription so unsubscribe() can release it.
     */
    private CompositeDisposable disposables;

    RegistrationPresenter(RegistrationContract.View2 view,
                          NetworkChangeReceiver configStore,
                          PhoneNumberHelper phoneHelper,
                          SniffyApi apiService,
                          ContextHolder preferences,
                          StringPrefs userPreferences) {
        this.view = view;
        this.configStore = configStore;
        this.phoneHelper = phoneHelper;
        this.apiService = apiService;
        this.preferences = preferences;
        this.userPreferences = userPreferences;
        // Holds the registration call's subscription so unsubscribe() can release it.
        disposables = new CompositeDisposable();

    }

    @Override
    public void start() {

    }

    // Parse the phone number from the current input
    @Override
    public boolean isPhoneValid(String number) {
        // A null, empty or "Invalid Phonenumber" result, compared ignoring case, means invalid.
        // Otherwise the first character is dropped before storing; for example, a formatted
        // "+15550100" is stored as "15550100".
        String pNo = phoneHelper.formatNumber(countryCode, number);
        if (pNo == null || pNo.isEmpty() || pNo.equalsIgnoreCase("Invalid Phonenumber")) {
            return false;
        } else {
            fullPhoneNumber = pNo.substring(1);
            return true;
        }
    }

    /**
     * Nothing happens here; the view creates its subscriptions itself, and only the registration
     * call is tracked in disposables.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void unsubscribe() {
        // clear() disposes what was added but leaves the container usable, so a later registration
        // can still be tracked after the screen resumes.
        disposables.clear();
    }

    @Override
    public String[] getCountryCodes() {
        return phoneHelper.getCountryCodes();
    }

    @Override
    public String getCountryCode() {
        // Resolved once from the SIM and cached; the "COUNTRY CODE EXCEPTION" result falls back to
        // "+1".
        if (countryCode == null) {
            countryCode = phoneHelper.getSimCountryCode();
            if (countryCode.equals("COUNTRY CODE EXCEPTION")) {
                countryCode = "+1";
            }
        }
        return countryCode;
    }

    @Override
    public Consumer<Boolean> phoneValidityObserver() {
        return new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isValid) {
                if (isValid) {
                    view.showPhoneSubmitButton();
                } else {
                    view.hidePhoneSubmitButton();
                }
            }
        };
    }

    @Override
    public Consumer<String> countryCodeObserver() {
        return new Consumer<String>() {
            @Override
            public void accept(String code) {
                countryCode = code;

                // Once a number has been accepted, it is checked again under the new code and the
                // button follows that result; with no accepted number the button is hidden. A
                // successful check replaces fullPhoneNumber again.
                if (fullPhoneNumber != null && isPhoneValid(fullPhoneNumber)) {
                    view.showPhoneSubmitButton();
                } else {
                    view.hidePhoneSubmitButton();
                }
            }
        };
    }

    @Override
    public Consumer<Boolean> nameValidityObserver() {
        return new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isValid) {
                if (isValid) {
                    view.showNameSubmitButton();
                } else {
                    view.hideNameSubmitButton();
                }
            }
        };
    }

    @Override
    public Consumer<Object> cameraClicks() {
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The popup is dismissed before the camera flow so it does not stay over the
                // capture or the permission request.
                view.hidePopup();
                view.openCamera();
            }
        };
    }

    @Override
    public Consumer<Object> galleryClicks() {
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Timber.d("Open Gallery");
                view.hidePopup();
                view.openGallery();
            }
        };
    }

    @Override
    public Consumer<Object> phoneSubmitClicks() {
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Timber.d("Get Phno Button Clicked.");
                // No check is made here; the submit button only becomes visible while the number
                // is valid.
                view.goToNameStep();
            }
        };
    }

    @Override
    public Consumer<Object> nameSubmitClicks() {
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Timber.d("Get Name Button Clicked.");
                // goToProfileStep also hides the keyboard before the page changes.
                view.goToProfileStep();
            }
        };
    }

    @Override
    public Consumer<Object> cropClicks() {
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                view.showPopup();
            }
        };
    }

    @Override
    public Consumer<Object> cropRequests() {
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Starts the asynchronous crop; the result arrives at cropCompleteListener.
                view.startCrop();
            }
        };
    }

    @Override
    public Consumer<Object> cropCancelClicks() {
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Cancelling only hides the crop area; imageBytes keeps any earlier crop.
                view.hideImageViews();
            }
        };
    }

    @Override
    public CropImageView.OnCropImageCompleteListener cropCompleteListener() {
        return new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView v, CropImageView.CropResult result) {
                // Keep the cropped image as bytes for the registration
                imageBytes = MarkerIconFactory.toByteArray(result.a());
                // showCroppedImage also hides the crop area once the bytes are shown.
                view.showCroppedImage(imageBytes);

            }
        };
    }

    @Override
    public Consumer<Object> registerClicks() {
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Timber.d("Start Registration. . .");
                Timber.d("Phno : %s, Name : %s, ", fullPhoneNumber, name);
                // The call below runs on Schedulers.io(), delivers on the main thread and
                // resubscribes up to 3 times after an error, so onError is reached only after the
                // fourth failed attempt.
                view.showProgress();

                //FCM Token
                final String fcmToken = userPreferences.getString("fcm_token");

                // Make the registration call
                apiService.register(new RegistrationRequest(
                        fullPhoneNumber,
                        name,
                        userPreferences.getString("fcm_token"),
                        "Android"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .retry(3L)
                        .subscribe(new Observer() {
                            public void handleResponse(TokenResponse authToken) {
                                // A response that is not a success only logs; the progress dialog
                                // is still dismissed by onComplete.
                                if(authToken.isSuccess()) {
                                    // Get the Object to store in the Realm DB
                                    UserLocation location = new UserLocation();
                                    // The record is filled from the presenter's state and the
                                    // response: fullPhoneNumber, the FCM token read before the
                                    // call, the returned token, the name and the cropped bytes.
                                    location.setUserId(fullPhoneNumber);

                                    //Store the fcm Token
                                    location.setPhone(fcmToken);
                                    location.setUserName(authToken.getToken());
                                    location.setPhotoUrl(name);
                                    location.setPhotoBytes(imageBytes);

                                    // The default Realm instance is taken and closed within this
                                    // handler, which runs on the main thread because of observeOn
                                    // above.
                                    Realm mRealm = Realm.getDefaultInstance();
                                    mRealm.c();
                                    mRealm.a(location);
                                    mRealm.d();
                                    mRealm.close();
                                    // The home screen is opened only after the Realm instance has
                                    // been closed.
                                    view.openHomeActivity();
                                } else {
                                    Timber.d("Error Occrred. Plz try again.");
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registered so that unsubscribe() can release this call.
                                disposables.add(d);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The call failed after its retries: the page is given back, with a
                                // message.
                                view.hideProgress();
                                view.showToast(R.string.technical_error);
                            }

                            @Override
                            public void onNext(Object response) {
                                // The Observer is raw, so each response arrives as Object and is
                                // cast to TokenResponse here.
                                handleResponse((TokenResponse) response);
                            }

                            @Override
                            public void onComplete() {
                                // Runs after a response, successful or not, so the progress dialog
                                // goes away in both cases.
                                view.hideProgress();
                            }
                        });
            }
        };
    }

    // Move from the onboarding page to the phone number page
    @Override
    public Consumer<Object> getStartedClicks() {
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Page index 1, the phone number page, follows the onboarding page.
                view.goToPhoneStep();
            }
        };
    }

    // Pipe the View into the Presenter
    void attach() {
        // Gives the view its presenter; this has to happen before the fragment's d(Bundle), which
        // reads the presenter for the adapter and every subscription.
        view.setPresenter(this);
    }

    /**
     * Called from the activity's onBackPressed; it holds no cleanup of its own, and the
     * registration call is released through unsubscribe.
     */
    public void detach() {

    }

}
