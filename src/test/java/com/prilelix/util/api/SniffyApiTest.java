package com.prilelix.util.api;

import android.util.Log;

import com.prilelix.AppTest;
import com.prilelix.SniffyApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SniffyApiTest extends AppTest {

    private static final String PHONE = "15557654321";

    @Test
    public void theAppsApiServiceMakesEachCallOnTheServer() {
        ShadowLog.setLoggable("OkHttp", Log.DEBUG); // a device with OkHttp's debug logging turned on
        List<String> log = okHttpLog();
        SniffyApi api = app().getAppComponent().getApiService();

        TokenResponse registered = api.register(new RegistrationRequest(PHONE, "Ann", "fcm", "Android")).blockingFirst();
        assertTrue(registered.isSuccess() && registered.getToken().startsWith(PHONE + ":"));
        assertTrue(api.generateToken(new GenerateTokenRequest(PHONE)).blockingFirst().getToken().startsWith(PHONE + ":"));
        CreateRoomResponse room = api.createRoom(new CreateRoomRequest(PHONE, 51.5, -0.12)).blockingFirst();
        assertEquals(7200, room.getTtl());
        assertEquals("http://127.0.0.1:8089/session/" + room.getRoomId(), room.getShortUrl());
        SessionLiveResponse live = api.isSessionLive(new RoomJoinRequest(room.getRoomId(), "yes")).blockingFirst();
        assertEquals("true Ann " + PHONE, live.isSuccess() + " " + live.getAdminName() + " " + live.getAdminPhno());
        assertTrue(api.removeRoom(new RemoveRoomRequest(PHONE, room.getRoomId())).blockingFirst().isSuccess());
        assertFalse(api.isSessionLive(new RoomJoinRequest(room.getRoomId(), "yes")).blockingFirst().isSuccess());

        // BODY logging shows each request as sent: method, the declared headers and the JSON body.
        String sent = String.join("\n", log);
        assertTrue(sent, sent.contains("--> DELETE http://127.0.0.1:8089/sniffy/remove_room\n"
                + "Content-Type: application/json\nContent-Length: 51\nAccept: application/json\n"
                + "Location-Agent: Fringle\n\n{\"phno\":\"" + PHONE + "\",\"room_id\":\"" + room.getRoomId() + "\"}"));
        assertTrue(sent, sent.contains("--> POST http://127.0.0.1:8089/sniffy/create_room"));
        assertTrue(new File(app().getCacheDir(), "journal").exists());
    }

    @Test
    public void requestsAndAnswersAreNotLoggedByDefault() {
        List<String> log = okHttpLog();
        TokenResponse registered = app().getAppComponent().getApiService()
                .register(new RegistrationRequest(PHONE, "Ann", "fcm", "Android")).blockingFirst();
        assertTrue(registered.isSuccess());
        assertEquals(List.of(), log);
    }

    @Test
    public void theOfflineClientAnswersItsFixedResponsesAfterTheDelay() throws Exception {
        Field repository = app().getAppComponent().getClass().getDeclaredField("repositoryProvider");
        repository.setAccessible(true);
        SniffyApi client = (SniffyApiClient) ((javax.inject.Provider<?>) repository.get(app().getAppComponent())).get();

        long start = System.nanoTime();
        TestObserver<TokenResponse> token = client.generateToken(new GenerateTokenRequest(PHONE)).test();
        TestObserver<TokenResponse> registered = client.register(new RegistrationRequest(PHONE, "Ann", "fcm", "Android")).test();
        TestObserver<CreateRoomResponse> room = client.createRoom(new CreateRoomRequest(PHONE, 1, 2)).test();
        TestObserver<SessionLiveResponse> live = client.isSessionLive(new RoomJoinRequest("r", "yes")).test();
        TestObserver<RemoveRoomResponse> removed = client.removeRoom(new RemoveRoomRequest(PHONE, "r")).test();
        token.awaitDone(5, TimeUnit.SECONDS);
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(1200));
        for (TestObserver<?> each : List.of(registered, room, live, removed)) each.awaitDone(5, TimeUnit.SECONDS);

        assertEquals("token", token.values().get(0).getToken());
        assertEquals("token", registered.values().get(0).getToken());
        CreateRoomResponse r = room.values().get(0);
        assertEquals("true room_id short_url 60", r.isSuccess() + " " + r.getRoomId() + " " + r.getShortUrl() + " " + r.getTtl());
        SessionLiveResponse l = live.values().get(0);
        assertEquals("true 60 name phno", l.isSuccess() + " " + l.getTtl() + " " + l.getAdminName() + " " + l.getAdminPhno());
        assertTrue(removed.values().get(0).isSuccess());
    }

    private static SniffyApplication app() {
        return (SniffyApplication) RuntimeEnvironment.getApplication();
    }

    /** What OkHttp's logging interceptor writes (it logs through java.util.logging here). */
    private static List<String> okHttpLog() {
        List<String> lines = Collections.synchronizedList(new ArrayList<>());
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return lines;
    }
}
