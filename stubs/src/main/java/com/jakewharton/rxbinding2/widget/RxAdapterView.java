// Stand-in for RxBinding's RxAdapterView: an adapter view's selected position as an Observable, starting with the current one.
package com.jakewharton.rxbinding2.widget;

import android.view.View;
import android.widget.AdapterView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class RxAdapterView {

    public static Observable<Integer> itemSelections(final AdapterView<?> view) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) {
                // Subscribing from any thread works here, whereas RxBinding sends an error when it
                // is subscribed off the main thread.
                emitter.onNext(view.getSelectedItemPosition());
                view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                        emitter.onNext(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        emitter.onNext(AdapterView.INVALID_POSITION);
                    }
                });
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        view.setOnItemSelectedListener(null);
                    }
                });
            }
        });
    }
}
