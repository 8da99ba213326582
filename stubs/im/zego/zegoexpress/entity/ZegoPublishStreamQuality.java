// Stand-in for the Zego Express engine (no media, see ZegoExpressEngine): publish quality figures (the stand-in reports none).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class ZegoPublishStreamQuality {
    public double videoCaptureFPS;
    public double videoEncodeFPS;
    public double videoSendFPS;
    public double videoKBPS;
    public double audioCaptureFPS;
    public double audioSendFPS;
    public double audioKBPS;
    public int rtt;
    public double packetLostRate;
    public ZegoStreamQualityLevel level = ZegoStreamQualityLevel.UNKNOWN;
}
