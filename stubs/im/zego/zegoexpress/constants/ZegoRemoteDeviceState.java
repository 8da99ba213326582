// Stand-in for the Zego Express engine (no media, see ZegoExpressEngine): a remote device's state.
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN(0),
    DISABLE(10),
    MUTE(12);

    private final int value;

    ZegoRemoteDeviceState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
