package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

/**
 * Checkbox handler that swaps all four spinners between the checked and unchecked adapter sets.
 * The unchecked choices are kept in static savedSelection1 to 4 so they outlast the swap.
 */
final class ConvertActivity$SpinnerSettingsDialog$9 implements View.OnClickListener {
    final ArrayAdapter val$chekedadapter1;
    final ArrayAdapter val$chekedadapter2;
    final ArrayAdapter val$chekedadapter3;
    final ArrayAdapter val$chekedadapter4;
    final ConvertActivity.SpinnerSettingsDialog dialog;
    final ArrayAdapter val$unchekedadapter1;
    final ArrayAdapter val$unchekedadapter2;
    final ArrayAdapter val$unchekedadapter3;
    final ArrayAdapter val$unchekedadapter4;
    
    ConvertActivity$SpinnerSettingsDialog$9(final ConvertActivity.SpinnerSettingsDialog dialog, final ArrayAdapter val$chekedadapter1, final ArrayAdapter val$chekedadapter2, final ArrayAdapter val$chekedadapter3, final ArrayAdapter val$chekedadapter4, final ArrayAdapter val$unchekedadapter1, final ArrayAdapter val$unchekedadapter2, final ArrayAdapter val$unchekedadapter3, final ArrayAdapter val$unchekedadapter4) {
        this.dialog = dialog;
        this.val$chekedadapter1 = val$chekedadapter1;
        this.val$chekedadapter2 = val$chekedadapter2;
        this.val$chekedadapter3 = val$chekedadapter3;
        this.val$chekedadapter4 = val$chekedadapter4;
        this.val$unchekedadapter1 = val$unchekedadapter1;
        this.val$unchekedadapter2 = val$unchekedadapter2;
        this.val$unchekedadapter3 = val$unchekedadapter3;
        this.val$unchekedadapter4 = val$unchekedadapter4;
    }
    
    @Override
    public final void onClick(final View view) {
        // Checked: remember the current selections and switch to the checked adapters
        if (((CheckBox)view).isChecked()) {
            // Selections must be read before setAdapter runs, since the new adapter replaces the
            // items that getSelectedItem returns.
            ConvertActivity.savedSelection1 = this.dialog.spinner1.getSelectedItem().toString();
            ConvertActivity.savedSelection2 = this.dialog.spinner2.getSelectedItem().toString();
            ConvertActivity.savedSelection3 = this.dialog.spinner3.getSelectedItem().toString();
            ConvertActivity.savedSelection4 = this.dialog.spinner4.getSelectedItem().toString();
            // No selection is set on the checked adapters, and checked choices are never saved.
            this.dialog.spinner1.setAdapter(this.val$chekedadapter1);
            this.dialog.spinner2.setAdapter(this.val$chekedadapter2);
            this.dialog.spinner3.setAdapter(this.val$chekedadapter3);
            this.dialog.spinner4.setAdapter(this.val$chekedadapter4);
            return;
        }
        // Unchecked: restore the unchecked adapters and the remembered selections
        this.dialog.spinner1.setAdapter(this.val$unchekedadapter1);
        // Each adapter is set before its selection, because the position is looked up in that same
        // adapter. getPosition gives -1 for text not in the list.
        this.dialog.spinner1.setSelection(this.val$unchekedadapter1.getPosition(ConvertActivity.savedSelection1));
        this.dialog.spinner2.setAdapter(this.val$unchekedadapter2);
        this.dialog.spinner2.setSelection(this.val$unchekedadapter2.getPosition(ConvertActivity.savedSelection2));
        this.dialog.spinner3.setAdapter(this.val$unchekedadapter3);
        this.dialog.spinner3.setSelection(this.val$unchekedadapter3.getPosition(ConvertActivity.savedSelection3));
        this.dialog.spinner4.setAdapter(this.val$unchekedadapter4);
        this.dialog.spinner4.setSelection(this.val$unchekedadapter4.getPosition(ConvertActivity.savedSelection4));
    }
}
