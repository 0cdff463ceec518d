/*
 * Serves SniffyApi without a server: MockRetrofit's BehaviorDelegate wraps each fixed reply so its
 * NetworkBehavior settings for delay, failure and error rate apply before the Observable emits.
 * The content of a reply never depends on the request.
 */
package com.prilelix.util.api;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.mock.BehaviorDelegate;

/**
 * Each method builds a fixed response object, passes it to delegate.returningResponse and calls the same method,
 * with the request unchanged, on what comes back.
 */
public class SniffyApiClient implements SniffyApi {

    /**
     * Dereferenced by every method, so a null delegate fails on the first call rather than in the
     * constructor.
     */
    private final BehaviorDelegate<SniffyApi> delegate;

    public SniffyApiClient(BehaviorDelegate<SniffyApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<SessionLiveResponse> isSessionLive(@Body RoomJoinRequest request) {
        // Reports success with ttl 60 and fixed strings, whatever room id or profile the request
        // names.
        SessionLiveResponse sessionLiveResponse = new SessionLiveResponse(true,
                "room_id", 60, "name",
                "phno");

        // returningResponse gives back a SniffyApi proxy; calling the same method on it turns the
        // fixed object into the Observable.
        return delegate.returningResponse(sessionLiveResponse).isSessionLive(request);
    }

    @Override
    public Observable<CreateRoomResponse> createRoom(@Body CreateRoomRequest request) {
        CreateRoomResponse createRoomResponse = new CreateRoomResponse(true, "room_id",
                "short_url",
                60);
        return delegate.returningResponse(createRoomResponse).createRoom(request);
    }

    @Override
    public Observable<TokenResponse> register(@Body RegistrationRequest request) {
        TokenResponse tokenResponse = new TokenResponse(true, "token");
        return delegate.returningResponse(tokenResponse).register(request);
    }

    @Override
    public Observable<RemoveRoomResponse> removeRoom(@Body RemoveRoomRequest request) {
        RemoveRoomResponse removeRoomResponse = new RemoveRoomResponse(true);
        return delegate.returningResponse(removeRoomResponse).removeRoom(request);
    }

    @Override
    public Observable<TokenResponse> generateToken(@Body GenerateTokenRequest request) {
        TokenResponse tokenResponse = new TokenResponse(true, "token");
        return delegate.returningResponse(tokenResponse).generateToken(request);
    }

}
