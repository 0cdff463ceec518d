package com.prilelix.util.api;

import f.c.o;

import io.reactivex.Observable;

/**
 * All five methods carry the same three header strings, so a change to one header has to be copied
 * to every method to keep them alike. Each method takes its request object as the only argument.
 */
public interface SniffyApi {
    @f.c.k(
            a = {
                    "Content-Type: application/json",
                    "Accept: application/json",
                    "Location-Agent: Fringle"
            }
    )
    @o(a = "sniffy/is_session_live")
    Observable<SessionLiveResponse> isSessionLive(@f.c.a_2 RoomJoinRequest request);

    @f.c.k(
            a = {
                    "Content-Type: application/json",
                    "Accept: application/json",
                    "Location-Agent: Fringle"
            }
    )
    @o(a = "sniffy/create_room")
    Observable<CreateRoomResponse> createRoom(@f.c.a_2 CreateRoomRequest request);

    @f.c.k(
            a = {
                    "Content-Type: application/json",
                    "Accept: application/json",
                    "Location-Agent: Fringle"
            }
    )
    @o(a = "sniffy/registration")
    Observable<TokenResponse> register(@f.c.a_2 RegistrationRequest request);

    /**
     * This is the only method declared with a "DELETE" method string; the other four give a single
     * path.
     */
    @f.c.k(
            a = {
                    "Content-Type: application/json",
                    "Accept: application/json",
                    "Location-Agent: Fringle"
            }
    )
    @f.c.h(a = "DELETE", b = "sniffy/remove_room", c = true)
    Observable<RemoveRoomResponse> removeRoom(@f.c.a_2 RemoveRoomRequest request);

    @f.c.k(
            a = {
                    "Content-Type: application/json",
                    "Accept: application/json",
                    "Location-Agent: Fringle"
            }
    )
    @o(a = "sniffy/generate_ftoken")
    Observable<TokenResponse> generateToken(@f.c.a_2 GenerateTokenRequest request);

}
