/*
 * Hosts the splash fragment, builds the component that gives one presenter to both the activity
 * and the fragment, and waits for connectivity broadcasts before starting any work. Each broadcast
 * that reports a connected Wi-Fi or mobile network shows the loading message, hides the progress
 * bar and runs the Play services check. A passing check feeds the presenter's token observer,
 * which picks the next screen. Any other state shows the no-internet message. The receiver is
 * registered only after injection because its handler uses the injected presenter, and it is
 * unregistered in onDestroy.
 */
package com.prilelix.plashscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.prilelix.SniffyApplication;
import com.prilelix.sniffy.R;
import com.prilelix.util.ActivityHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class PlashScreenActivity extends android.support.v7.app.e_2 {

    /**
     * Set by PlashScreenActivity_MembersInjector during the inject call in onCreate. It is the
     * same instance the fragment receives through setPresenter.
     */
    PlashScreenPresenter presenter;
    /**
     * Passed to checkPlayServices as rcPlayServices and handed on as the last argument of the call
     * made there for a non-zero result code.
     */
    private final int splashDelay = 9000;
    private BroadcastReceiver networkReceiver;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only the request and result codes; the Intent is dropped.
        presenter.onActivityResult(requestCode, resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.a.e_2.a(this, R.layout.main_act);



        // A new fragment is made and placed only when this lookup in the content frame yields
        // null. Otherwise the fragment found here is the one wrapped by the module below.
        PlashScreenFragment plashScreenFragment =
                (PlashScreenFragment) e().a(R.id.contentFrame);
        if (plashScreenFragment == null) {
            // Create the fragment
            plashScreenFragment = PlashScreenFragment.newInstance();
            ActivityHelper.replaceFragment(
                    e(), plashScreenFragment, R.id.contentFrame);
        }

        // The fragment given to PlashScreenModule becomes the presenter's view. A null from any of
        // the application getters throws NullPointerException at the matching builder setter,
        // before build runs.
        PlashScreenComponent plashScreenComponent = PlashScreenComponentImpl.builder().
                appModule(((SniffyApplication) getApplicationContext()).getAppModule()).
                plashScreenModule(new PlashScreenModule(plashScreenFragment)).
                contextModule(((SniffyApplication) getApplicationContext()).getAppComponent()).
                fcmModule(((SniffyApplication) getApplicationContext()).getEventBusModule()).
                prefsModule(((SniffyApplication) getApplicationContext()).getPrefsModule()).
                build();
        // Creates the presenter and, through its members injector, hands it to the fragment. This
        // must run before the receiver is registered, since the receiver calls the presenter.
        plashScreenComponent.inject(this);

        // Runs for every connectivity broadcast while registered, so the check and a new token
        // observer can run more than once in one activity lifetime.
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm =
                        (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A null active network gets the same message as a network that is not connected
                // or is neither Wi-Fi nor mobile.
                if(activeNetwork!=null) {
                    if ((activeNetwork.isConnected() &&
                            activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) ||
                            (activeNetwork.isConnected() &&
                                    activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)) {
                        presenter.showMessage(R.string.loading);
                        presenter.hideProgress();
                        // The filter drops a false result, so when services are missing the
                        // observer gets only onComplete and no onNext. Trampoline runs the check
                        // on the thread that delivers the broadcast, and results come back on the
                        // main thread.
                        checkPlayServices(splashDelay)
                                .filter(new Predicate<Boolean>() {
                                    @Override
                                    public boolean test(Boolean aBoolean) {
                                        return aBoolean;
                                    }
                                })
                                .subscribeOn(Schedulers.trampoline())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(presenter.createTokenObserver());
                    } else {
                        presenter.showMessage(R.string.no_internet);
                    }
                }else{
                    presenter.showMessage(R.string.no_internet);
                }
            }
        };

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);


    }


    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the handler stops reaching the presenter
        // once the activity is destroyed.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * Emits exactly one Boolean and then completes; the value is true only for result code 0. Any
     * exception raised by the calls goes to onError instead of being thrown.
     */
    private Observable<Boolean> checkPlayServices(final int rcPlayServices) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                try {
                    com.google.android.gms.common.c_2 instance = com.google.android.gms.common.c_2.a();
                    int resultCode = instance.a(getApplicationContext());

                    boolean available = false;
                    // 0 means Play services are available
                    if (resultCode != 0) {
                        if (instance.a(resultCode)) {
                            instance.a(
                                    PlashScreenActivity.this,
                                    resultCode,
                                    rcPlayServices).show();
                        }

                    } else {
                        available = true;
                    }

                    emitter.onNext(available);
                    emitter.onComplete();

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

}
