/*
 * Declares the single entry point callers use to get the SniffyApi service.
 */
package com.prilelix.util.inject;

import com.prilelix.util.api.SniffyApi;

public interface AppComponent {
    SniffyApi getApiService();
}
