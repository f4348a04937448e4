/*
 * Completes a share once the media scanner has indexed a file: the content uri from the scan goes
 * into an ACTION_SEND chooser started from the adapter's context, with the stored title as both
 * subject and title.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

final class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final VideoListAdapter adapter;
    final String title;

    ShareScanListener(VideoListAdapter adapter, String title) {
        this.adapter = adapter;
        this.title = title;

    }

    @Override
    public void onScanCompleted(final String path, Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TITLE, title);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        adapter.context.startActivity(Intent.createChooser(shareIntent, "VEditor"));
    }
}
