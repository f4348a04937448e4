/*
 * Draws a two-thumb range selector and turns touches into a start and end percentage of the track.
 * leftThumbPos is the right edge of the left bitmap and rightThumbPos is the left edge of the
 * right bitmap, both in pixels. A touch can drag one thumb or, between the thumbs, slide the whole
 * window. Every change is clamped so the thumbs stay inside viewWidth and at least minRangePx + 1
 * apart. It is then reported through the listener as integer percents of the active width, which
 * is viewWidth minus both bitmap widths. setViewWidth must run before the setters, because all
 * layout math reads viewWidth rather than the measured width.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.videorangeseekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ralviria.videomusic.videoeditor.R;

public class WindowedSeekBar extends ImageView {
    private String TAG = getClass().getSimpleName();
    /**
     * Minimum pixel gap between the thumbs, set by setMinRange; 0 until then.
     */
    private int minRangePx = 0;
    private Paint paint = new Paint();
    public Bitmap leftThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.trim_line_with_ellipse);
    private Bitmap rightThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_trim_line_ellipse);
    public int leftThumbPos;
    public int rightThumbPos;
    /**
     * Integer percents of the active width, refreshed only when a listener is set; window dragging
     * reads these stored values.
     */
    private int leftPercent;
    private int rightPercent;
    /**
     * 0 = nothing grabbed, 1 = left thumb, 2 = right thumb.
     */
    private int dragTarget;
    /**
     * Distance between the touch point and the grabbed thumb, kept so the thumb does not jump to
     * the finger.
     */
    private int offset;
    private RangeSeekBarListener listener;
    // 0 = touch down, 1 = moving, 2 = released/cancelled
    int changeState = 3;
    /**
     * Last point used for window dragging; lastX and lastY move only when a shift is applied.
     */
    float lastX, lastY, deltaX, deltaY;
    /**
     * Width used for all layout math, given by setViewWidth; 0 until it is called.
     */
    public int viewWidth = 0;
    int trackWidth;

    public WindowedSeekBar(Context context) {
        super(context);
    }

    public WindowedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Example with viewWidth 500 and both bitmaps 20 wide: active width 460, leftThumbPos 70 gives
     * 50*100/460 = 10, and rightThumbPos 480 gives 100. Division truncates, and an active width of
     * 0 throws ArithmeticException.
     */
    private void updatePercents() {
        int activeWidth = getWidth1() - (leftThumbBitmap.getWidth() + rightThumbBitmap.getWidth());
        leftPercent =  (int)((leftThumbPos - leftThumbBitmap.getWidth()) * 100) / activeWidth;
        rightPercent = (int)((rightThumbPos - leftThumbBitmap.getWidth()) * 100) / activeWidth;

    }

    public int getWidth1(){
        return viewWidth;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint rectanglePaint = new Paint();
        int bgRangeColor = Color.parseColor("#4fa2f2");
        rectanglePaint.setAntiAlias(true);
        rectanglePaint.setColor(bgRangeColor);
        // The shaded rectangle spans from the left edge of the left bitmap to the right edge of
        // the right bitmap, as tall as the left bitmap.
        Rect rect = new Rect(leftThumbPos - leftThumbBitmap.getWidth(), 0, rightThumbPos +
                rightThumbBitmap.getWidth(), leftThumbBitmap.getHeight());
        canvas.drawRect(rect, rectanglePaint);

        canvas.drawBitmap(leftThumbBitmap, leftThumbPos - leftThumbBitmap.getWidth(), 0, paint);
        canvas.drawBitmap(rightThumbBitmap, rightThumbPos, 0, paint);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointerX = (int)event.getX();

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The left hit area is the left bitmap itself. The right hit area starts at
                // rightThumbPos and uses the left bitmap's width. A touch outside both leaves
                // dragTarget at 0, which selects window dragging on move.
                if(pointerX >= (leftThumbPos - leftThumbBitmap.getWidth()) && pointerX <= leftThumbPos) {
                        dragTarget = 1;
                        // offset is at most 0 here, and on move pos = pointer - offset. Example:
                        // thumb at 70 touched at 60 gives offset -10, so a finger at 100 puts the
                        // thumb at 110.
                        offset = pointerX - leftThumbPos;
                    } else if(pointerX >= rightThumbPos && pointerX <= rightThumbPos + leftThumbBitmap.getWidth()){
                        dragTarget = 2;
                        offset = rightThumbPos - pointerX;
                    }
                lastX = event.getX();
                lastY = event.getY();
                changeState =  0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragTarget == 1) {
                    leftThumbPos = pointerX - offset;
                    if (leftThumbPos < leftThumbBitmap.getWidth()) {
                        leftThumbPos = leftThumbBitmap.getWidth();
                    }
                } else if (dragTarget == 2) {
                    rightThumbPos = pointerX + offset;
                } else {
                    // Window drag only starts from a point strictly between the thumbs and only
                    // for moves more horizontal than vertical; both thumbs shift by the same
                    // deltaX.
                    if (pointerX > leftThumbPos && pointerX < rightThumbPos) {

                        //Getting X and Y co ordinates of touched point
                        int touchedX = (int) event.getX();
                        int touchedY = (int) event.getY();

                        //Checking the direction of touch made by user
                        deltaX = touchedX - lastX;
                        deltaY = touchedY - lastY;

                        //if true then, horizontal movement
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            //forward
                            if (deltaX > 0) {
                                if (rightPercent < 100) {
                                    // Caps the shift so the right bitmap's right edge stays inside
                                    // viewWidth. Example: viewWidth 500, right bitmap 20,
                                    // rightThumbPos 470, deltaX 25 gives min(25, 10) = 10.
                                    deltaX = Math.min(deltaX, getWidth1() - rightThumbBitmap.getWidth() - rightThumbPos);
                                    leftThumbPos = (int) (leftThumbPos + deltaX);
                                    rightThumbPos = (int) (rightThumbPos + deltaX);
                                    lastX = touchedX;
                                    lastY = touchedY;
                                    if (rightThumbPos > getWidth1() - rightThumbBitmap.getWidth()) {
                                        rightThumbPos = getWidth1() - rightThumbBitmap.getWidth();
                                    }if (rightThumbPos <= 1 + minRangePx + leftThumbBitmap.getWidth()) {
                                        rightThumbPos = 1 + minRangePx + leftThumbBitmap.getWidth();
                                    }
                                    if (rightThumbPos <= leftThumbPos + minRangePx) {
                                        leftThumbPos = rightThumbPos - 1 - minRangePx;
                                    }
                                }
                            }
                            //backward
                            else {
                                if (leftPercent > 0) {
                                    // Caps the backward shift so the left bitmap does not pass 0.
                                    // Example: left bitmap 20, leftThumbPos 30, deltaX -25 gives
                                    // max(-25, -10) = -10.
                                    deltaX = Math.max(deltaX, leftThumbBitmap.getWidth() - leftThumbPos);
                                    leftThumbPos = (int) (leftThumbPos + deltaX);
                                    rightThumbPos = (int) (rightThumbPos + deltaX);
                                    lastX = touchedX;
                                    lastY = touchedY;
                                    if (leftThumbPos < leftThumbBitmap.getWidth()) {
                                        leftThumbPos = leftThumbBitmap.getWidth();
                                    }
                                    if (leftThumbPos >= getWidth1() - (rightThumbBitmap.getWidth() + minRangePx)) {
                                        leftThumbPos = getWidth1() - (rightThumbBitmap.getWidth() + minRangePx);
                                    }
                                    if (leftThumbPos > rightThumbPos - minRangePx) {
                                        rightThumbPos = leftThumbPos + 1 + minRangePx;
                                    }
                                }
                            }

                        }

                    }

                }
                // Every move reports state 1, whether or not anything moved.
                changeState =  1;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                dragTarget = 0;
                changeState =  2;
                // State 2 is reported through both onStateChanged and, below, onRangeChanged.
                if (listener != null) {
                    listener.onStateChanged(changeState);
                }
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP and ACTION_CANCEL both clear the grab.
                dragTarget = 0;
                changeState =  2;
                if (listener != null) {
                    listener.onStateChanged(changeState);
                }
                break;
        }

        // Keeps the right thumb between 1 + minRangePx + left width and viewWidth - right width.
        // If it reaches the left thumb, the left thumb is pushed to keep the gap. The lower bound
        // ensures the pushed left thumb stays at or above the left width. Example with minRangePx
        // 0 and left width 20: right dragged to 60 with left at 70 moves left to 59.
        if(dragTarget == 2) {
            if(rightThumbPos > getWidth1() - rightThumbBitmap.getWidth()) {
                rightThumbPos = getWidth1() - rightThumbBitmap.getWidth();
            }
            if(rightThumbPos <= (1 + minRangePx + leftThumbBitmap.getWidth())) {
                rightThumbPos = 1 + minRangePx + leftThumbBitmap.getWidth();
            }
            if(rightThumbPos <= (leftThumbPos + minRangePx)) {
                leftThumbPos = rightThumbPos - 1 - minRangePx;
            }
        } else if( dragTarget == 1){
            if(leftThumbPos < leftThumbBitmap.getWidth()) {
                leftThumbPos = leftThumbBitmap.getWidth();
            }
            if(leftThumbPos >= getWidth1() - (rightThumbBitmap.getWidth() + minRangePx)) {
                leftThumbPos = getWidth1() - (rightThumbBitmap.getWidth() + minRangePx);
            }
            if(leftThumbPos > (rightThumbPos - minRangePx)) {
                rightThumbPos = leftThumbPos + 1 + minRangePx;
            }
        }
        invalidate();
        // Runs after every event type, so listeners get a range update on down, move, up and
        // cancel.
        if(listener != null) {
            updatePercents();
            listener.onRangeChanged(leftPercent, rightPercent, changeState);
        }
        return true;
    }

    /**
     * Takes a percent of the track. Values below 100 get 1 added first. Example: track 460 and 10
     * give 460*11/100 = 50. Like setRightThumb, the left bitmap width is then added, so 50 + 20 = 70.
     */
    public void setLeftThumb(double thumbPercent) {
        if(thumbPercent < 100) {
            thumbPercent += 1;
        }

        trackWidth = getWidth1() - (leftThumbBitmap.getWidth()
                + rightThumbBitmap.getWidth());
        // The result is truncated to whole pixels, so the +1 offsets typical rounding down.
        leftThumbPos = (int) (trackWidth * thumbPercent / 100);
        leftThumbPos += leftThumbBitmap.getWidth();
        if (leftThumbPos < leftThumbBitmap.getWidth()) {
            leftThumbPos = leftThumbBitmap.getWidth();
        }
        // The clamps after placement match the left-drag rules, so a large percent can also move
        // the right thumb.
        if (leftThumbPos >= getWidth1() - (rightThumbBitmap.getWidth() + minRangePx)) {
            leftThumbPos = getWidth1() - (rightThumbBitmap.getWidth() + minRangePx);
        }
        if (leftThumbPos > (rightThumbPos - minRangePx)) {
            rightThumbPos = leftThumbPos + 1 + minRangePx;
        }
        invalidate();
        if (listener != null) {
            updatePercents();
            listener.onRangeChanged(leftPercent, rightPercent, changeState);
        }
    }

    public void setMinRange(double thumbPercent) {
        trackWidth = getWidth1() - ( leftThumbBitmap.getWidth()
                + rightThumbBitmap.getWidth());
        // Converts a percent of the track to pixels, for example 5 of a 460 track gives 23. The
        // right-thumb rules and then the left-thumb rules run so the existing positions obey the
        // new gap.
        minRangePx = (int) (trackWidth * thumbPercent / 100);
        if(rightThumbPos > getWidth1() - rightThumbBitmap.getWidth()) {
            rightThumbPos = getWidth1() - rightThumbBitmap.getWidth();
        }
        if(rightThumbPos <= (1 + minRangePx + leftThumbBitmap.getWidth())) {
            rightThumbPos = 1 + minRangePx + leftThumbBitmap.getWidth();
        }
        if(rightThumbPos <= (leftThumbPos + minRangePx)) {
            leftThumbPos = rightThumbPos - 1 - minRangePx;
        }
        if(leftThumbPos < leftThumbBitmap.getWidth()) {
            leftThumbPos = leftThumbBitmap.getWidth();
        }
        if(leftThumbPos >= getWidth1() - (rightThumbBitmap.getWidth() + minRangePx)) {
            leftThumbPos = getWidth1() - (rightThumbBitmap.getWidth() + minRangePx);
        }
        if(leftThumbPos > (rightThumbPos - minRangePx)) {
            rightThumbPos = leftThumbPos + 1 + minRangePx;
        }
        invalidate();
        if(listener != null) {
            updatePercents();
            listener.onRangeChanged(leftPercent, rightPercent, changeState);
        }
    }

    public void setRightThumb(double thumbPercent) {
        if(thumbPercent < 100) {
            thumbPercent += 1;
        }
        trackWidth = getWidth1() - (leftThumbBitmap.getWidth()
                + rightThumbBitmap.getWidth());
        // Example: track 460 and 90 give 460*91/100 = 418, plus 20 for the left bitmap = 438.
        // Exactly 100 skips the +1 and lands on 480, the maximum for a 500 view.
        rightThumbPos = (int) (trackWidth * thumbPercent / 100);
        rightThumbPos += leftThumbBitmap.getWidth();
        if(rightThumbPos > getWidth1() - rightThumbBitmap.getWidth()) {
            rightThumbPos = getWidth1() - rightThumbBitmap.getWidth();
        }
        if(rightThumbPos <= (1 + minRangePx + leftThumbBitmap.getWidth())) {
            rightThumbPos = 1 + minRangePx + leftThumbBitmap.getWidth();
        }

        // A right thumb placed too close pushes the left thumb down, just as when dragging.
        if(rightThumbPos <= (leftThumbPos + minRangePx)) {
            leftThumbPos = rightThumbPos - 1 - minRangePx;
        }
        invalidate();
        if(listener != null) {
            updatePercents();
            listener.onRangeChanged(leftPercent, rightPercent, changeState);
        }
    }

    public void setSeekBarChangeListener(RangeSeekBarListener l) {
        listener = l;
    }

    public void setViewWidth(int ww) {
        // Call before setLeftThumb, setRightThumb or setMinRange; when viewWidth equals the sum of
        // both bitmap widths, updatePercents divides by zero.
        viewWidth = ww;
    }

    /**
     * onRangeChanged fires after every touch event and setter call while a listener is set;
     * onStateChanged fires only on up or cancel, with state 2.
     */
    public interface RangeSeekBarListener {
        public void onRangeChanged(int leftPercent, int rightPercent, int changeState);
        public void onStateChanged(int changeState);
    }

}
