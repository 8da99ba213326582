// Stand-in for the Zego Express engine (no media, see ZegoExpressEngine): engine scenarios.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL(3);

    private final int value;

    ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
