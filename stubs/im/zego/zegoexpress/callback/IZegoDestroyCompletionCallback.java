// Stand-in for the Zego Express engine (no media, see ZegoExpressEngine): the engine is gone.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
