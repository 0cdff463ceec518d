/*
 * Builds the provider graph that fills LocationUpdateService's injected fields. The Builder
 * collects modules, and build checks the required ones and creates defaults for the rest.
 * initialize wires the providers: contextProvider from appModule feeds preferencesProvider, which
 * feeds both roomProvider and settingsProvider. mapProvider comes from storageModule.
 * locationStoreProvider and firebaseProvider are anonymous factories that ask contextModule and
 * firebaseModule for their objects. inject hands the service to a members injector built from five
 * of these providers.
 */
package com.prilelix.sniffy.locationservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilelix.AppContextModule;
import com.prilelix.AppModule;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.bus.EventBusModule;
import com.prilelix.util.bus.EventBusModuleFactory;
import com.prilelix.util.inject.AppComponent;
import com.prilelix.util.prefs.IntPrefs;
import com.prilelix.util.prefs.IntPrefsFactory;
import com.prilelix.util.prefs.PrefsModule;
import com.prilelix.util.prefs.SharedPreferencesFactory;
import com.prilelix.util.prefs.StringPrefs;
import com.prilelix.util.prefs.StringPrefsFactory;
import com.prilelix.util.session.SessionManager;
import com.prilelix.util.session.SessionProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocationComponent implements LocationComponent {
	private MembersInjector<LocationUpdateService> injector;
	private Provider<Context> contextProvider;
	private Provider<SharedPreferences> preferencesProvider;
	private Provider<StringPrefs> roomProvider;
	private Provider<IntPrefs> settingsProvider;
	private Provider<SniffyApi> locationStoreProvider;
	private Provider<EventBus> mapProvider;
	private Provider<SessionManager> firebaseProvider;

	public static final class Builder {
		private AppModule appModule;
		private PrefsModule preferencesModule;
		private SessionProvider firebaseModule;
		private AppComponent contextModule;
		private EventBusModule storageModule;

		private Builder() {
		}

		public Builder appModule(AppModule module) {
			// Each setter rejects null right away with a NullPointerException. A module that is
			// never set is caught later, in build.
			this.appModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder firebaseModule(SessionProvider module) {
			this.firebaseModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder preferencesModule(PrefsModule module) {
			this.preferencesModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder contextModule(AppComponent module) {
			this.contextModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder storageModule(EventBusModule module) {
			this.storageModule = Preconditions.checkNotNull(module);
			return this;
		}

		/**
		 * appModule, contextModule and firebaseModule are required and are checked in that order.
		 * A missing one throws IllegalStateException naming its type, so with none set the message
		 * names AppModule. preferencesModule and storageModule get fresh no-argument instances
		 * when absent.
		 */
		public LocationComponent build() {
			if (this.appModule == null) {
				throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
			}
			if (this.preferencesModule == null) {
				this.preferencesModule = new PrefsModule();
			}
			if (this.storageModule == null) {
				this.storageModule = new EventBusModule();
			}
			if (this.contextModule == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			} else if (this.firebaseModule != null) {
				return new DaggerLocationComponent(this);
			} else {
				throw new IllegalStateException(SessionProvider.class.getCanonicalName() + " must be set");
			}
		}
	}

	private DaggerLocationComponent(Builder builder) {
		// The assert is only evaluated when assertions are enabled. build always passes its own
		// Builder here.
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The order matters: contextProvider has to exist before preferencesProvider, and
	 * preferencesProvider before the two prefs providers. The injector is created last because it
	 * takes five finished providers.
	 */
	private void initialize(final Builder builder) {
		this.locationStoreProvider = new Factory<SniffyApi>() {
			private final AppComponent appComponent = builder.contextModule;

			// Each get calls getApiService again rather than keeping a result. A null result
			// throws a NullPointerException with this message instead of being injected.
			public SniffyApi provideSniffyApi() {
				return Preconditions.checkNotNull(this.appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
			}

			@Override
			public SniffyApi get() {
				return provideSniffyApi();
			}
		};
		this.contextProvider = AppContextModule.create(builder.appModule);
		this.preferencesProvider = SharedPreferencesFactory.create(builder.preferencesModule, this.contextProvider);
		this.roomProvider = StringPrefsFactory.create(builder.preferencesModule, this.preferencesProvider);
		this.settingsProvider = IntPrefsFactory.create(builder.preferencesModule, this.preferencesProvider);
		this.mapProvider = EventBusModuleFactory.create(builder.storageModule);
		this.firebaseProvider = new Factory<SessionManager>() {
			private final SessionProvider sessionProvider = builder.firebaseModule;

			// As with the API factory, every get asks the SessionProvider again and refuses a null
			// SessionManager.
			public SessionManager provideSessionManager() {
				return Preconditions.checkNotNull(this.sessionProvider.getSessionManager(), "Cannot return null from a non-@Nullable component method");
			}

			@Override
			public SessionManager get() {
				return provideSessionManager();
			}
		};
		this.injector = LocationUpdateServiceMembersInjector.create(this.locationStoreProvider, this.roomProvider, this.settingsProvider, this.mapProvider, this.firebaseProvider);
	}

	@Override
	public void inject(LocationUpdateService service) {
		this.injector.injectMembers(service);
	}
}
