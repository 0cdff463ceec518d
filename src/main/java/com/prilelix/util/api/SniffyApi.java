/*
 * Declares the five sniffy endpoints as Retrofit calls: each sends its request object as a JSON
 * body, carries the same three headers, and returns an RxJava Observable that emits the parsed
 * reply once subscribed. Paths are relative to the Retrofit base URL, and an RxJava2 call adapter
 * must be registered for these return types.
 */
package com.prilelix.util.api;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SniffyApi {
    @Headers(
            value = {
                    "Content-Type: application/json",
                    "Accept: application/json",
                    "Location-Agent: Fringle"
            }
    )
    @POST("sniffy/is_session_live")
    Observable<SessionLiveResponse> isSessionLive(@Body RoomJoinRequest request);

    @Headers(
            value = {
                    "Content-Type: application/json",
                    "Accept: application/json",
                    "Location-Agent: Fringle"
            }
    )
    @POST("sniffy/create_room")
    Observable<CreateRoomResponse> createRoom(@Body CreateRoomRequest request);

    /**
     * register and generateToken share TokenResponse as their reply type.
     */
    @Headers(
            value = {
                    "Content-Type: application/json",
                    "Accept: application/json",
                    "Location-Agent: Fringle"
            }
    )
    @POST("sniffy/registration")
    Observable<TokenResponse> register(@Body RegistrationRequest request);

    @Headers(
            value = {
                    "Content-Type: application/json",
                    "Accept: application/json",
                    "Location-Agent: Fringle"
            }
    )
    @HTTP(method = "DELETE", path = "sniffy/remove_room", hasBody = true)
    Observable<RemoveRoomResponse> removeRoom(@Body RemoveRoomRequest request);

    @Headers(
            value = {
                    "Content-Type: application/json",
                    "Accept: application/json",
                    "Location-Agent: Fringle"
            }
    )
    @POST("sniffy/generate_ftoken")
    Observable<TokenResponse> generateToken(@Body GenerateTokenRequest request);

}
