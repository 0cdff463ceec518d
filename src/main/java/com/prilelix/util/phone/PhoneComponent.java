/*
 * Assembles a PhoneNumberHelper by hand, in the shape of a Dagger component: Builder collects an
 * AppModule and an optional PhoneModule, and initialize chains a Context provider into a
 * TelephonyManager provider into a PhoneNumberHelper provider. None of these providers caches, so
 * each getPhoneHelper call builds a new helper and looks up the telephony service again.
 */
package com.prilelix.util.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.prilelix.AppModule;
import com.prilelix.AppContextModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneComponent implements PhoneHelperProvider {
    private Provider<Context> contextProvider;

    private Provider<TelephonyManager> telephonyManagerProvider;

    private Provider<PhoneNumberHelper> phoneNumberHelperProvider;

    private PhoneComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider wraps the previous one; building them in another order
     * would hand a null provider to the next factory.
     */
    private void initialize(Builder builder) {
        contextProvider = AppContextModule.create(builder.appComponent);
        telephonyManagerProvider = TelephonyManagerFactory.create(builder.phoneModule, contextProvider);
        phoneNumberHelperProvider = PhoneHelperFactory.create(telephonyManagerProvider);
    }

    @Override
    public PhoneNumberHelper getPhoneHelper() {
        return phoneNumberHelperProvider.get();
    }

    public static final class Builder {
        private AppModule appComponent;

        private PhoneModule phoneModule;

        private Builder() {
        }

        /**
         * checkNotNull rejects null here at once, so build's null check only catches a setter
         * never called.
         */
        public Builder appComponent(AppModule appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder phoneModule(PhoneModule phoneModule) {
            this.phoneModule = Preconditions.checkNotNull(phoneModule);
            return this;
        }

        public PhoneHelperProvider build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName()
                        + " must be set");
            }
            if (phoneModule == null) {
                this.phoneModule = new PhoneModule();
            }
            return new PhoneComponent(this);
        }
    }
}
