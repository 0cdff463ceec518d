/*
 * Creates its EventBus on the first provideEventBus call and returns that same instance on every
 * later call.
 */
package com.prilelix.util.bus;

/**
 * Keeps one EventBus, so every component built with this module shares it.
 */
public class EventBusModule {

    private EventBus eventBus;

    EventBus provideEventBus() {
        eventBus = (eventBus == null) ? new EventBus() : eventBus;
        return eventBus;
    }

}
