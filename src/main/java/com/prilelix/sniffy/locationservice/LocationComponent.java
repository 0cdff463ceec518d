/*
 * Dagger component interface whose one method fills a LocationUpdateService's injected fields.
 */
package com.prilelix.sniffy.locationservice;

public interface LocationComponent {
	void inject(LocationUpdateService locationUpdateService);
}
