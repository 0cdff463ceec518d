/*
 * Adapts EventBusModule.provideEventBus() to Dagger's Factory. Because the module reuses its bus,
 * every get() for one module returns the same EventBus.
 */
package com.prilelix.util.bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the EventBus of an EventBusModule, which hands out the same bus on every request.
 */
public final class EventBusModuleFactory implements Factory<EventBus> {

    private final EventBusModule module;

    public EventBusModuleFactory(EventBusModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public EventBus get() {
        return Preconditions.checkNotNull(module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventBus> create(EventBusModule module) {
        return new EventBusModuleFactory(module);
    }
}
