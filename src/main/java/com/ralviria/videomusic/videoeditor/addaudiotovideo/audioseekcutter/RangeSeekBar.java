/*
 * Draws a two-thumb range bar and turns touches into a selected range. The selection lives as two
 * fractions from 0 to 1. toNormalized and toValue convert between values and fractions, and toX
 * and toNormalizedX convert between fractions and pixels, with the track inset by one thumb radius
 * on each side. A touch grabs the nearer thumb, drags it without letting it cross the other, and
 * tells the listener on release or cancel, and during the drag when notifyWhileDragging is set.
 * The fields subclasses draw from are protected.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Two-thumb bar over [min, max]. The selection is kept as fractions 0..1 of the bar and handed
 * out in the number type of min (Integer bounds give Integer values).
 */
public class RangeSeekBar<T extends Number> extends ImageView {
    /**
     * These fix the value range, and the runtime class of absoluteMin decides which number type
     * toValue returns.
     */
    protected final T absoluteMin, absoluteMax;
    /**
     * Kept so that 0 ≤ normalizedMin ≤ normalizedMax ≤ 1 by both setters and by trackTouch.
     */
    protected double normalizedMin = 0d, normalizedMax = 1d;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ten density-independent pixels, so 20 px at density 2. It also insets the track at both ends
     * and sets the view height to three radii.
     */
    protected final float thumbRadius;
    // 0 = nothing grabbed, 1 = min thumb, 2 = max thumb
    private int pressedThumb;
    private boolean notifyWhileDragging;
    private OnRangeChangeListener<T> listener;

    public RangeSeekBar(T min, T max, Context context) {
        super(context);
        absoluteMin = min;
        absoluteMax = max;
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
        setFocusable(true);
    }

    public T getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    public void setSelectedMinValue(T value) {
        // A min past the max pushes the max along, so either setter may be called first.
        normalizedMin = toNormalized(value);
        normalizedMax = Math.max(normalizedMax, normalizedMin);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = toNormalized(value);
        // The mirror of setSelectedMinValue: a max below the min pulls the min down with it.
        normalizedMin = Math.min(normalizedMin, normalizedMax);
        invalidate();
    }

    public void setNotifyWhileDragging(boolean flag) {
        notifyWhileDragging = flag;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeChangeListener<T> l) {
        listener = l;
    }

    private double toNormalized(T value) {
        // Example: with bounds 0 and 60000, the value 15000 gives 0.25. Values outside the bounds
        // clamp to 0 or 1, and equal bounds give 0 instead of dividing by zero.
        double span = absoluteMax.doubleValue() - absoluteMin.doubleValue();
        if (span == 0) return 0d;
        return Math.max(0d, Math.min(1d, (value.doubleValue() - absoluteMin.doubleValue()) / span));
    }

    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        // Example: with bounds 0 and 60000, 0.25 gives 15000.0, returned as Integer 15000. Integer
        // types are rounded, Float is narrowed, and any other Number class falls back to Double.
        double v = absoluteMin.doubleValue() + normalized * (absoluteMax.doubleValue() - absoluteMin.doubleValue());
        if (absoluteMin instanceof Integer) return (T) Integer.valueOf((int) Math.round(v));
        if (absoluteMin instanceof Long) return (T) Long.valueOf(Math.round(v));
        if (absoluteMin instanceof Float) return (T) Float.valueOf((float) v);
        if (absoluteMin instanceof Short) return (T) Short.valueOf((short) Math.round(v));
        if (absoluteMin instanceof Byte) return (T) Byte.valueOf((byte) Math.round(v));
        return (T) Double.valueOf(v);
    }

    private float toX(double normalized) {
        // Thumb centres run from thumbRadius to width minus thumbRadius, so whole thumbs stay
        // inside the view: with a width of 220 and a radius of 10, 0.5 maps to x 110.
        return (float) (thumbRadius + normalized * (getWidth() - 2 * thumbRadius));
    }

    private double toNormalizedX(float x) {
        float w = getWidth() - 2 * thumbRadius;
        // Before layout the usable width can be zero or less, and 0 is returned instead of
        // dividing by it.
        if (w <= 0) return 0d;
        return Math.max(0d, Math.min(1d, (x - thumbRadius) / w));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width falls back to 200 px; otherwise the parent's size is taken as
        // given. The height ignores its spec and is always three thumb radii.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 200 : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (thumbRadius * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // The gray full track is drawn first, then the blue selected part over it, and the thumbs
        // last so they sit on top.
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.GRAY);
        canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, paint);
        paint.setColor(Color.parseColor("#4fa2f2"));
        canvas.drawLine(toX(normalizedMin), cy, toX(normalizedMax), cy, paint);
        drawThumbs(canvas, cy);
    }

    protected void drawThumbs(Canvas canvas, float cy) {
        // The grabbed thumb is drawn yellow while pressedThumb names it.
        paint.setColor(pressedThumb == 1 ? Color.YELLOW : Color.WHITE);
        canvas.drawCircle(toX(normalizedMin), cy, thumbRadius, paint);
        paint.setColor(pressedThumb == 2 ? Color.YELLOW : Color.WHITE);
        canvas.drawCircle(toX(normalizedMax), cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false and lets the touch pass on; RangeSeekBarPlay relies on this
        // by disabling itself.
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is grabbed.
                pressedThumb = Math.abs(x - toX(normalizedMin)) <= Math.abs(x - toX(normalizedMax)) ? 1 : 2;
                // Stops the parent, such as a scrolling list, from taking the rest of the gesture
                // away from the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                trackTouch(x);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(x);
                // Without this flag the listener hears about the change only when the touch ends.
                if (notifyWhileDragging) notifyListener();
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(x);
            // ACTION_UP has no break and falls through here after its last move, so the thumb is
            // released and the listener told on both up and cancel.
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = 0;
                invalidate();
                notifyListener();
                break;
        }
        // Consumes every action of the gesture while enabled, so later move and up events keep
        // arriving here.
        return true;
    }

    private void trackTouch(float x) {
        // Each thumb is clamped at the other, which keeps min ≤ max; with no thumb grabbed, only
        // the view is redrawn.
        if (pressedThumb == 1) normalizedMin = Math.min(toNormalizedX(x), normalizedMax);
        else if (pressedThumb == 2) normalizedMax = Math.max(toNormalizedX(x), normalizedMin);
        invalidate();
    }

    private void notifyListener() {
        // The listener gets values in the bar's own number type, converted through toValue.
        if (listener != null) listener.onRangeChanged(getSelectedMinValue(), getSelectedMaxValue());
    }

    public interface OnRangeChangeListener<T> {
        void onRangeChanged(T min, T max);
    }
}
