/*
 * Spinner adapter with row_spinner_item for the closed view; dropdown rows are inflated from
 * row_spinner_dropdown and labelled from the static extendedOptions2 list.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;
import com.ralviria.videomusic.videoeditor.R;

final class ConvertActivity$ExtendedSettingsDialog$2 extends ArrayAdapter<String> {
    final ConvertActivity.ExtendedSettingsDialog dialog;
    
    ConvertActivity$ExtendedSettingsDialog$2(final ConvertActivity.ExtendedSettingsDialog dialog, final Context context, final List list) {
        super(context, R.layout.row_spinner_item, list);
        this.dialog = dialog;
    }
    
    @Override
    public final View getDropDownView(final int n, View inflate, final ViewGroup viewGroup) {
        // A fresh row is built on each call, discarding the recycled view. The text comes from
        // extendedOptions2 at position n, so that list must cover every position the adapter
        // exposes.
        inflate = View.inflate(ConvertActivity.appContext, R.layout.row_spinner_dropdown, null);
        ((TextView)inflate.findViewById(R.id.spinner_text)).setText(ConvertActivity.extendedOptions2.get(n));
        return inflate;
    }
}
