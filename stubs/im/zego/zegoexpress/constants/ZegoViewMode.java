// Stand-in for the Zego Express engine (no media, see ZegoExpressEngine): how video fills a view.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT(0),
    ASPECT_FILL(1),
    SCALE_TO_FILL(2);

    private final int value;

    ZegoViewMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
