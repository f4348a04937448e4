/*
 * Handles a dialog button click by cancelling the dialog; the adapter it receives is stored in a
 * field.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final GalleryItemAdapter adapter;

    DialogCancelListener(GalleryItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
