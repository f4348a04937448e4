/*
 * Checkbox click handler for SpinnerSettingsDialog that swaps the dialog's four spinners between
 * two adapter sets. Checking copies each spinner's current text into the static savedSelection1 to
 * savedSelection4 fields and installs the checked adapters. Unchecking reinstalls the unchecked
 * adapters and finds the stored texts again by lookup. The saved values are static, so they
 * persist beyond this dialog instance.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

final class ConvertActivity$SpinnerSettingsDialog$9 implements View.OnClickListener {
    /**
     * Adapters used while the box is checked, matched to spinner1 through spinner4 by number.
     */
    final ArrayAdapter chekedadapter1;
    final ArrayAdapter chekedadapter2;
    final ArrayAdapter chekedadapter3;
    final ArrayAdapter chekedadapter4;
    final ConvertActivity.SpinnerSettingsDialog dialog;
    /**
     * Adapters used while the box is unchecked; saved texts are searched in these when restoring.
     */
    final ArrayAdapter unchekedadapter1;
    final ArrayAdapter unchekedadapter2;
    final ArrayAdapter unchekedadapter3;
    final ArrayAdapter unchekedadapter4;
    
    ConvertActivity$SpinnerSettingsDialog$9(final ConvertActivity.SpinnerSettingsDialog dialog, final ArrayAdapter chekedadapter1, final ArrayAdapter chekedadapter2, final ArrayAdapter chekedadapter3, final ArrayAdapter chekedadapter4, final ArrayAdapter unchekedadapter1, final ArrayAdapter unchekedadapter2, final ArrayAdapter unchekedadapter3, final ArrayAdapter unchekedadapter4) {
        this.dialog = dialog;
        this.chekedadapter1 = chekedadapter1;
        this.chekedadapter2 = chekedadapter2;
        this.chekedadapter3 = chekedadapter3;
        this.chekedadapter4 = chekedadapter4;
        this.unchekedadapter1 = unchekedadapter1;
        this.unchekedadapter2 = unchekedadapter2;
        this.unchekedadapter3 = unchekedadapter3;
        this.unchekedadapter4 = unchekedadapter4;
    }
    
    @Override
    public final void onClick(final View view) {
        // Checked: remember the current selections and switch to the checked adapters
        if (((CheckBox)view).isChecked()) {
            // CompoundButton has already toggled before onClick, so isChecked gives the new state.
            // Every spinner needs a selected item at this point, because toString is called on it.
            ConvertActivity.savedSelection1 = this.dialog.spinner1.getSelectedItem().toString();
            ConvertActivity.savedSelection2 = this.dialog.spinner2.getSelectedItem().toString();
            ConvertActivity.savedSelection3 = this.dialog.spinner3.getSelectedItem().toString();
            ConvertActivity.savedSelection4 = this.dialog.spinner4.getSelectedItem().toString();
            this.dialog.spinner1.setAdapter(this.chekedadapter1);
            this.dialog.spinner2.setAdapter(this.chekedadapter2);
            this.dialog.spinner3.setAdapter(this.chekedadapter3);
            this.dialog.spinner4.setAdapter(this.chekedadapter4);
            return;
        }
        // Unchecked: restore the unchecked adapters and the remembered selections
        this.dialog.spinner1.setAdapter(this.unchekedadapter1);
        // The adapter is set first because the selection index refers to it. For example, a saved
        // text sitting at index 2 is located and reselected, but getPosition yields -1 for text
        // the list lacks. Selections changed while checked are not stored, so unchecking returns
        // the spinners to their pre-check values.
        this.dialog.spinner1.setSelection(this.unchekedadapter1.getPosition(ConvertActivity.savedSelection1));
        this.dialog.spinner2.setAdapter(this.unchekedadapter2);
        this.dialog.spinner2.setSelection(this.unchekedadapter2.getPosition(ConvertActivity.savedSelection2));
        this.dialog.spinner3.setAdapter(this.unchekedadapter3);
        this.dialog.spinner3.setSelection(this.unchekedadapter3.getPosition(ConvertActivity.savedSelection3));
        this.dialog.spinner4.setAdapter(this.unchekedadapter4);
        this.dialog.spinner4.setSelection(this.unchekedadapter4.getPosition(ConvertActivity.savedSelection4));
    }
}
