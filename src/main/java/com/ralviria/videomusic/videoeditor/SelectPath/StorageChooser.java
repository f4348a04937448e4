/*
 * Configures and opens a storage chooser dialog. Builder copies its flags, type and colours into a
 * ChooserOptions, and build() returns a StorageChooser whose constructor stores the options and
 * activity in static fields. show() reads that shared state: it makes a new Dialog, fills any
 * unset listener with a logging default, and picks where to start. Because all of this state is
 * static, one configuration is shared process-wide, and the no-argument constructor reuses
 * whatever was last built. options must have been set by a build() before show() is called.
 */
package com.ralviria.videomusic.videoeditor.SelectPath;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import unnamed.ChooserOptions;
import unnamed.ChooserUtils;
import unnamed.StorageDialog;
import unnamed.UiStrings;
import com.ralviria.videomusic.videoeditor.R;

/**
 * Storage chooser dialog launcher
 */
public final class StorageChooser
{

    final String TAG = getClass().getName();


    /**
     * Holds a context plus an optional colour array; build() falls back to the resource colours
     * when the array is null.
     */
    public static final class ColorHolder
    {

        Context context;
        int colors[];

        public ColorHolder(Context context)
        {
            this.context = context;
        }
    }

    public enum FileType
    {
        VIDEO,
        AUDIO,
        DOCS,
        IMAGES,
        ARCHIVE
    }

    /**
     * Listener is used to fire the selected path, when user choose it
     */
    public interface OnSelectListener
    {
        void onSelect(String path);
    }

    /**
     * Fired when the chooser is cancelled
     */
    public interface OnCancelListener
    {
        void onCancel();
    }

    /**
     * Fired when multiple items are selected
     */
    public interface OnMultipleSelectListener
    {
        void onMultipleSelect();
    }

    /**
     * Set by the package-private constructor and read by show() for every start-location decision.
     */
    public static ChooserOptions options;

    /**
     * show() replaces each null listener with one that only logs, so none of the three is null
     * after show().
     */
    public static OnSelectListener onSelectListener;
    public static OnCancelListener onCancelListener;
    public static OnMultipleSelectListener onMultipleSelectListener;

    /**
     * Replaced with a new Dialog on every show(), using the stored activity as its context.
     */
    public static Dialog dialog;
    private static Activity activity;

    /**
     * Used by show() only when rememberLastPath is enabled and this is non-null.
     */
    public static String lastPath;

    /**
     * The activity and options passed in become the shared static ones.
     */
    StorageChooser(Activity activity, ChooserOptions options)
    {
        StorageChooser.options = options;
        StorageChooser.activity = activity;
    }

    /**
     * Keeps whatever activity and options were last stored.
     */
    public StorageChooser()
    {
    }

    public final void show()
    {
        dialog = new Dialog(activity, R.style.StorageChooserDialog);
        if (onSelectListener == null)
        {
            onSelectListener = new OnSelectListener()
            {
                @Override
                public void onSelect(String path)
                {
                    Log.e(TAG, "You need to setup OnSelectListener from your side. OUTPUT: " + path);
                }
            };
        }
        if (onCancelListener == null)
        {
            onCancelListener = new OnCancelListener()
            {
                @Override
                public void onCancel()
                {
                    Log.e(TAG, "You need to setup OnCancelListener from your side. This is default OnCancelListener fired.");
                }
            };
        }

        if (onMultipleSelectListener == null)
        {
            onMultipleSelectListener = new OnMultipleSelectListener()
            {
                @Override
                public void onMultipleSelect()
                {
                    Log.e(TAG, "You need to setup OnMultipleSelectListener from your side. This is default OnMultipleSelectListener fired.");
                }
            };
        }

        // The remembered path takes precedence. For example, with rememberLastPath true and
        // lastPath "/x", "/x" is shown even if useDefaultPath is also set.
        if (options.rememberLastPath && lastPath != null)
        {
            ChooserUtils.showFromPath(lastPath, options);
        } else if (options.useDefaultPath)
        {
            if (options.defaultPath == null)
            {
                // useDefaultPath without a defaultPath starts at the root of external storage.
                ChooserUtils.showFromPath(Environment.getExternalStorageDirectory().getAbsolutePath(), options);
            } else
            {
                ChooserUtils.showFromPath(options.defaultPath, options);
            }
        } else
        {
            // Only this branch opens StorageDialog, and it needs options.fragmentManager supplied
            // through withFragmentManager.
            new StorageDialog().show(options.fragmentManager, "storagechooser_dialog");
        }
    }

    /**
     * Builder for {@link StorageChooser}
     */
    public static final class Builder
    {

        public Activity mActivity;
        public String type;

        public UiStrings config;

        private FileType fileType;
        private boolean showFiles = false;
        private boolean showFolders = false;
        private boolean allowFolderSelect = false;
        public boolean allowCreateFolder = false;
        public boolean showHiddenFiles = false;
        public boolean allowRename = false;
        private boolean useDefaultPath = false;
        private boolean showBookmarks = false;
        private boolean showSdCard = false;
        private boolean rememberLastPath = false;
        private boolean showNewFolder = false;
        private boolean showSearch = false;

        private ColorHolder colorHolder;

        /**
         * Copied into the options unchanged by build().
         */
        public float dimAmount = 2;

        /**
         * Both withX-style methods write straight into this instance; build() then copies every
         * field onto it and hands the same object to the new chooser.
         */
        ChooserOptions options = new ChooserOptions();

        public Builder disableMultiSelect()
        {
            options.allowMultiSelect = false;
            return this;
        }

        public Builder withFragmentManager(FragmentManager fragmentManager)
        {
            options.fragmentManager = fragmentManager;
            return this;
        }

        public StorageChooser build()
        {
            options.showFiles = showFiles;
            options.showFolders = showFolders;
            options.allowFolderSelect = allowFolderSelect;
            options.allowCreateFolder = allowCreateFolder;
            options.showHiddenFiles = showHiddenFiles;
            options.allowRename = allowRename;
            options.useDefaultPath = useDefaultPath;
            options.showBookmarks = showBookmarks;
            options.rememberLastPath = rememberLastPath;
            options.showSdCard = showSdCard;
            options.config = config;
            options.fileType = fileType;
            options.dimAmount = dimAmount;
            options.showNewFolder = showNewFolder;
            options.showSearch = showSearch;
            // An unset type becomes "none", and the builder's own field keeps that value too.
            type = (type == null ? "none" : type);
            options.type = type;
            // When no colours were supplied, a holder is made from mActivity and the colour array
            // is loaded from resources, so mActivity must be non-null here.
            if (colorHolder == null || colorHolder.colors == null)
            {
                colorHolder = new ColorHolder(mActivity);
                options.colors = colorHolder.context.getResources().getIntArray(R.array.storage_chooser_colors);
            } else
            {
                options.colors = colorHolder.colors;
            }
            // The constructor overwrites the static activity and options that every StorageChooser
            // shares.
            return new StorageChooser(mActivity, options);
        }
    }
}
