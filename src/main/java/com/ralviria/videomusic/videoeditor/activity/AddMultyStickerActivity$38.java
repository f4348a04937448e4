package com.ralviria.videomusic.videoeditor.activity;

import unnamed.eky;

final class AddMultyStickerActivity$38
        implements eky.onClickListener {
    private final AddMultyStickerActivity activity;

    public final void onStickerRemoved() {
        // A selectedIndex at or past the list end does nothing. After removal the placeholder
        // becomes VISIBLE (0) and the preview GONE (8).
        if (activity.stickers.size() > activity.selectedIndex) {
            activity.stickers.remove(activity.selectedIndex);
            activity.refreshStickerList();
            activity.stickerContainer.removeAllViews();
            activity.emptyStateView.setVisibility(0);
            activity.previewView.setVisibility(8);
            activity.updateStickerState();
        }
    }

    AddMultyStickerActivity$38(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }
}
