/*
 * Splash logic that chooses between registration, home and a shared session. subscribe opens the
 * default Realm and listens on the event bus, and it must run before any path that reads Realm;
 * unsubscribe clears the tracked subscriptions and closes Realm. After the activity's Play
 * services check passes, the token observer either stores a fresh FCM token and goes to
 * registration or, with a token already stored, routes by whether a UserLocation exists. The same
 * routing runs for each FcmTokenHolder on the bus. A deep-link session id is compared with the
 * stored location token and, if it differs, checked with the server before going home.
 */
package com.prilelix.plashscreen;

import com.google.firebase.iid.FirebaseInstanceId;
import com.prilelix.sniffy.model.UserLocation;
import com.prilelix.sniffy.model.UserProfile;
import com.prilelix.util.api.RoomJoinRequest;
import com.prilelix.util.api.SessionLiveResponse;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.fcm.FcmTokenHolder;
import com.prilelix.util.prefs.BooleanPrefs;
import com.prilelix.util.prefs.StringPrefs;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

final class PlashScreenPresenter implements PlashScreenContract.Presenter {

    private final PlashScreenContract.View2 view;
    private final StringPrefs preferences;
    private final BooleanPrefs userPrefs;
    private final SniffyApi apiService;
    private final EventBus rxBus;
    /**
     * Null until subscribe, and replaced by a new default instance on each subscribe.
     */
    private Realm realm;

    /**
     * Gathers the bus, token-observer and session-check subscriptions so unsubscribe can cancel
     * them together. clear leaves it usable for a later subscribe.
     */
    private CompositeDisposable disposables;

    PlashScreenPresenter(PlashScreenContract.View2 view, StringPrefs preferences, BooleanPrefs userPrefs, SniffyApi apiService, EventBus rxBus) {
        this.view = view;
        this.preferences = preferences;
        this.userPrefs = userPrefs;
        this.apiService = apiService;
        this.rxBus = rxBus;
        disposables = new CompositeDisposable();
    }

    @Override
    public void start() {
        Timber.d("Start called.");
    }

    /**
     * Lets the activity reach the view without holding it; the activity passes only string
     * resource ids.
     */
    public void showMessage(int message)
    {
        view.showMessage(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode) {

    }

    @Override
    public void onSessionClicked(final String sessionId) {
        // An id equal to the stored UserLocation token skips the server. For example, with stored
        // "abc123", a link to session abc123 goes straight home.
        UserLocation currentUserLocation = realm.a(UserLocation.class).b();
        final String oldSessionID = currentUserLocation.getToken();
        if(oldSessionID != null && oldSessionID.compareTo(sessionId) == 0){
            Timber.d("You Clicked on your session");
            view.navigateToHome();
        }else {
            // retry(3) resubscribes up to three times after an error, so the request is tried at
            // most four times before onError. The call runs on the io scheduler, and results are
            // observed on the main thread.
            apiService
                    .isSessionLive(new RoomJoinRequest(sessionId, "yes"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .retry(3L)
                    .subscribe(new Observer<SessionLiveResponse>() {
                        @Override
                        public void onNext(SessionLiveResponse sessionLiveResponse) {
                            handleResponse(sessionLiveResponse);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        // Only a successful response writes a UserProfile. A failed one writes
                        // nothing, and navigation still follows in onComplete.
                        public void handleResponse(SessionLiveResponse response) {
                            if (response.isSuccess()) {
                                realm.c();
                                final UserProfile userProfile = new UserProfile();
                                userProfile.setUserId(sessionId);
                                userProfile.setUserName(response.getAdminName());
                                userProfile.setPhotoUrl(response.getAdminPhno());
                                userProfile.setStatus(response.getTtl());
                                // Expiry is now plus ttl seconds, and the long literal keeps the
                                // product in long arithmetic. For example, a ttl of 3600 gives an
                                // expiry 3,600,000 ms, or one hour, from now.
                                userProfile.setExpiryDate(new Date(Calendar.getInstance().getTimeInMillis() + response.getTtl() * 1000L));
                                realm.b(userProfile);
                                realm.d();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("OnError Called");
                            // Home is reached both after the retries run out and after a normal
                            // completion.
                            view.navigateToHome();
                        }

                        @Override
                        public void onComplete() {
                            Timber.d("onComplete Called.");
                            view.navigateToHome();
                        }
                    });
        }

    }

    @Override
    public void subscribe() {
        // Realm is opened here rather than in the constructor, and every Realm read in this class
        // depends on this having run.
        realm = Realm.getDefaultInstance();
        // Events are moved to the main thread before the handler reads realm.
        disposables.add(rxBus.toObservable()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Events of any other type are ignored.
                        if (o instanceof FcmTokenHolder) {
                            final FcmTokenHolder holder = (FcmTokenHolder) o;

                            UserLocation currentUserLocation = realm.a(UserLocation.class).b();
                            // With no stored location the user goes to registration; otherwise the
                            // deep link decides between a session and home.
                            if (currentUserLocation == null) {
                                Timber.e("Pofile is Empty and going to Registration Activity.");
                                view.navigateToRegistration();
                            } else {
                                Timber.i("Profile is not Empty, going to Sniffy Activity and profile Name : %s", currentUserLocation.getPhotoUrl());
                                view.checkDeepLink();
                            }
                        }
                    }
                }));
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
        // The null check covers an unsubscribe that comes without a prior subscribe.
        if (realm != null && realm.l() == false) {
            realm.close();
        }
    }

    /**
     * Registers this presenter with its view. Until it runs, the fragment's forwarding methods
     * have no presenter.
     */
    void attachView() {
        view.setPresenter(this);
    }

    /**
     * Each call returns a new observer whose subscription joins disposables, so unsubscribe can
     * cancel a pending check.
     */
    public Observer<Boolean> createTokenObserver() {
        return new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            // Only true reaches here, because the activity filters out false.
            public void onServicesAvailable(Boolean aBoolean) {
                String storedToken = preferences.getString("fcm_token");
                // With no stored token, a non-empty fresh token is saved, sentTokenToServer is
                // reset to false, and registration follows. An empty fresh token is only logged,
                // and the screen stays as it is.
                if (storedToken.isEmpty()) {
                    String token = FirebaseInstanceId.a().d();
                    if (token != null && !token.isEmpty()) {
                        preferences.setString("fcm_token", token);
                        userPrefs.setBoolean("sentTokenToServer", false);
                        view.navigateToRegistration();
                    } else {
                        Timber.d("Registration Token is Empty.");
                    }
                } else {

                    // With a token already stored, routing depends on the stored UserLocation, as
                    // in the bus handler in subscribe.
                    UserLocation currentUserLocation = realm.a(UserLocation.class).b();
                    if (currentUserLocation == null) {
                        Timber.e("Pofile is Empty and going to Registration Activity.");
                        view.navigateToRegistration();
                    } else {
                        Timber.i("Profile is not Empty, going to Sniffy Activity and profile Name : %s", currentUserLocation.getPhotoUrl());
                        view.checkDeepLink();
                    }
                }
            }

            // Errors from the services check are only logged, with no navigation.
            @Override
            public void onError(Throwable e) {
                Timber.d("Error Occurred");
            }

            @Override
            public void onNext(Boolean aBoolean) {
                onServicesAvailable(aBoolean);
            }

            @Override
            public void onComplete() {
                Timber.d("OnComplete Called.");
            }
        };
    }

    public void hideProgress() {
        view.hideProgress();
    }

}
