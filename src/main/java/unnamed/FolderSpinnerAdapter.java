package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.gallery.GalleryActivity;

import java.util.List;

/**
 * Spinner adapter over folder names. Dropdown rows mark the folder that is currently selected.
 */
public final class FolderSpinnerAdapter extends ArrayAdapter<String> {
    List<String> items;
    int layoutResId;
    GalleryActivity activity;
    LayoutInflater inflater;

    public FolderSpinnerAdapter(GalleryActivity a, List<String> _items) {
        super(a, 2131493025, _items);
        this.items = _items;
        this.layoutResId = 2131493025;
        this.activity = a;
        this.inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
    }

    public int getCount() {
        return super.getCount();
    }

    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated on every call, so each row's marker reflects the selection at the
        // moment the list opens.
        convertView = this.inflater.inflate(2131493022, parent, false);
        TextView checkbox = (TextView)convertView.findViewById(R.id.image);
        // The background depends only on whether this row is the spinner's selected position.
        checkbox.setBackgroundResource(this.activity.folderSpinner.getSelectedItemPosition() == position?2131230941:2131230940);
        ((TextView)convertView.findViewById(2131296511)).setText((CharSequence)this.items.get(position));

        return convertView;

    }

}
