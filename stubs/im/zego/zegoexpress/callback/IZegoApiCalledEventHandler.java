// Stand-in for the Zego Express engine (no media, see ZegoExpressEngine): API call results (never called).
package im.zego.zegoexpress.callback;

public interface IZegoApiCalledEventHandler {
    void onApiCalledResult(int errorCode, String funcName, String info);
}
