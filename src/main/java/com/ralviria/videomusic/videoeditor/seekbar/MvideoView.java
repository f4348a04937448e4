/*
 * A VideoView that adds no behaviour; its three constructors pass straight through, so it can be
 * built in code or inflated from a layout, with or without a style.
 */
package com.ralviria.videomusic.videoeditor.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The VideoView the editor screens declare in their layouts.
 */
public class MvideoView extends VideoView {

    public MvideoView(Context context) {
        super(context);
    }

    public MvideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MvideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
