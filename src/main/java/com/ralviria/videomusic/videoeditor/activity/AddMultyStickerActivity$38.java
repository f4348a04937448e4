package com.ralviria.videomusic.videoeditor.activity;

import unnamed.StickerView;
import android.view.View;

final class AddMultyStickerActivity$38
        implements StickerView.onClickListener {
    private final AddMultyStickerActivity activity;

    public final void onStickerRemoved() {
        // A selectedIndex at or past the list end does nothing. After removal the placeholder
        // becomes VISIBLE and the preview GONE.
        if (activity.stickers.size() > activity.selectedIndex) {
            activity.stickers.remove(activity.selectedIndex);
            activity.refreshStickerList();
            activity.stickerContainer.removeAllViews();
            activity.emptyStateView.setVisibility(View.VISIBLE);
            activity.previewView.setVisibility(View.GONE);
            activity.updateStickerState();
        }
    }

    AddMultyStickerActivity$38(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }
}
