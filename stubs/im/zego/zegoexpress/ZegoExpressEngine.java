// Stand-in for the Zego Express engine: rooms, publishing and playing as state with their events in order; no camera, sound or video.
package im.zego.zegoexpress;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Events go to the handler set at the time they are delivered, on the main looper, in the order the calls
 * caused them. The other party exists only through a test's peerPublish and peerLeave.
 */
public final class ZegoExpressEngine {
    /** Publishing or a snapshot without a room or stream. */
    public static final int ERROR_NOT_IN_ROOM = 1000002;

    private static ZegoExpressEngine engine;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoEventHandler handler;
    private String roomID;
    private ZegoRoomConfig roomConfig;
    private String publishingStreamID;
    private ZegoCanvas previewCanvas;
    private final Map<String, ZegoCanvas> playing = new LinkedHashMap<>();
    /** The other party's streams, by room. */
    private final Map<String, List<ZegoStream>> peerStreams = new LinkedHashMap<>();
    private boolean cameraEnabled = true;

    private ZegoExpressEngine(IZegoEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The profile is ignored here, so no app ID or sign is read or checked, unlike the library,
     * which sets the engine up from them.
     */
    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(handler);
        }
        return engine;
    }

    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine old = engine;
        engine = null;
        if (old != null && callback != null) {
            old.main.post(callback::onDestroyCompletion);
        }
    }

    /**
     * The callback is dropped and never told anything, while the library reports the result of API
     * calls to it.
     */
    public static void setApiCalledCallback(IZegoApiCalledEventHandler callback) {
    }

    public void setEventHandler(IZegoEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The handler is dropped; no captured frames ever reach it, unlike the library, which passes
     * frames to it for custom processing.
     */
    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
    }

    /**
     * Does nothing, whereas the library uploads its log files.
     */
    public void uploadLog() {
    }

    // ---- room ----

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        // Login here always succeeds and ignores the user, while the library can report a failed
        // login with an error code.
        this.roomID = roomID;
        this.roomConfig = config;
        post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new JSONObject()));
        post(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINING, 0, new JSONObject()));
        post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
        post(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new JSONObject()));
        List<ZegoStream> streams = peerStreams.get(roomID);
        if (streams != null) {
            for (ZegoStream stream : new ArrayList<>(streams)) {
                announce(stream, ZegoUpdateType.ADD);
            }
        }
    }

    /** Leaves the room, which stops publishing and playing. */
    public void logoutRoom() {
        String left = roomID;
        if (left == null) {
            return;
        }
        if (publishingStreamID != null) {
            stopPublishingStream();
        }
        for (String streamID : new ArrayList<>(playing.keySet())) {
            stopPlayingStream(streamID);
        }
        roomID = null;
        post(h -> h.onRoomStateUpdate(left, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
        post(h -> h.onRoomStateChanged(left, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject()));
    }

    // ---- publishing and preview ----

    public void startPreview(ZegoCanvas canvas) {
        // Only keeps the canvas for the snapshot size; nothing is drawn into its view, unlike the
        // library, which shows the camera preview there.
        previewCanvas = canvas;
    }

    public void stopPreview() {
        previewCanvas = null;
    }

    public void startPublishingStream(String streamID) {
        if (roomID == null) {
            post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, ERROR_NOT_IN_ROOM, new JSONObject()));
            return;
        }
        publishingStreamID = streamID;
        post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new JSONObject()));
        post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
        post(IZegoEventHandler::onPublisherCapturedAudioFirstFrame);
        if (cameraEnabled) {
            post(h -> h.onPublisherSendVideoFirstFrame(ZegoPublishChannel.MAIN));
        }
    }

    public void stopPublishingStream() {
        String streamID = publishingStreamID;
        if (streamID == null) {
            return;
        }
        publishingStreamID = null;
        post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
    }

    public void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback) {
        boolean ok = publishingStreamID != null;
        Bitmap frame = ok ? blankFrame(previewCanvas) : null;
        main.post(() -> callback.onPublisherTakeSnapshotResult(ok ? 0 : ERROR_NOT_IN_ROOM, frame));
    }

    // ---- playing ----

    /** Plays at once when the other party publishes the stream in this room, else when it does. */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        playing.put(streamID, canvas);
        post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject()));
        if (peerStream(streamID) != null) {
            startPlaying(streamID);
        }
    }

    public void stopPlayingStream(String streamID) {
        if (playing.remove(streamID) != null) {
            post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
        }
    }

    public void takePlayStreamSnapshot(String streamID, IZegoPlayerTakeSnapshotCallback callback) {
        boolean ok = playing.containsKey(streamID) && peerStream(streamID) != null;
        Bitmap frame = ok ? blankFrame(playing.get(streamID)) : null;
        main.post(() -> callback.onPlayerTakeSnapshotResult(ok ? 0 : ERROR_NOT_IN_ROOM, frame));
    }

    // ---- switches ----

    public void enableCamera(boolean enable) {
        // Only read when publishing starts, to decide whether a first video frame is reported,
        // whereas the library turns capture on or off at once.
        cameraEnabled = enable;
    }

    /** No sound: nothing to mute. */
    public void muteMicrophone(boolean mute) {
    }

    /** No camera: nothing to switch. */
    public void useFrontCamera(boolean enable) {
    }

    // ---- the other party (tests) ----

    /** The other party joins roomID and publishes streamID. */
    public void peerPublish(String roomID, ZegoUser user, String streamID) {
        ZegoStream stream = new ZegoStream(user, streamID);
        List<ZegoStream> streams = peerStreams.get(roomID);
        if (streams == null) {
            streams = new ArrayList<>();
            peerStreams.put(roomID, streams);
        }
        streams.add(stream);
        if (roomID.equals(this.roomID)) {
            announce(stream, ZegoUpdateType.ADD);
            if (playing.containsKey(streamID)) {
                startPlaying(streamID);
            }
        }
    }

    /** The other party stops its streams and leaves roomID. */
    public void peerLeave(String roomID, String userID) {
        List<ZegoStream> streams = peerStreams.get(roomID);
        if (streams == null) {
            return;
        }
        for (ZegoStream stream : new ArrayList<>(streams)) {
            if (stream.user.userID.equals(userID)) {
                streams.remove(stream);
                if (roomID.equals(this.roomID)) {
                    announce(stream, ZegoUpdateType.DELETE);
                    if (playing.containsKey(stream.streamID)) {
                        post(h -> h.onPlayerStateUpdate(stream.streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject()));
                    }
                }
            }
        }
    }

    // ---- inner workings ----

    private interface Event {
        void deliver(IZegoEventHandler handler);
    }

    private void post(Event event) {
        main.post(() -> {
            IZegoEventHandler h = handler;
            if (h != null) {
                event.deliver(h);
            }
        });
    }

    private void announce(ZegoStream stream, ZegoUpdateType type) {
        String room = roomID;
        ArrayList<ZegoStream> streams = new ArrayList<>(Collections.singletonList(stream));
        ArrayList<ZegoUser> users = new ArrayList<>(Collections.singletonList(stream.user));
        if (type == ZegoUpdateType.ADD) {
            notifyUsers(room, type, users);
            post(h -> h.onRoomStreamUpdate(room, type, streams, new JSONObject()));
        } else {
            post(h -> h.onRoomStreamUpdate(room, type, streams, new JSONObject()));
            notifyUsers(room, type, users);
        }
    }

    private void notifyUsers(String room, ZegoUpdateType type, ArrayList<ZegoUser> users) {
        if (roomConfig != null && roomConfig.isUserStatusNotify) {
            post(h -> h.onRoomUserUpdate(room, type, users));
        }
    }

    private void startPlaying(String streamID) {
        post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject()));
        post(h -> h.onPlayerRecvAudioFirstFrame(streamID));
        post(h -> h.onPlayerRecvVideoFirstFrame(streamID));
    }

    private ZegoStream peerStream(String streamID) {
        List<ZegoStream> streams = roomID == null ? null : peerStreams.get(roomID);
        if (streams != null) {
            for (ZegoStream stream : streams) {
                if (stream.streamID.equals(streamID)) {
                    return stream;
                }
            }
        }
        return null;
    }

    /** No video exists: a snapshot is a black frame the size of the canvas's view. */
    private static Bitmap blankFrame(ZegoCanvas canvas) {
        View view = canvas != null && canvas.view instanceof View ? (View) canvas.view : null;
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : 1;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : 1;
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
}
