/*
 * View half of the splash screen. It creates its SplashScreenBinding from the plashscreen_frag
 * layout, shows messages, hides the progress bar and routes to registration or home. Navigation
 * waits on a 3 millisecond RxJava timer and then runs on the main thread. Deep-link handling reads
 * the hosting intent and either asks the presenter to check a session or goes home. The presenter
 * arrives through setPresenter during the activity's injection, and several overrides forward to
 * it: subscribe, unsubscribe, start and activity results.
 */
package com.prilelix.plashscreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.b.l;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;
import com.prilelix.registration.RegistrationActivity;
import com.prilelix.sniffy.R;
import com.prilelix.sniffy.SniffyActivity;
import com.prilelix.sniffy.databinding.SplashScreenBinding;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class PlashScreenFragment extends l implements PlashScreenContract.View2 {

    /**
     * Must be set before showMessage or hideProgress run, since both read its fields.
     */
    private SplashScreenBinding binding;

    /**
     * Every forwarding override depends on setPresenter having been called first.
     */
    private PlashScreenContract.Presenter presenter;

    public static PlashScreenFragment newInstance() {
        return new PlashScreenFragment();
    }

    @Override
    public void navigateToRegistration() {
        // The timer emits once, after which an Intent for RegistrationActivity is built, passed
        // on, and finish is called. The returned disposable is not kept, so presenter.unsubscribe
        // does not cancel a pending navigation.
        Observable.timer(3L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        Intent intent = new Intent(PlashScreenFragment.this.h(), RegistrationActivity.class);
                        PlashScreenFragment.this.a(intent);
                        PlashScreenFragment.this.h().finish();
                    }
                });

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the binding that showMessage and hideProgress use later.
        binding = (SplashScreenBinding) android.a.e_2.a(inflater, R.layout.plashscreen_frag, container, false);
        return binding.e();
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        // Only the two codes reach the presenter; the Intent is not forwarded.
        presenter.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        Timber.d("onCreate Called");
    }

    @Override
    public void setPresenter(PlashScreenContract.Presenter presenter) {
        // Guava's checkNotNull rejects a null presenter with NullPointerException.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showMessage(int message) {
        // message is a string resource id, such as R.string.loading or R.string.no_internet, as
        // sent from the activity through the presenter.
        binding.errorText.setText(a(message));
    }

    @Override
    public void hideProgress() {
        // GONE takes the bar out of the layout, not just out of sight.
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void c() {
        super.c();
        // After the superclass call, this opens the presenter's Realm and its event bus
        // subscription; it is paired with the unsubscribe below.
        this.presenter.subscribe();
    }


    @Override
    public void d() {
        // Unsubscribes before the superclass call, so subscriptions are cleared and Realm is
        // closed first.
        this.presenter.unsubscribe();
        super.d();
    }

    @Override
    public void d(Bundle outState) {
        super.d(outState);
    }

    @Override
    public void e() {
        super.e();
    }

    @Override
    public void navigateToHome() {
        // Same 3 millisecond delay and finish as navigateToRegistration, but it targets
        // SniffyActivity.
        Observable.timer(3L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        Intent intent = new Intent(PlashScreenFragment.this.h(), SniffyActivity.class);
                        PlashScreenFragment.this.a(intent);
                        PlashScreenFragment.this.h().finish();
                    }
                });

    }

    /**
     * With a deep link, the second path segment is taken as the session id. For example, the path
     * /session/abc123 gives "abc123"; a path with fewer than two segments goes home, as does the
     * absence of a deep link.
     */
    @Override
    public void checkDeepLink() {
        Intent intent = h().getIntent();

        if(com.google.android.gms.appinvite.a_2.a(intent))
        {
            String DeepLinkURL = com.google.android.gms.appinvite.a_2.b(intent);
            final Uri DeepLinkURL_Uri = Uri.parse(DeepLinkURL);
            if (DeepLinkURL_Uri.getPathSegments().size() > 1) {
                presenter.onSessionClicked(DeepLinkURL_Uri.getPathSegments().get(1));
            } else {
                navigateToHome();
            }
        }
        else
        {
            navigateToHome();
        }
    }

    @Override
    public void n() {
        super.n();
        // The presenter's start only logs.
        presenter.start();
    }

    @Override
    public void r_() {
        super.r_();

    }

}
