/*
 * A started, unbound service that takes location fixes from Play Services and shares them. Each
 * fix goes to mapTracker when it has observers. While the stored UserLocation holds a valid token,
 * the fix is also saved to Realm and written as a lat/lng map to a Firebase reference obtained
 * from firebaseFactory. onCreate injects the fields first, because mapTracker and firebaseFactory
 * come from that step. onStartCommand calls the client's b and firebaseFactory.startListening, and
 * onDestroy calls stopListening and signOut. A fix that arrives with neither a valid token nor
 * observers stops the service.
 */
package com.prilelix.sniffy.locationservice;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.prilelix.SniffyApplication;
import com.prilelix.sniffy.model.UserLocation;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.prefs.IntPrefs;
import com.prilelix.util.prefs.StringPrefs;
import com.prilelix.util.session.SessionManager;

import io.realm.Realm;

import java.util.HashMap;

import timber.log.Timber;

public class LocationUpdateService extends Service implements com.google.android.gms.common.api.c_2.b_2,
		com.google.android.gms.common.api.c_2.c_3, com.google.android.gms.location.f_2 {
	/**
	 * These five fields are set by LocationUpdateServiceMembersInjector, which is in the same
	 * package; that is why they are package-private rather than private.
	 */
	com.prilelix.util.api.SniffyApi preferenceStore;
	StringPrefs roomTracker;
	IntPrefs settingsStore;
	EventBus mapTracker;
	SessionManager firebaseFactory;
	private Realm realm;
	/**
	 * One map is reused for every write. It is cleared each time, so only the lat and lng keys are
	 * sent.
	 */
	private HashMap<String, Double> coordinates;
	private UserLocation userLocation;
	private com.google.android.gms.common.api.c_2 googleApiClient;
	private LocationRequest locationRequest;
	/**
	 * Holds the Firebase reference for the current token. It is null until the first fix with a
	 * valid token and is reset to null when the token turns invalid while the map is still
	 * observing.
	 */
	private com.google.firebase.database.d_2 roomReference;

	private boolean checkPlayServices() {
		boolean resultToReturn;
		com.google.android.gms.common.c_2 googleAPI = com.google.android.gms.common.c_2.a();
		// Any result other than 0 makes this method return false, whichever of the two branches
		// below runs.
		int result = googleAPI.a(this);
		// 0 means Play Services are available
		if (result == 0) {
			resultToReturn = true;
		} else if (googleAPI.a(result)) {
			// A service has no activity for the error dialog, so the user is told by a notification.
			googleAPI.b(this, result);
			resultToReturn = false;
		} else {
			Timber.d(com.google.android.gms.common.c_2.a().c(result));
			resultToReturn = false;
		}
		return resultToReturn;
	}

	protected synchronized void buildGoogleApiClient() {
		Timber.e("Building GoogleApiClient");
		// The casts choose which builder call receives this, because the service implements both
		// callback interfaces.
		this.googleApiClient = new com.google.android.gms.common.api.c_2.a_2(this).a(com.google.android.gms.location.g_2.a)
				.a((com.google.android.gms.common.api.c_2.b_2) this).a((com.google.android.gms.common.api.c_2.c_3) this)
				.b();
	}

	// Called with every new location fix
	@Override
	public void a(final Location location) {
		if (location != null) {
			// Observers get every non-null fix, whether or not the token is valid.
			if (this.mapTracker.hasObservers()) {
				this.mapTracker.post(new LatLng(location.getLatitude(), location.getLongitude()));
			}
			if (this.userLocation.isTokenValid()) {
				Timber.d("Inserting Location into firebase.");
				// The coordinates are copied onto the shared userLocation inside the transaction
				// passed to realm.a, before the Firebase write.
				this.realm.a(new Realm.Transaction() {
					@Override
					public void execute(Realm realm) {
						LocationUpdateService.this.userLocation.setLatitude(location.getLatitude());
						LocationUpdateService.this.userLocation.setLongitude(location.getLongitude());
						realm.b(LocationUpdateService.this.userLocation);
					}
				});
				try {
					this.coordinates.clear();
					this.coordinates.put("lat", location.getLatitude());
					this.coordinates.put("lng", location.getLongitude());
					// The reference is fetched once and then reused. Example: the first valid fix
					// with token T fetches T's reference, and later fixes write to that same
					// object until it is reset to null.
					if (this.roomReference == null) {
						this.roomReference = this.firebaseFactory.getLocationsReference(this.userLocation.getToken());
					}
					// The outcome of the write is only logged, and nothing is retried on failure.
					this.roomReference.a(this.coordinates).a(new com.google.android.gms.d.c_2<Void>() {
						@Override
						public void a(Void v) {
							Timber.d("Successfully Added the Value.");
						}
					}).a(new com.google.android.gms.d.b_2() {
						@Override
						public void a(Exception e) {
							Timber.d("Unable to add the Value: %s", e.getMessage());
						}
					});
				} catch (Exception e) {
					// A thrown exception drops the Firebase write for this fix only; the Realm
					// update above has already happened.
					Timber.e("Exception e : %s", e.getMessage());
				}
			} else if (this.mapTracker.hasObservers()) {
				// With the token invalid but the map still observing, the service keeps running
				// and forgets the reference, so a later valid token gets a newly fetched one.
				if (this.roomReference != null) {
					this.roomReference = null;
				}
			} else {
				// With no valid token and no observers there is nothing left to do, so the service
				// leaves the foreground and stops itself.
				stopForeground(true);
				stopSelf();
			}
		}
	}

	// Connection to Play Services failed
	@Override
	public void a(com.google.android.gms.common.a_2 connectionResult) {
		Timber.e("Connection failed: ConnectionResult.getErrorCode() = %s", connectionResult.c());
	}

	// Connected to Play Services
	@Override
	public void a_(Bundle bundle) {
		Timber.e("Inside Google Service onConnected ....");
		// Below API 23 the permission is granted at install time. From 23 on, the runtime check
		// must return 0, which is PERMISSION_GRANTED.
		if (Build.VERSION.SDK_INT < 23 || android.support.v4.c.a_2.a(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
			checkPlayServices();
			// The value returned for the client goes through the same handler as a live fix, so a
			// null result is ignored there.
			a(com.google.android.gms.location.g_2.b.a(this.googleApiClient));
			com.google.android.gms.location.g_2.b.a(this.googleApiClient, this.locationRequest, this);
			return;
		}
		Timber.e("You dont have permission.");
	}

	protected void stopLocationUpdates() {
		Timber.e("Stoping location updates. . . ");
		com.google.android.gms.location.g_2.b.a(this.googleApiClient, this);
	}

	// Connection to Play Services was suspended
	@Override
	public void d_(int i) {
		// On suspension it repeats the permission check and calls the client's b. It then passes
		// locationRequest and this again only when checkPlayServices returns true.
		if (Build.VERSION.SDK_INT < 23 || android.support.v4.c.a_2.a(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
			Timber.e("Connection suspended... %s", i);
			this.googleApiClient.b();
			if (checkPlayServices()) {
				com.google.android.gms.location.g_2.b.a(this.googleApiClient, this.locationRequest, this);
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound and has to be started.
		return null;
	}

	@Override
	public void onCreate() {
		((SniffyApplication) getApplication()).getLocationComponent().inject(this);
		this.realm = Realm.getDefaultInstance();
		// The first UserLocation in the default Realm is read once here, and the fix handler
		// reuses that object for every fix.
		this.userLocation = (UserLocation) this.realm.a(UserLocation.class).b();
		this.locationRequest = new LocationRequest();
		this.locationRequest.a(2000L);
		this.locationRequest.b(2000L);
		this.locationRequest.a(100);
		this.locationRequest.b();
		this.coordinates = new HashMap<>();
		// The client is built last so that locationRequest already exists when the connection
		// callback uses it.
		buildGoogleApiClient();
	}

	@Override
	public void onDestroy() {
		Timber.e("Service has been destroyed");
		// The updates are stopped and the client's c is called only when the client's d check is
		// true.
		if (this.googleApiClient.d()) {
			stopLocationUpdates();
			this.googleApiClient.c();
		}
		this.firebaseFactory.stopListening();
		this.firebaseFactory.signOut();
		if (!(this.realm == null || this.realm.l())) {
			this.realm.close();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Every start command repeats both calls, and the return value is simply the superclass's.
		this.googleApiClient.b();
		this.firebaseFactory.startListening();
		return super.onStartCommand(intent, flags, startId);
	}
}
