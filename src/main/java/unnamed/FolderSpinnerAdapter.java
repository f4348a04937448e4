/*
 * Supplies the folder spinner's rows, with a drop-down row that shows each folder name and a
 * checked or unchecked marker, depending on whether that entry is the spinner's current selection.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.gallery.GalleryActivity;

import java.util.List;

public final class FolderSpinnerAdapter extends ArrayAdapter<String> {
    List<String> items;
    int layoutResId;
    GalleryActivity activity;
    LayoutInflater inflater;

    /**
     * The collapsed spinner row is built by ArrayAdapter from row_folder_item. Only the drop-down
     * rows are built here.
     */
    public FolderSpinnerAdapter(GalleryActivity a, List<String> _items) {
        super(a, R.layout.row_folder_item, _items);
        this.items = _items;
        this.layoutResId = R.layout.row_folder_item;
        this.activity = a;
        this.inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
    }

    public int getCount() {
        return super.getCount();
    }

    /**
     * Each call inflates a new drop-down row and ignores convertView, so the checked marker is
     * always recomputed from the spinner's current selection.
     */
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        convertView = this.inflater.inflate(R.layout.row_folder_dropdown, parent, false);
        TextView checkbox = (TextView)convertView.findViewById(R.id.image);
        checkbox.setBackgroundResource(this.activity.folderSpinner.getSelectedItemPosition() == position?R.drawable.folder_checked:R.drawable.folder_unchecked);
        ((TextView)convertView.findViewById(R.id.folder_name)).setText((CharSequence)this.items.get(position));

        return convertView;

    }

}
