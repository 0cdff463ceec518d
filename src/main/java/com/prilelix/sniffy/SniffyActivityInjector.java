package com.prilelix.sniffy;

/**
 * Package-private; callers see it only as the return type of SniffyComponent.Builder.build().
 */
interface SniffyActivityInjector {

    /**
     * Injects the dependencies of the given activity.
     * @param activity the {@link SniffyActivity} to inject.
     */
    void inject(SniffyActivity activity);
}
