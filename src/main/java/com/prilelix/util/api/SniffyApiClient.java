package com.prilelix.util.api;

import io.reactivex.Observable;

/**
 * Each method builds a fixed response object, passes it to delegate.a and calls the same method,
 * with the request unchanged, on what comes back.
 */
public class SniffyApiClient implements SniffyApi {

    private final f.d.b_2<SniffyApi> delegate;

    public SniffyApiClient(f.d.b_2<SniffyApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<SessionLiveResponse> isSessionLive(@f.c.a_2 RoomJoinRequest request) {
        // These values, such as ttl 60, are fixed here and never depend on the request.
        SessionLiveResponse sessionLiveResponse = new SessionLiveResponse(true,
                "room_id", 60, "name",
                "phno");

        return delegate.a(sessionLiveResponse).isSessionLive(request);
    }

    @Override
    public Observable<CreateRoomResponse> createRoom(@f.c.a_2 CreateRoomRequest request) {
        CreateRoomResponse createRoomResponse = new CreateRoomResponse(true, "room_id",
                "short_url",
                60);
        return delegate.a(createRoomResponse).createRoom(request);
    }

    @Override
    public Observable<TokenResponse> register(@f.c.a_2 RegistrationRequest request) {
        TokenResponse tokenResponse = new TokenResponse(true, "token");
        return delegate.a(tokenResponse).register(request);
    }

    @Override
    public Observable<RemoveRoomResponse> removeRoom(@f.c.a_2 RemoveRoomRequest request) {
        RemoveRoomResponse removeRoomResponse = new RemoveRoomResponse(true);
        return delegate.a(removeRoomResponse).removeRoom(request);
    }

    @Override
    public Observable<TokenResponse> generateToken(@f.c.a_2 GenerateTokenRequest request) {
        TokenResponse tokenResponse = new TokenResponse(true, "token");
        return delegate.a(tokenResponse).generateToken(request);
    }

}
