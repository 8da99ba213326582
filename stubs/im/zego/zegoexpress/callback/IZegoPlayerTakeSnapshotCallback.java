// Stand-in for the Zego Express engine (no media, see ZegoExpressEngine): a snapshot of a played stream.
package im.zego.zegoexpress.callback;

import android.graphics.Bitmap;

public interface IZegoPlayerTakeSnapshotCallback {
    void onPlayerTakeSnapshotResult(int errorCode, Bitmap image);
}
