/*
 * Public fields with no behaviour of their own. The folder step in ChooserUtils reads only
 * showHiddenFiles and the two button labels in config.
 */
package unnamed;

import android.app.FragmentManager;

import com.ralviria.videomusic.videoeditor.SelectPath.StorageChooser;

/**
 * The settings of one storage chooser, copied from StorageChooser.Builder by build().
 */
public final class ChooserOptions {
    public boolean allowMultiSelect, showFiles, showFolders, allowFolderSelect, allowCreateFolder, showHiddenFiles,
            allowRename, useDefaultPath, showBookmarks, rememberLastPath, showSdCard, showNewFolder, showSearch;
    public FragmentManager fragmentManager;
    /**
     * Supplies cancelLabel and selectLabel, the texts of the folder step's Cancel and Select
     * buttons.
     */
    public UiStrings config;
    public StorageChooser.FileType fileType;
    public float dimAmount;
    public String type;
    public int[] colors;
    public String defaultPath;
}
