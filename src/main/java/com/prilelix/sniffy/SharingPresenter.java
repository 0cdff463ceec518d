/*
 * Drives the location-sharing map screen: it keeps a local session record and other users' live
 * profiles in Realm, starts and ends a shared room through SniffyApi, and counts down to the
 * session's expiry. subscribe must run first, because it opens Realm, loads the session and
 * profiles, and builds one LiveSessionTracker per valid profile. It also listens on eventStream
 * for map clicks and for marker, location, end and room events, and unsubscribe undoes all of
 * this. showProgress creates a room and hideProgress removes it; both write the token and expiry
 * into the session and restart or stop the single countdown timer. Marker icons come from stored
 * photo bytes or, when those are missing, from Firebase Storage, and downloaded bytes are saved
 * back on the profile.
 */
package com.prilelix.sniffy;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import com.prilelix.sniffy.model.UserLocation;
import com.prilelix.sniffy.model.UserProfile;
import com.prilelix.sniffy.locationservice.LiveSessionTracker;
import com.prilelix.sniffy.locationservice.RoomIdHolder;
import com.prilelix.sniffy.locationservice.SessionEndedEvent;
import com.prilelix.sniffy.locationservice.SessionLocationEvent;
import com.prilelix.sniffy.locationservice.SessionMarkerEvent;
import com.prilelix.sniffy.users.UserItem;
import com.prilelix.sniffy.users.UserListAdapter;
import com.prilelix.util.ContextHolder;
import com.prilelix.util.MarkerIconFactory;
import com.prilelix.util.api.CreateRoomRequest;
import com.prilelix.util.api.CreateRoomResponse;
import com.prilelix.util.api.RemoveRoomRequest;
import com.prilelix.util.api.RemoveRoomResponse;
import com.prilelix.util.api.RoomJoinRequest;
import com.prilelix.util.api.SessionLiveResponse;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.config.RemoteConfig;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.phone.PhoneNumberHelper;
import com.prilelix.util.prefs.StringPrefs;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmResults;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class SharingPresenter implements MapContract.MapView2 {

    private MapContract.MapPresenter view;
    private PhoneNumberHelper preferences;
    private SniffyApi sessionService;
    private ContextHolder locationHelper;
    private StringPrefs eventBus;
    private final EventBus eventStream;
    private final RemoteConfig userSession;
    private String userName;
    private LatLng lastLocation;
    /**
     * Rebuilds sessionList from every profile in the changed results and then refreshes the
     * adapter. It leaves markers untouched, so trackers are only created in subscribe.
     */
    RealmChangeListener<RealmResults<UserProfile>> liveSessionsListener;

    /**
     * The one countdown subscription. startTimer replaces it, stopTimer disposes it, and
     * refreshSession treats null or disposed as no countdown running.
     */
    private Disposable timer;
    private Realm realm;
    /**
     * Keyed by each profile's user id, so a lookup by an event's session id or room id only finds
     * a tracker when that id equals the user id.
     */
    private HashMap<String, LiveSessionTracker> markers = new HashMap<>();
    private UserLocation session;
    private RealmResults<UserProfile> liveSessions;
    private List<UserItem> sessionList = new ArrayList<>();
    private UserListAdapter sessionsAdapter;
    private boolean stopped = false;

    /**
     * Holds the network and event-stream subscriptions so that unsubscribe can cancel them
     * together.
     */
    private CompositeDisposable disposables;

    @Inject
    SharingPresenter(MapContract.MapPresenter view, PhoneNumberHelper preferences, SniffyApi service, ContextHolder helper, StringPrefs eventBus,
                     EventBus eventStream, RemoteConfig userSession) {
        this.view = view;
        this.preferences = preferences;
        this.sessionService = service;
        this.locationHelper = helper;
        this.eventBus = eventBus;
        this.eventStream = eventStream;
        this.userSession = userSession;
        liveSessionsListener = new RealmChangeListener<RealmResults<UserProfile>>() {
            @Override
            public void onChange(RealmResults<UserProfile> element) {
                Timber.d("Live Sessions updated.");
                if (element != null) {
                    Timber.d("Live Sessions are available");
                    // Cleared first so that each change replaces the items instead of appending
                    // duplicates.
                    sessionList.clear();
                    for (UserProfile _profile : element) {
                        sessionList.add(new UserItem(_profile.getUserId(), _profile.getUserName(), _profile.getPhotoBytes()));
                    }
                    sessionsAdapter.refresh();
                } else {
                    Timber.d("Live Sessions are Not Available.");
                }
            }
        };

        disposables = new CompositeDisposable();
        // The adapter is built over sessionList, and every later change to sessionList is followed
        // by sessionsAdapter.refresh().
        sessionsAdapter = new UserListAdapter(sessionList, eventStream);
    }

    private void stopTimer() {
        Timber.e("clear Timer called");
        // Does nothing when no countdown was ever started or when it is already disposed.
        if (timer != null && !timer.isDisposed())
            timer.dispose();
    }

    @Override
    public void start() {
    }

    /**
     * Ticks once a second. Each tick computes the whole seconds left until expiryMillis and shows
     * them, and only ticks with under one second left reach the consumer, which clears the
     * session's token and expiry. An earlier countdown is not stopped here, so every caller either
     * runs stopTimer first or checks that no timer is running.
     */
    public void startTimer(final long expiryMillis) {
        timer = Observable.interval(1, TimeUnit.SECONDS).flatMap(new Function<Long, ObservableSource<Integer>>() {
            @Override
            public ObservableSource<Integer> apply(Long aLong) {
                // For an expiry 5,500 ms away this gives 5000 ms rounded down to 5 seconds. For
                // 999 ms left, or an expiry already 500 ms past, it gives 0, because integer
                // division truncates toward zero.
                int i = (int) (expiryMillis - Calendar.getInstance().getTimeInMillis()) / 1000;
                view.showCount(i);
                return Observable.just(i);
            }
        }).filter(new Predicate<Integer>() {
            @Override
            public boolean test(Integer seconds) {
                // The interval itself is not ended by this filter, so ticks after expiry keep
                // passing until stopTimer disposes the timer.
                return seconds < 1;
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer seconds) {
                realm.a(new Realm.Transaction() {
                    @Override
                    public void execute(Realm db) {
                        // Clearing the token and the expiry together ends the local session, the
                        // same two fields hideProgress clears.
                        session.setToken(null);
                        session.setExpiryDate((Date) null);
                        db.b(session);
                    }
                });
            }
        });
    }

    @Override
    public void showMessage(String _userName) {
        // Stores the name that is later sent with the createRoom and removeRoom requests.
        this.userName = _userName;
    }

    @Override
    public void showMarker(final String sessionId, final com.google.android.gms.maps.model.h marker) {
        // Only sessions that received a tracker in subscribe are handled; any other id is ignored.
        final LiveSessionTracker trackerItem = markers.get(sessionId);
        if (trackerItem != null) {
            final UserProfile profile = liveSessions.d().a("userId", sessionId).b();
            //First Load the image from Firebase Storage
            if (profile.getPhotoBytes() == null) {
                // The path is images/ followed by the tracker's user name and .jpg, in the storage
                // instance for userSession.getBucket().
                StorageReference ref = FirebaseStorage.getInstance(userSession.getBucket()).getReference().child("images/" + trackerItem.getUserName() + ".jpg");
                Timber.d("Storage Details : %s", ref.b());
                // getBytes fails rather than download more than 1048576 bytes (1 MiB). A failure
                // is only logged, and the marker keeps whatever icon it had.
                ref.getBytes(1048576).addOnSuccessListener(new OnSuccessListener<byte[]>() {
                    @Override
                    public void onSuccess(final byte[] bytes) {
                        Timber.d("Download success");
                        // The icon is drawn from the downloaded bytes, and the bytes are then
                        // saved on the profile, so the next call for this session takes the branch
                        // that loads from the db.
                        marker.a(MarkerIconFactory.createIcon(view.getContext(), bytes, profile.getUserName(), R.layout.custom_session_marker));
                        realm.a(new Realm.Transaction() {
                            @Override
                            public void execute(Realm db) {
                                profile.setPhotoBytes(bytes);
                                db.b(profile);
                            }
                        });
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception error) {
                        Timber.d("Download Failed : %s", error.getMessage());
                    }
                });
            } else {
                Timber.d("Loading Marker from Db");
                marker.a(MarkerIconFactory.createIcon(view.getContext(), profile.getPhotoBytes(), profile.getUserName(), R.layout.custom_session_marker));
            }
            // Runs at once, before any download finishes, so the tracker holds the marker whose
            // icon the success listener sets later.
            trackerItem.setMarker(marker);
        }
    }

    @Override
    public void subscribe() {
        // session and liveSessions are assigned only here, so every other method that reads them
        // needs subscribe to have run.
        realm = Realm.getDefaultInstance();
        session = realm.a(UserLocation.class).b();
        liveSessions = realm.a(UserProfile.class).a();
        liveSessions.a(liveSessionsListener);
        // Valid profiles get a tracker in markers and an item in sessionList. Invalid ones are
        // deleted from Realm inside a transaction and get neither.
        for (UserProfile _profile : liveSessions) {
            if (_profile.isValid()) {
                markers.put(_profile.getUserId(), new LiveSessionTracker(_profile.getUserId(), _profile.getPhotoUrl(), _profile.getUserName(), userSession.getFirebaseUrl(), eventStream));
                sessionList.add(new UserItem(_profile.getUserId(), _profile.getUserName(), _profile.getPhotoBytes()));
            } else {
                final UserProfile profile = _profile;
                realm.a(new Realm.Transaction() {
                    @Override
                    public void execute(Realm db) {
                        Timber.d("Object Removed from Realm and Name : %s", profile.getUserName());
                        RealmObject.deleteFromRealm(profile);//This statement will delete the entry from realm
                    }
                });
            }
        }
        if (liveSessions.size() > 0) {
            sessionsAdapter.refresh();
        }
        // With a token still valid from an earlier run, the countdown resumes from the stored
        // expiry and the server is asked whether the room is still live. retry(3L) resubscribes up
        // to three times on error, so at most four requests are made.
        if (session.isTokenValid()) {
            refreshSession();
            view.onLoad();
            //have to check with backend server
            sessionService.isSessionLive(new RoomJoinRequest(session.getToken(), "no")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retry(3L).subscribe(new Observer<SessionLiveResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Tracked so that unsubscribe can cancel a request still in flight.
                    disposables.add(d);
                }

                @Override
                public void onNext(final SessionLiveResponse response) {
                    if (response.isSuccess()) {
                        realm.a(new Realm.Transaction() {
                            @Override
                            public void execute(Realm db) {
                                // A ttl of 120 gives an expiry 120 × 1000 = 120,000 ms after now.
                                // The running countdown is stopped and restarted against that new
                                // expiry.
                                stopTimer();
                                session.setExpiryDate(new Date(Calendar.getInstance().getTimeInMillis() + (response.getTtl() * 1000L)));
                                db.b(session);
                                startTimer(session.getExpiryDate().getTime());
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Once the retries run out the error is only logged, and the countdown keeps
                    // the stored expiry.
                    Timber.d("Error Occurred : %s", e.getMessage());
                }

                @Override
                public void onComplete() {
                    Timber.d("OnComplete Called.");
                }
            });
        } else {
            Timber.d("Location Service is not Started.");
        }

        // Events are handled by type in arrival order; any type other than the six checked below
        // falls through every branch and is dropped.
        disposables.add(eventStream.events().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) {
                if (event instanceof LatLng) {
                    // The last clicked position becomes the starting point sent with createRoom in
                    // showProgress.
                    lastLocation = ((LatLng) event);
                    view.onMapClicked(lastLocation);
                } else if (event instanceof SessionMarkerEvent) {
                    //Create a new Marker
                    Timber.d("Create Marker for Id : %s", ((SessionMarkerEvent) event).getSessionId());
                    SessionMarkerEvent ev = (SessionMarkerEvent) event;
                    // The view is told first; the stored coordinates change only when a profile
                    // with that user id exists in Realm.
                    view.onSave(ev.getSessionId(), ev.getUserName(), ev.getLatLng());
                    final UserProfile profile = realm.a(UserProfile.class).a("userId", ev.getSessionId()).b();
                    if (profile != null) {
                        realm.a(new Realm.Transaction() {
                            @Override
                            public void execute(Realm db) {
                                profile.setLatitude(((SessionMarkerEvent) event).getLatLng().a);
                                profile.setLongitude(((SessionMarkerEvent) event).getLatLng().b);
                                db.b(profile);
                            }
                        });
                    }
                } else if (event instanceof SessionLocationEvent) {
                    // Same coordinate update as a marker event, but the view is not notified.
                    SessionLocationEvent _event = (SessionLocationEvent) event;
                    final UserProfile profile1 = realm.a(UserProfile.class).a("userId", _event.getSessionId()).b();
                    if (profile1 != null) {
                        realm.a(new Realm.Transaction() {
                            @Override
                            public void execute(Realm db) {
                                profile1.setLatitude(((SessionLocationEvent) event).getLocation().a);
                                profile1.setLongitude(((SessionLocationEvent) event).getLocation().b);
                                db.b(profile1);
                            }
                        });
                    }
                } else if (event instanceof SessionEndedEvent) {
                    //Current session ended
                    SessionEndedEvent _event = ((SessionEndedEvent) event);
                    // The tracker is found by the ended session's id. Its user name comes from the
                    // first sessionList item with the same user id, and if no item matches, no
                    // title is shown.
                    LiveSessionTracker trackerId = markers.get(_event.getSessionId());
                    for (UserItem item : sessionList) {
                        if (item.getUserId().equals(trackerId.getSessionId())) {
                            view.showTitle(item.getUserName() + " has closed location sharing.");
                            break;
                        }
                    }
                    // The tracker stops listening and its marker is removed before the map entry
                    // is dropped.
                    trackerId.stopListening();
                    if (trackerId.getMarker() != null) {
                        trackerId.getMarker().a();
                    }
                    // After removal, getBounds and unsubscribe no longer see this session.
                    markers.remove(_event.getSessionId());
                } else if (event instanceof RoomIdHolder) {
                    // The room's marker position reaches view.onMarkerAdded only when that tracker
                    // already holds a marker set by showMarker.
                    LiveSessionTracker tracker = markers.get(((RoomIdHolder) event).getRoomId());
                    com.google.android.gms.maps.model.h marker1 = tracker.getMarker();
                    if (marker1 != null) {
                        view.onMarkerAdded(marker1.getPosition());
                    }
                } else if (event instanceof String) {
                    //Processing not required for now
                    Timber.d("Current event is %s", event);
                }
            }
        }));
    }

    /**
     * Undoes subscribe. It stops the countdown, closes Realm, removes every tracker's marker, stops
     * every tracker and empties the list and the map, so a later subscribe rebuilds them from Realm.
     */
    @Override
    public void unsubscribe() {
        // clear, unlike dispose, leaves the container usable, so a later subscribe can add new
        // subscriptions to it.
        disposables.clear();//This will stop all ongoing processes.
        stopTimer();
        if (session.isTokenValid()) {
            // Session indicators are hidden only when a session was running.
            view.hideSessionIndicators();
        }
        realm.p();
        if (realm != null && !realm.l()) {
            realm.close();
        }
        //Stop listeners
        for (String key : markers.keySet()) {
            LiveSessionTracker item = markers.get(key);
            if (item.getMarker() != null) {
                item.getMarker().a();
            }
            item.stopListening();
        }
        //Clear cache
        sessionList.clear();
        markers.clear();
        sessionsAdapter.refresh();
    }

    @Override
    public Consumer<Object> getStream() {
        // Handler for the stop button: view.showSharePanel is called only while the session token
        // is valid.
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (session.isTokenValid()) {
                    Timber.d("You have clicked Stop Button");
                    view.showSharePanel();
                } else {
                    Timber.d("You Dont have any Session Running...!!!");
                }
            }
        };
    }

    @Override
    public byte[] getImageBytes() {
        return session.getPhotoBytes();
    }

    @Override
    public void showProgress() {
        Timber.d("You have Clicked on Profile Icont");
        //Call Server API And Create a Room
        if (!session.isTokenValid()) {
            Timber.d("Starting the Session.");
            view.showProgress();
            sessionService.createRoom(new CreateRoomRequest(userName, lastLocation.a, lastLocation.b)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retry(3L).subscribe(new Observer<CreateRoomResponse>() {
                @Override
                public void onNext(final CreateRoomResponse response) {
                    Timber.d("onNext Called.");
                    if (response.isSuccess()) {
                        stopped = false;
                        realm.a(new Realm.Transaction() {
                            @Override
                            public void execute(Realm db) {
                                // The room id returned by the server becomes the session token
                                // that later identifies the room in isSessionLive and removeRoom.
                                session.setToken(response.getRoomId());
                                // Same conversion as in subscribe: the ttl seconds times 1000 are
                                // added to the current time in milliseconds.
                                session.setExpiryDate(new Date(Calendar.getInstance().getTimeInMillis() + (response.getTtl() * 1000L)));
                                session.setAddress(response.getShortUrl());
                                db.b(session);
                                view.onLoad();
                                // refreshSession starts a countdown only when none is running, so
                                // the stopTimer and startTimer after it make sure the countdown
                                // always uses the new expiry.
                                refreshSession();
                                stopTimer();
                                startTimer(session.getExpiryDate().getTime());
                            }
                        });
                        view.onSearch(session.getPhotoUrl(), session.getAddress());
                    } else {
                        view.showError(R.string.technical_error);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Timber.d("Error Occurred.");
                    // Both the error path and the completion path call view.hideProgress, so it runs
                    // whether or not a room was created.
                    view.hideProgress();
                }

                @Override
                public void onComplete() {
                    Timber.d("OnComplete called");
                    view.hideProgress();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    Timber.d("onSubscribe Called.");
                    // Tracked so that unsubscribe can cancel a pending room creation.
                    disposables.add(d);
                }
            });
        } else {
            Timber.d("Session is already started.");
            // With a session already running no request is made, and the view gets the stored
            // photo URL and address.
            view.onSearch(session.getPhotoUrl(), session.getAddress());
        }
    }

    @Override
    public void hideProgress() {
        //Delete Room from server
        final String roomId = session.getToken();
        // retry(3L) allows up to three resubscriptions, four attempts in all. Results are only
        // logged and errors dropped, and the local session below is cleared at once without
        // waiting for the server.
        sessionService.removeRoom(new RemoveRoomRequest(userName, roomId)).retry(3L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RemoveRoomResponse>() {
            @Override
            public void onNext(RemoveRoomResponse response) {
                if (response.isSuccess()) {
                    Timber.d("Successfully deleted");
                } else {
                    Timber.d("Unable to delete ");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

        });
        stopped = true;
        // The countdown is stopped before the token and expiry are cleared, so no tick from the
        // old session is still pending afterwards.
        stopTimer();
        realm.a(new Realm.Transaction() {
            @Override
            public void execute(Realm db) {
                session.setExpiryDate((Date) null);
                session.setToken(null);
                db.b(session);
            }
        });
        view.onRefresh();
        view.hideSessionIndicators();
        view.showTitle("Location Sharing Stopped");
    }

    @Override
    public UserListAdapter getLocationInfo() {
        return sessionsAdapter;
    }

    @Override
    public void clearMap() {

    }

    @Override
    public boolean isReady() {
        return session.isTokenValid();
    }

    /**
     * Only trackers that already hold a marker are included; when none do, the builder comes back
     * with no points.
     */
    @Override
    public LatLngBounds.Builder getBounds() {
        LiveSessionTracker item;
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (String runner : markers.keySet()) {
            item = markers.get(runner);
            if (item.getMarker() != null) {
                bounds.include(item.getMarker().getPosition());
            }
        }
        return bounds;
    }

    /**
     * Called by SharingPresenter_MembersInjector right after construction, which hands this
     * presenter to the view.
     */
    void attachView() {
        view.setPresenter(this);
    }

    public void detachView() {
    }

    /**
     * This is used to refresh the session
     * 1. Fetch last / current location
     * 2. Start Timer clock
     */
    public void refreshSession() {
        // A countdown starts only when none is running, so repeated refreshes do not stack
        // intervals; the stored session position is passed to the view at the same time.
        if (timer == null || timer.isDisposed()) {
            startTimer(session.getExpiryDate().getTime());
            view.onMapClicked(session.getLatLng());
        }
        // This delayed call to show the session controls runs on every refresh, even when a
        // countdown was already running.
        Observable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                view.showSessionControls();
            }
        });
    }

}
