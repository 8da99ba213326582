// Stand-in for the Zego Express engine (no media, see ZegoExpressEngine): play quality figures (the stand-in reports none).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class ZegoPlayStreamQuality {
    public double videoRecvFPS;
    public double videoBreakRate;
    public double audioRecvFPS;
    public double audioKBPS;
    public double audioBreakRate;
    public double mos;
    public int rtt;
    public double packetLostRate;
    public int peerToPeerDelay;
    public double peerToPeerPacketLostRate;
    public ZegoStreamQualityLevel level = ZegoStreamQualityLevel.UNKNOWN;
}
