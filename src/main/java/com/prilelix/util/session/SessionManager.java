/*
 * Keeps a token-based FirebaseAuth session for the user whose UserLocation is stored in Realm, and
 * sends that user's thumbnail once. The constructor copies the stored token and user id out of
 * Realm, and startListening hands authStateListener to firebaseAuth. Given a user, the listener
 * uploads the thumbnail while sent_profile_img is unset and then posts to the bus. Given no user,
 * it signs in with the stored token, or requests a new one that requestCustomToken saves to Realm
 * before signing in with it.
 */
package com.prilelix.util.session;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.h;
import com.google.firebase.c.g_2;
import com.google.firebase.c.k;
import com.prilelix.sniffy.model.UserLocation;
import com.prilelix.util.api.GenerateTokenRequest;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.api.TokenResponse;
import com.prilelix.util.config.RemoteConfig;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.prefs.BooleanPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.ByteArrayOutputStream;

import timber.log.Timber;

public class SessionManager {
  RemoteConfig appConfig;

  private final SniffyApi tokenService;

  private final BooleanPrefs preferenceHelper;

  private final EventBus eventBus;

  private final com.google.firebase.c.h storageReference;

  private final String pendingToken;

  private final String userId;

  private FirebaseAuth firebaseAuth;

  private FirebaseAuth.a_2 authStateListener;

  private CompositeDisposable disposables;

  public SessionManager(
      RemoteConfig appConfig, SniffyApi tokenService, BooleanPrefs preferenceHelper, EventBus eventBus) {
    this.firebaseAuth = FirebaseAuth.a();
    this.authStateListener = new FirebaseAuth.a_2() {
      @Override
      public void a(FirebaseAuth firebaseAuth) {
        h user = firebaseAuth.b();
        if (user != null) {
          Timber.d("onAuthStateChanged:signed_in: %s", user.d());
          // The photo bytes are read before close because Realm objects cannot be used once their
          // Realm is closed.
          if (!preferenceHelper.getBoolean("sent_profile_img")) {
            Realm realm = Realm.getDefaultInstance();
            UserLocation userLocation = realm.a(UserLocation.class).b();
            uploadThumbnail(userLocation.getPhotoBytes(), user.d());
            realm.close();
          }
          // With no observers, the event is not posted; it is only logged.
          if (eventBus.hasObservers()) {
            eventBus.post("Firebase Logedin");
          } else {
            Timber.d("Does not have any Observer.");
          }
        } else {
          Timber.d("onAuthStateChanged:signed_out, you should Signin Again. ");
          // pendingToken is fixed at construction, so a token saved later by requestCustomToken
          // does not reach this branch until a new SessionManager reads Realm again.
          if(pendingToken == null || pendingToken.isEmpty()) {
            requestCustomToken();
          }else {
            signInWithToken(pendingToken);
          }
        }
      }
    };
    this.appConfig = appConfig;
    this.tokenService = tokenService;
    this.preferenceHelper = preferenceHelper;
    this.eventBus = eventBus;
    // Built once from appConfig.getBucket() and the string images, so every upload uses that fixed
    // base.
    this.storageReference =
        com.google.firebase.c.c_2.a()
            .b(appConfig.getBucket()).a("images");
    Realm realm = Realm.getDefaultInstance();
    UserLocation userLocation = realm.a(UserLocation.class).b();

    this.pendingToken = userLocation.getUserName();
    this.userId = userLocation.getUserId();

    // Realm is closed once both strings are copied into final fields.
    realm.close();

    // This is ready before any callback can run, because the listener is passed to firebaseAuth
    // only in startListening.
    this.disposables = new CompositeDisposable();
  }

  private void uploadThumbnail(byte[] thumbData, String gId) {
    Timber.d("Uploading Thumb to server");

    // The result is a centre-cropped 150x150 bitmap written as JPEG at quality 100. Without photo
    // bytes that decode there is nothing to upload, and the flag stays unset.
    Bitmap photo = thumbData == null ? null : BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length);
    if (photo == null) {
      return;
    }
    Bitmap bitmap = ThumbnailUtils.extractThumbnail(photo, 150, 150);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

    byte[] data = baos.toByteArray();

    // Create file metadata including the content type
    g_2 metadata =
        new g_2.a_2().e("image/jpeg").a();

    // The name is gId plus .jpg, so each user id maps to one object name and a later upload reuses
    // it.
    storageReference.a(gId + ".jpg").a(data,metadata).a(new com.google.firebase.c.e_2<k.a_2>() {
        @Override
        public void a(k.a_2 taskSnapshot) {
          // Uses double arithmetic: 30000 over 120000 gives 25.0, and a zero divisor yields NaN or
          // Infinity instead of throwing.
          double progress = (100.0 * taskSnapshot.b()) / taskSnapshot.c();
          Timber.d("Upload is %f done", progress);
        }
      })
        .a(new com.google.firebase.c.d_2<k.a_2>() {
          @Override
          public void a(k.a_2 taskSnapshot) {
            System.out.println("Upload is paused");
          }
        })
        .b(new com.google.android.gms.d.b_2() {
          @Override
          public void a(Exception exception) {
            Timber.d("Unable to upload file");
            // Handle unsuccessful uploads
          }
        })
        .b(new com.google.android.gms.d.c_2<k.a_2>() {
          @Override
          public void a(k.a_2 taskSnapshot) {
            long totalBytes = taskSnapshot.c();
            Timber.d("Total Bytes transfered : %d", totalBytes);
            Timber.d("Upload completes and URL is : %s", taskSnapshot.d().b().toString());
            // The flag is set only here. If this handler does not run, the next signed-in callback
            // finds the flag unset and tries the upload again.
            preferenceHelper.setBoolean("sent_profile_img", true);
          }
        });
  }

  private void signInWithToken(String token) {
    firebaseAuth.a(token)
        .a(new com.google.android.gms.d.a_2<Object>() {
          @Override
          public void a(com.google.android.gms.d.e_2<Object> task) {
            Timber.d("signInWithCustomToken:onComplete: %s", task.b());
            // When task.b() is false, sign-in falls back to requesting a new token.
            if (!task.b()) {
              requestCustomToken();
            }
          }
        });
  }

  private void requestCustomToken() {
    Timber.d("signInWithCustomToken FAILED ! ! ! !");

    // subscribeOn puts the request on the IO scheduler, and observeOn delivers onNext on a
    // computation thread, where Realm is opened and closed. retry(3) resubscribes after up to
    // three errors, so there are four attempts before onError.
    tokenService.generateToken(new GenerateTokenRequest(userId))
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .retry(3L)
        .subscribe(new Observer() {
          @Override
          public void onNext(Object o) {
            TokenResponse tokenResponse = (TokenResponse) o;
            // A response that is not successful is only logged, and no new sign-in is attempted.
            if (tokenResponse.isSuccess()) {
            /* Storing token on client side. */
              Realm realm = Realm.getDefaultInstance();
              UserLocation userLocation = realm.a(UserLocation.class).b();
              realm.c();
              userLocation.setUserName(tokenResponse.getToken());
              realm.c(userLocation);
              realm.d();
              realm.close();

              signInWithToken(tokenResponse.getToken());
            } else {
              Timber.d("Error Occurred while generating token.");
            }
          }

          @Override
          public void onError(Throwable e) {
            Timber.d("Error occurred.");
          }

          @Override
          public void onSubscribe(Disposable disposable) {
            // Kept so signOut can clear pending requests. clear() disposes them but leaves the
            // container usable for later requests.
            disposables.add(disposable);
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * Each call builds a new reference from appConfig.getFirebaseUrl() and the segments
   * LiveSessions, sessionId and Locations.
   */
  public com.google.firebase.database.d_2 getLocationsReference(String sessionId) {
    return com.google.firebase.database.f_2.a().a(appConfig.getFirebaseUrl()).a("LiveSessions").a(sessionId).a("Locations");
  }

  public void startListening() {
    firebaseAuth.a(authStateListener);
  }

  public void stopListening() {
    if (authStateListener != null) {
      firebaseAuth.b(authStateListener);
    }
  }

  /**
   * Only pending token requests are cancelled; firebaseAuth and the listener are left as they are.
   */
  public void signOut() {
    disposables.clear();
  }
}
