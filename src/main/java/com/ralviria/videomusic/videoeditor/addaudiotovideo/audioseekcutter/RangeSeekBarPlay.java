package com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

/**
 * Playback marker laid under a RangeSeekBar: the part from the selected min to the selected max
 * (the play position) is drawn thicker than the range bar's track, with a line at the play
 * position. It takes no touches.
 */
public class RangeSeekBarPlay<T extends Number> extends RangeSeekBar<T> {

    public RangeSeekBarPlay(T min, T max, Context context) {
        super(min, max, context);
        setEnabled(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, w = getWidth() - 2 * thumbRadius;
        float x = (float) (thumbRadius + normalizedMax * w);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(thumbRadius);
        canvas.drawLine((float) (thumbRadius + normalizedMin * w), cy, x, cy, paint);
        canvas.drawLine(x, 0, x, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
