/*
 * Shows a map centred on the user's reported position with one main marker, keeps a
 * LocationUpdateService running, and shows the share and live-session panels. It is the view side
 * of MapContract: the presenter field calls the show/hide methods here, and this class passes
 * clicks, marker positions and subscribe/unsubscribe calls to the presenter. Location setup
 * repeats on every c() call. A new GoogleApiClient is built and connected; once connected it
 * checks GPS, and disabled GPS leads to a settings request answered in onResult and then in the
 * request-code-1 branch of a(int, int, Intent). a(Bundle) registers the broadcast receiver that
 * e() unregisters, and c() and d() pair presenter.subscribe with unsubscribe.
 */
package com.prilelix.sniffy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.b.l;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.base.Preconditions;
import com.jakewharton.rxbinding2.view.RxView;
import com.prilelix.sniffy.model.UserLocation;
import com.prilelix.sniffy.databinding.MapFragmentBinding;
import com.prilelix.sniffy.locationservice.LocationUpdateService;
import com.prilelix.util.ActivityHelper;
import com.prilelix.util.KeyboardUtils;
import com.prilelix.util.MarkerIconFactory;
import com.prilelix.util.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Displays Map fragment and takes care of its actions.
 */
public class SniffyMapFragment extends l implements Animation.AnimationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult>, OnMapReadyCallback, MapContract.MapPresenter {
    /**
     * Zoom level for every camera move made by onMapClicked and onMarkerAdded.
     */
    private static float defaultZoom = 18.0f;
    protected LocationRequest locationRequest;
    protected LocationSettingsRequest locationSettingsRequest;
    protected GoogleApiClient googleApiClient;
    private GoogleMap map;
    private MapFragmentBinding binding;
    private MapContract.MapView2 presenter;
    private BroadcastReceiver connectivityReceiver;
    private ProgressDialog progressDialog;
    /**
     * Built from the presenter's image bytes on a computation thread in onMapClicked and read by
     * the marker click listener on the main thread.
     */
    private BitmapDescriptor shareMarkerIcon, pressedMarkerIcon;
    /**
     * Null until the first onMapClicked call. That first call creates mainMarker, and later calls
     * only move it.
     */
    private LatLng currentLocation;
    /**
     * Stays null until onMapClicked runs with a ready map. The marker click listener and the
     * fit-bounds button check for null before using it.
     */
    private Marker mainMarker;
    private Dialog dialog;
    private Animation fadeInAnimation, fadeOutAnimation, slideInAnimation,
            slideOutAnimation, scaleAnimation, shakeAnimation, controlSlideOutAnimation, sessionLiveAnimation,
            sessionLiveDelayAnimation;
    /**
     * Replaced with a fresh builder from the presenter on each fit-bounds click, so marker
     * positions do not pile up across clicks.
     */
    private LatLngBounds.a_2 boundsBuilder;

    /**
     * Initialize instance variable.
     *
     * @return return instance variable
     */
    public static SniffyMapFragment newInstance() {
        return new SniffyMapFragment();
    }

    /**
     * Method to facilitate gps access.
     */
    private void setUpLocation() {
        // The order matters. buildLocationSettingsRequest reads locationRequest, so
        // createLocationRequest must run first. When onConnected runs, it can reach
        // requestLocationSettings, which needs locationSettingsRequest already built.
        buildGoogleApiClient();
        createLocationRequest();
        buildLocationSettingsRequest();
        googleApiClient.b(); // connects the client
    }

    /**
     * This method test whether background service to update location is running or not.
     */
    private boolean isServiceRunning() {
        ActivityManager manager=(ActivityManager) g().getSystemService(Context.ACTIVITY_SERVICE);

        // Passing Integer.MAX_VALUE lists every running service, so the match does not depend on
        // where LocationUpdateService falls in the list.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches on the fully qualified class name, so only this service class counts as
            // running.
            if (LocationUpdateService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Initialize location attributes.
     */
    private void createLocationRequest() {
        locationRequest= new LocationRequest();
        locationRequest.a(10000L);
        locationRequest.b(5000L);
        // High accuracy priority is requested. The same request object is then wrapped by
        // buildLocationSettingsRequest.
        locationRequest.a(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Builds the location settings request.
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder=new LocationSettingsRequest.Builder();
        builder.a(locationRequest);
        builder.a(true);
        // The resulting settings request is built around the locationRequest created just before
        // it, and setUpLocation relies on that order.
        locationSettingsRequest=builder.a();
    }

    /**
     * Request for opening Gps promp.
     */
    private void requestLocationSettings() {
        // This object is passed as the ResultCallback, so onResult is where the settings answer is
        // handled.
        LocationServices.d.a(googleApiClient, locationSettingsRequest).a(this);
    }

    /**
     * Executed when stat of gps is changed in notification bar.
     */
    public void onGpsStateChanged() {
        // Runs from the receiver on a provider change and from onConnected. It asks for settings
        // only when a client exists, its d() check passes and location is reported off, so
        // repeated calls while GPS is on do nothing.
        if ((googleApiClient != null) && (googleApiClient.d()) && !SystemUtils.isLocationEnabled(g()))
            requestLocationSettings();
    }

    /**
     * Method to build google api client to access gps.
     */
    protected synchronized void buildGoogleApiClient() {
        // A new client replaces any earlier one on every setUpLocation call, with this object
        // taking both connection callbacks.
        googleApiClient=new GoogleApiClient.Builder(h())
                .a((GoogleApiClient.ConnectionCallbacks) this)
                .a((GoogleApiClient.OnConnectionFailedListener) this)
                .a(LocationServices.a)
                .b();
    }



    /**
     * Inflates the fragment layout through data binding.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field; nearly every other method reads views from it, so it
        // must be set before they run.
        binding=android.a.e_2.a(inflater, R.layout.sniffy_frag, container, false);
        return binding.e();
    }

    @Override
    public void showProgress() {
        // The dialog is created once and reused, so later calls only show it again.
        if (progressDialog == null) {
            progressDialog=SystemUtils.showProgressDialog(g());
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    /**
     * Receives the results of activities started from this fragment.
     */
    @Override
    public void a(int requestCode, int resultCode, final Intent data) {
        // Only the low 16 bits of the request code are compared. For example, 65537 % 65536 gives
        // 1, which takes the same branch as 1. Request code 1 is the code passed in onResult when
        // the settings resolution starts.
        switch (requestCode % 65536) {
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Timber.d("User Agreed and GPS enabled.");
                        break;
                    case Activity.RESULT_CANCELED:
                        // A cancel asks for location settings again. If GPS is still off, onResult
                        // receives another result.
                        requestLocationSettings();
                        break;
                    case 100:
                        Timber.d("You have shared Location.");
                        break;
                    default:
                        break;
                }
                break;
            default:

                break;
        }
    }

    /**
     * Handles the result of the location permission request.
     */
    @Override
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the code c() passes to ActivityHelper.requestLocationPermission.
        switch (requestCode) {
            case 1:
                // On a grant it follows the same path c() takes when permission is already held,
                // then also clears the map through the presenter.
                if (SystemUtils.verifyPermissions(grantResults)) {
                    Timber.d("Permissioin granted to open GPS.");
                    setUpLocation();
                    if(!isServiceRunning()){
                        h().startService(new Intent(g(), LocationUpdateService.class));
                        Timber.d("Server is not running, just started : current status is : %s", isServiceRunning());
                    }else
                        Timber.d("Server is already running...");
                    presenter.clearMap();
                } else {
                    showError(R.string.camera_permission_denied);
                }
                break;
        }
    }

    /**
     * Registers the connectivity and GPS receiver and loads the animations.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        dialog=new Dialog(g());
        // Connectivity changes are only logged. Provider changes go to onGpsStateChanged, which
        // may reopen the settings request.
        connectivityReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case ConnectivityManager.CONNECTIVITY_ACTION:
                        Timber.d("Connectivity changed.");
                        break;
                    case LocationManager.PROVIDERS_CHANGED_ACTION:
                        Timber.d("Gps changed.");
                        onGpsStateChanged();
                        break;
                }
            }
        };
        IntentFilter filter=new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        // This receiver stays registered until e() unregisters it. Registering a second time
        // without that call would leave the first registration in place.
        g().registerReceiver(connectivityReceiver, filter);
        scaleAnimation=AnimationUtils.loadAnimation(g(), R.anim.scale);
        shakeAnimation=AnimationUtils.loadAnimation(g(), R.anim.shake);
        slideInAnimation=AnimationUtils.loadAnimation(g(), R.anim.bottom_slide_in);
        slideOutAnimation=AnimationUtils.loadAnimation(g(), R.anim.bottom_slide_out);
        fadeInAnimation=AnimationUtils.loadAnimation(g(), R.anim.fade_in);
        fadeOutAnimation=AnimationUtils.loadAnimation(g(), R.anim.fade_out);
        controlSlideOutAnimation=AnimationUtils.loadAnimation(g(), R.anim.controler_slide_out);
        sessionLiveAnimation=AnimationUtils.loadAnimation(g(), R.anim.session_live);
        // Loaded as a separate instance from the same resource, so the delayed indicator can run
        // its own copy of the animation offset from the first in onLoad.
        sessionLiveDelayAnimation=AnimationUtils.loadAnimation(g(), R.anim.session_live);
        // Only shake and scale report to this object's listener methods, and those are all empty.
        shakeAnimation.setAnimationListener(this);
        scaleAnimation.setAnimationListener(this);
    }



    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Timber.d("OnConnectionFailed called");
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        Timber.d("onResult called");
        Status status=locationSettingsResult.a();
        // Status codes other than the two handled here fall through and are ignored.
        switch (status.g()) {
            case 6: // resolution required
                try {
                    // Uses request code 1, so the outcome arrives in the request-code-1 branch of
                    // a(int, int, Intent).
                    status.a(h(), 1);
                } catch (IntentSender.SendIntentException e) {
                    Timber.d(e.getMessage());
                }
                break;
            case 8502: // settings change unavailable
                Timber.d("Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Timber.d("Map Loaded Successfully");
        map=googleMap;
        map.a(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Only the main marker reacts, once onMapClicked has set it.
                if(mainMarker!=null && marker.b().equals(mainMarker.b())){
                    Timber.d("You have clicked on Main Marker.");
                    marker.a(pressedMarkerIcon);
                    // The pressed icon is shown for 100 ms. The timer then brings the share icon
                    // back and asks the presenter to show progress, both on the main thread
                    // because they touch the map and the UI.
                    Observable.timer(100, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long tick) {
                                    marker.a(shareMarkerIcon);
                                    presenter.showProgress();
                                }
                            });
                }
                // Returning true consumes the click for every marker, so the map's default
                // marker-click behaviour never runs.
                return true;
            }
        });
        map.a().a(false);
    }

    @Override
    public void onMapClicked(final LatLng latLng) {
        if (map != null) {
            // The first call centres the camera at defaultZoom and creates mainMarker with a
            // placeholder icon. Later calls only move the existing marker.
            if (currentLocation == null) {
                currentLocation=latLng;
                map.a(CameraUpdateFactory.a(latLng, defaultZoom));
                Timber.e("My Crrent Location  : %s", latLng.toString());
                final BitmapDescriptor markerIcon=BitmapDescriptorFactory.a(R.mipmap.app_bar);
                mainMarker=map
                        .a(new MarkerOptions()
                                .a(markerIcon)
                                .a(latLng)
                                .a(true));
                // getImageBytes runs right away on the calling thread, because Observable.just
                // takes a value. Only the icon creation in flatMap runs on the computation
                // scheduler.
                Observable.just(presenter.getImageBytes())
                        .flatMap(new Function<byte[], ObservableSource<BitmapDescriptor>>() {
                            @Override
                            public ObservableSource<BitmapDescriptor> apply(byte[] bytes) {
                                // Both icons are built from the same bytes. The share one carries
                                // the text label and the normal layout, and the pressed one has an
                                // empty label and the pressed layout.
                                shareMarkerIcon= MarkerIconFactory.createMarkerIcon(g(), bytes,
                                        "Tap to share", R.layout.custom_admin_marker_normal);
                                pressedMarkerIcon= MarkerIconFactory.createMarkerIcon(g() ,
                                        bytes,"",  R.layout.custom_admin_marker_pressed);
                                return Observable.just(shareMarkerIcon);
                            }
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BitmapDescriptor>() {
                            @Override
                            public void accept(BitmapDescriptor descriptor) {
                                // Swaps the placeholder icon for the share icon once it is ready
                                // on the main thread.
                                mainMarker.a(descriptor);
                            }
                        });
            } else {
                currentLocation=latLng;
                mainMarker.a(latLng);
            }

        } else {
            // With no map yet, the call retries itself every 3 seconds with the same position
            // until onMapReady has set map.
            Observable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long tick) {
                    onMapClicked(latLng);
                }
            });
        }
    }

    @Override
    public void setPresenter(MapContract.MapView2 presenter) {
        // Fails right away on a null presenter, because almost every method here uses it without
        // checking.
        this.presenter=Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSearch(String subject, String url) {
        Intent sendIntent=new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The share link is added to the end of a fixed message, separated by a newline.
        String textToShare="Woof, Woof. Tap here to see my live location for the next 2 hours!\n" + url;
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Location");
        sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
        // Uses request code 100 through a chooser, so the user picks the receiving app.
        startActivityForResult(Intent.createChooser(sendIntent,"Share via"), 100);
    }

    @Override
    public void onSave(String title, String address, LatLng position) {
        // Without a ready map no marker is made and the presenter is not told.
        if (map != null) {
            Marker marker=map.a(
                    new MarkerOptions()
                            .a(position)
                            .a(address));
            // The presenter gets both the title and the new marker, so it can track the marker
            // under that title.
            presenter.showMarker(title, marker);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Timber.d("OnConnected called");
        // Checking GPS as soon as the client connects is what triggers the first settings prompt
        // when location is off.
        onGpsStateChanged();
    }

    @Override
    public void showTitle(final String message) {
       // No subscribeOn is set, so Observable.timer runs on RxJava's default computation
       // scheduler. observeOn then moves the Snackbar call back to the main thread after 700 ms.
       Observable.timer(700, TimeUnit.MILLISECONDS)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Consumer<Long>() {
                   @Override
                   public void accept(Long tick) {
                       Snackbar.a(binding.mapView, message, Snackbar.LENGTH_LONG)
                               .a("Action", null).a();
                   }
               });
    }

    @Override
    public void hideProgress() {
        // Safe to call before showProgress ever ran, because a null or hidden dialog is left
        // alone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onMarkerAdded(LatLng latLng) {
        // Expects map to be set, because map is used without a null check.
        map.a(CameraUpdateFactory.a(latLng, defaultZoom));
    }

    @Override
    public void showError(int msg) {
        // msg is a string resource id, turned into text through b() before it is shown.
        Toast.makeText(g(), b(msg), Toast.LENGTH_SHORT).show();
    }

    /**
     * Resumes the map and starts location tracking once the permission is granted.
     */
    @Override
    public void c() {
        super.c();
        binding.mapView.c();
        // Subscribing here pairs with presenter.unsubscribe in d().
        presenter.subscribe();
        if (!SystemUtils.hasLocationPermission(g())){
            // Request code 1 is answered in a(int, String[], int[]). Setup waits until permission
            // is granted.
            ActivityHelper.requestLocationPermission(h(), 1);
        }else {
            setUpLocation();
            // Starts the service only when it is not already running, so repeated resumes do not
            // start it twice.
            if(!isServiceRunning()){
                h().startService(new Intent(g(), LocationUpdateService.class));
                Timber.d("Server is not running, just started : current status is : %s", isServiceRunning());
            }else
                Timber.d("Server is already running...");
        }

    }



    @Override
    public void showCount(final int seconds) {
        // The formatting and the text update are handed to runOnUiThread as a Runnable, because
        // they change a view.
        h().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, 3725 seconds gives hours 1, mins 2 and secs 5, shown as 01:02:05.
                // Each part below 10 gets a leading zero.
                final int hours=seconds / 3600;
                final int mins=(seconds % 3600 / 60);
                final int secs=(seconds % 3600 % 60);
               binding.timerText.setText(String.format("%s:%s:%s",
                       (hours>9)?""+hours:"0"+hours,
                       (mins>9)?""+mins:"0"+mins,
                       (secs>9)?""+secs:"0"+secs));
            }
        });
    }

    /**
     * Pauses the map, disconnects the API client that the next resume builds anew, and hides the
     * progress dialog and the keyboard.
     */
    @Override
    public void d() {
        binding.mapView.d();
        presenter.unsubscribe();
        // Disconnects only a connected client. c() builds and connects a new one through
        // setUpLocation.
        if(googleApiClient!=null && googleApiClient.d())
            googleApiClient.c();
        hideProgress();
        KeyboardUtils.hideKeyboard(h());
        super.d();
    }

    /**
     * Sets up the map, the location list and the click handlers.
     */
    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // Passes the saved state to the map view before the async map request that ends in
        // onMapReady.
        binding.mapView.a(savedInstanceState);

        LinearLayoutManager  mLayoutManager=
                new LinearLayoutManager(g(), LinearLayoutManager.HORIZONTAL, false);
        binding.locationList.setLayoutManager(mLayoutManager);
        binding.locationList.setItemAnimator(new DefaultItemAnimator());
        // The list scrolls horizontally and gets its adapter from the presenter, which owns the
        // location data.
        binding.locationList.setAdapter(presenter.getLocationInfo());
        binding.mapView.a(this);

        // Each share click plays the scale animation and then sends the click event on to the
        // presenter's stream observer, on the main thread.
        RxView.clicks(binding.shareButton)
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object data) {
                        binding.shareButton.startAnimation(scaleAnimation);
                        return Observable.just(data);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter.getStream());

        binding.cancelShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undoes the share panel. It re-enables the share button and animates the overlay
                // and panel out before setting them invisible.
                binding.shareButton.setClickable(true);
                binding.overlay.startAnimation(fadeOutAnimation);
                binding.overlay.setVisibility(View.INVISIBLE);
                binding.sharePanel.startAnimation(slideOutAnimation);
                binding.sharePanel.setVisibility(View.INVISIBLE);
            }
        });

        binding.closeSessionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("Close Current Session");
                presenter.hideProgress();
            }
        });

        binding.fitBoundsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the first location has created mainMarker there is nothing to fit.
                if(map!=null && mainMarker!=null){
                    if(boundsBuilder!=null)
                        boundsBuilder=null;
                    // The presenter supplies the builder, and the main marker's position is added
                    // so the camera fit covers it along with the presenter's points.
                    boundsBuilder=presenter.getBounds();
                    boundsBuilder.a(mainMarker.c());
                    // 60 dp is turned into pixels and used as the padding around the bounds.
                    CameraUpdate cameraUpdate=CameraUpdateFactory.a(boundsBuilder.a(), MarkerIconFactory.dpToPx(60.0F));
                    map.a(cameraUpdate);
                }
            }
        });

        // getUserId() is read before realm.close(), because Realm objects cannot be used after their
        // Realm is closed. This expects a stored UserLocation to exist.
        Realm realm=Realm.getDefaultInstance();
        // Takes the first stored UserLocation and hands its user id to the presenter to display.
        UserLocation userLocation=realm.a(UserLocation.class).b();
        presenter.showMessage(userLocation.getUserId());
        realm.close();
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }


    /**
     * Stops the location service unless a session is active and releases the map, the client and the receiver.
     */
    @Override
    public void e() {
        binding.mapView.e();
        // The service keeps running when presenter.isReady() is true.
        if(isServiceRunning() && !presenter.isReady()){
            h().stopService(new Intent(g(), LocationUpdateService.class));
            Timber.d("Service has been stopped.");
        }
        if(googleApiClient!=null && googleApiClient.d())
            googleApiClient.c();
        // Matches the registration in a(Bundle). It runs only here, so e() must follow that
        // method.
        g().unregisterReceiver(connectivityReceiver);
        super.e();
    }

    /**
     * Saves the map state.
     */
    @Override
    public void e(Bundle outState) {
        super.e(outState);
        // The map view's state is saved into the same bundle that d(Bundle) later passes back to
        // it.
        binding.mapView.b(outState);
    }

    @Override
    public void showSessionControls() {
        // Acts only when the panel is INVISIBLE. A GONE or already visible panel is left as it is.
        if(binding.controlPanel.getVisibility()==View.INVISIBLE){
            binding.controlPanel.setVisibility(View.VISIBLE);
            binding.sessionLiveIndicator.setVisibility(View.VISIBLE);
            binding.sessionLiveIndicatorDelayed.setVisibility(View.VISIBLE);
            binding.sessionLiveLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSessionIndicators() {
        // Stops the animations onLoad started before hiding the indicator views.
        binding.sessionLiveIndicator.clearAnimation();
        binding.sessionLiveIndicatorDelayed.clearAnimation();
        binding.sessionLiveIndicator.setVisibility(View.INVISIBLE);
        binding.sessionLiveIndicatorDelayed.setVisibility(View.INVISIBLE);
        binding.sessionLiveLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * Starts the map.
     */
    @Override
    public void n() {
        super.n();
        binding.mapView.a();
    }

    /**
     * Stops the map.
     */
    @Override
    public void o() {
        binding.mapView.b();
        super.o();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.f();
    }

   @Override
    public void showSharePanel() {
        // The guard stops the slide-in and fade-in from replaying while the panel is already
        // showing.
        if(binding.sharePanel.getVisibility()==View.INVISIBLE){
            binding.sharePanel.setVisibility(View.VISIBLE);
            binding.sharePanel.startAnimation(slideInAnimation);
            binding.overlay.setVisibility(View.VISIBLE);
            binding.overlay.startAnimation(fadeInAnimation);
        }
    }

    @Override
    public void onRefresh() {
        // Hides the overlay, the share panel and the control panel together, each starting its
        // exit animation before its visibility changes.
        binding.overlay.startAnimation(fadeOutAnimation);
        binding.overlay.setVisibility(View.INVISIBLE);
        binding.sharePanel.startAnimation(slideOutAnimation);
        binding.sharePanel.setVisibility(View.INVISIBLE);
        binding.controlPanel.startAnimation(controlSlideOutAnimation);
        binding.controlPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoad() {
        binding.sessionLiveIndicator.setVisibility(View.VISIBLE);
        binding.sessionLiveIndicatorDelayed.setVisibility(View.VISIBLE);
        binding.sessionLiveLabel.setVisibility(View.VISIBLE);
        // The first indicator animates at once. The second starts 400 ms later, so the two pulses
        // are offset.
        binding.sessionLiveIndicator.startAnimation(sessionLiveAnimation);
        Observable.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        binding.sessionLiveIndicatorDelayed.startAnimation(sessionLiveDelayAnimation);
                    }
                });
    }

}
