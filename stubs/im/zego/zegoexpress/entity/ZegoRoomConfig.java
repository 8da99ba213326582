// Stand-in for the Zego Express engine (no media, see ZegoExpressEngine): room login options.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    /** Only with this set does onRoomUserUpdate report members joining and leaving. */
    public boolean isUserStatusNotify;
}
