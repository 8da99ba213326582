// Stand-in for the Zego Express engine (no media, see ZegoExpressEngine): custom video processing (never called: there is no video).
package im.zego.zegoexpress.callback;

public interface IZegoCustomVideoProcessHandler {
    void onStart(int channel);
}
