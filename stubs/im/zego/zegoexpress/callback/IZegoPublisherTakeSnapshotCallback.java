// Stand-in for the Zego Express engine (no media, see ZegoExpressEngine): a snapshot of the published stream.
package im.zego.zegoexpress.callback;

import android.graphics.Bitmap;

public interface IZegoPublisherTakeSnapshotCallback {
    void onPublisherTakeSnapshotResult(int errorCode, Bitmap image);
}
