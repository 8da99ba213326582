// Stand-in for libpag's PAGImageView (a native renderer): a view that takes the play calls and draws nothing.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGImageView extends View {
    private String path;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Accepts an "assets://" or file path; nothing is read. */
    public boolean setPath(String path) {
        this.path = path;
        return path != null;
    }

    /** 0 or less repeats for ever (nothing plays either way). */
    public void setRepeatCount(int repeatCount) {
    }

    public void play() {
        playing = path != null;
    }

    public boolean isPlaying() {
        return playing;
    }
}
