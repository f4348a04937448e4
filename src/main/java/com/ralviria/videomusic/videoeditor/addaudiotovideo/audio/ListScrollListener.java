/*
 * Records in the shared static notFlinging flag whether the audio list is flinging. The adapter
 * refreshes whenever scrolling becomes touch-driven or stops.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.audio;

import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {
    final ActivityAudioGallery gallery;

    ListScrollListener(final ActivityAudioGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onScroll(final AbsListView absListView, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onScrollStateChanged(final AbsListView absListView, final int n) {
        // The states are the AbsListView constants: 2 is SCROLL_STATE_FLING, 1 is
        // SCROLL_STATE_TOUCH_SCROLL and 0 is SCROLL_STATE_IDLE.
        if (n == 2) {
            ActivityAudioGallery.notFlinging = false;
        }
        if (n == 1) {
            ActivityAudioGallery.notFlinging = true;
            this.gallery.audioAdapter.notifyDataSetChanged();
        }
        if (n == 0) {
            ActivityAudioGallery.notFlinging = true;
            this.gallery.audioAdapter.notifyDataSetChanged();
        }
    }
}
