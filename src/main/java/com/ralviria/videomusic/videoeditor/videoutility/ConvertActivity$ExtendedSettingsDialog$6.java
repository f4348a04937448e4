package com.ralviria.videomusic.videoeditor.videoutility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

final class ConvertActivity$ExtendedSettingsDialog$6 extends ArrayAdapter<String> {
    final ConvertActivity.ExtendedSettingsDialog dialog;
    
    ConvertActivity$ExtendedSettingsDialog$6(final ConvertActivity.ExtendedSettingsDialog dialog, final Context context, final List list) {
        super(context, 2131493024, list);
        this.dialog = dialog;
    }
    
    @Override
    public final View getDropDownView(final int n, View inflate, final ViewGroup viewGroup) {
        // Inflates a new row for each item and ignores the recycled view. Labels come from
        // extendedOptions6 by index, so it must line up with the adapter list.
        inflate = View.inflate(ConvertActivity.appContext, 2131493023, null);
        ((TextView)inflate.findViewById(2131296937)).setText(ConvertActivity.extendedOptions6.get(n));
        return inflate;
    }
}
