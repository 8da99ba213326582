/*
 * Two loops drive the view. The mCreateWave runnable reschedules itself every duration/3 ms while
 * mRunning and appends a birth time to mWaveStarts. onDraw turns each birth time into a circle
 * whose radius and alpha follow the interpolated age fraction. It drops rings aged duration or
 * more and reposts itself about every 16 ms while any remain. start and stop toggle mRunning, and
 * detaching stops creation. Setters for duration, radii, colour, style and interpolator take
 * effect on the next tick or frame.
 */
package com.video.videochat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Expanding rings ("waves") around the view's centre: while started, a ring is born every
 * {@code duration / 3} ms and grows from the initial to the maximum radius over {@code duration},
 * fading out as it grows.
 */
public class WaveView extends View {
    private long mDuration = 2000;
    private float mInitialRadius;
    private float mMaxRadius;
    private Interpolator mInterpolator = new LinearInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Birth times in wall-clock milliseconds, oldest first; onDraw removes the expired ones.
     */
    private final List<Long> mWaveStarts = new ArrayList<>();
    /**
     * Time of the newest ring, which keeps rings at least duration/3 apart even when stop and
     * start come in quick succession.
     */
    private long mLastCreateTime;
    private boolean mRunning;

    private final Runnable mCreateWave = new Runnable() {
        @Override
        public void run() {
            if (mRunning) {
                newWave();
                // For example, duration 2000 gives a ring every 666 ms (integer division), so
                // about three rings are out at once.
                postDelayed(mCreateWave, mDuration / 3);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public float getInitialRadius() {
        return mInitialRadius;
    }

    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    public void setInitialRadius(int radius) {
        setInitialRadius((float) radius);
    }

    public float getMaxRadius() {
        return mMaxRadius;
    }

    public void setMaxRadius(float radius) {
        mMaxRadius = radius;
    }

    public void setMaxRadius(int radius) {
        setMaxRadius((float) radius);
    }

    public Paint.Style getStyle() {
        return mPaint.getStyle();
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public int getColor() {
        return mPaint.getColor();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public Interpolator getInterpolator() {
        return mInterpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            // The first tick runs at once, making a ring now and scheduling the rest.
            mCreateWave.run();
        }
    }

    /** Stops making rings; the rings already out grow to their end. */
    public void stop() {
        mRunning = false;
        // Only the pending tick is cancelled. onDraw keeps reposting itself until the remaining
        // rings expire.
        removeCallbacks(mCreateWave);
    }

    private void newWave() {
        long now = System.currentTimeMillis();
        // A tick that comes too soon after the last ring adds nothing.
        if (now - mLastCreateTime >= mDuration / 3) {
            mWaveStarts.add(now);
            mLastCreateTime = now;
            // The invalidate starts the onDraw loop if it was idle.
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        // Each ring overwrites the paint's alpha, so the original is restored after the loop and
        // the caller's colour keeps its alpha.
        int alpha = mPaint.getAlpha();
        Iterator<Long> iterator = mWaveStarts.iterator();
        while (iterator.hasNext()) {
            long start = iterator.next();
            // For example, duration 2000 and a ring 500 ms old give 0.25: with a linear
            // interpolator, the radius is a quarter of the way from initial to max and the alpha
            // is 191. A non-positive duration makes every ring expire at once.
            float fraction = mDuration <= 0 ? 1f : (now - start) / (float) mDuration;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float value = mInterpolator.getInterpolation(fraction);
            mPaint.setAlpha((int) (255 * (1f - value)));
            float radius = mInitialRadius + value * (mMaxRadius - mInitialRadius);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        }
        mPaint.setAlpha(alpha);
        if (!mWaveStarts.isEmpty()) {
            // Frames keep coming only while rings exist, so an idle view stops redrawing.
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops the self-posting runnable so it does not keep running for a view no
        // longer on screen.
        stop();
        super.onDetachedFromWindow();
    }
}
