/*
 * Pairs the splash presenter, which takes deep-link session ids and activity results, with the
 * view it drives through navigation, message, deep-link and progress calls.
 */
package com.prilelix.plashscreen;

import com.prilelix.BasePresenter;
import com.prilelix.BaseView;

public interface PlashScreenContract {
    interface Presenter extends BasePresenter {
        void onSessionClicked(String scanBack);

        void onActivityResult(int requestCode, int resultCode);
    }

    interface View2 extends BaseView<Presenter> {
        void navigateToRegistration();
        void navigateToHome();
        void showMessage(int message);
        void checkDeepLink();
        void hideProgress();
    }
}
