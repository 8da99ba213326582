// Stand-in for the Zego Express engine (no media, see ZegoExpressEngine): room login options.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public int maxMemberCount;
    /** Only with this set does onRoomUserUpdate report members joining and leaving. */
    public boolean isUserStatusNotify;
    public String token = "";
}
