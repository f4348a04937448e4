/*
 * Hosts the output browser: a ViewPager with ten tabs kept in step with a TabLayout, plus static
 * helpers that fragments call to delete, rename and refresh saved media. onCreate publishes the
 * running activity in the static instance, and onDestroy clears it; each static helper reaches the
 * UI through it. A delete or rename changes the file and its MediaStore row, then starts a media
 * scan on a new thread, and the scan's completion calls refreshCurrentTab. refreshCurrentTab maps
 * the visible page index to that page's fragment Handler and posts message 0 so the fragment
 * reloads; tab taps, the overflow menu and the view-mode toggle all lead into it.
 */
package com.ralviria.videomusic.videoeditor.fragmentexamplenew;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import com.ralviria.videomusic.videoeditor.R;

import unnamed.BaseActivity;
import unnamed.OutputPagerAdapter;
import unnamed.VideoListFragment;
import unnamed.MediaListFragment;
import unnamed.FilteredVideoListFragment;
import unnamed.ProcessedVideoListFragment;
import unnamed.VideoGridFragment;
import unnamed.SharedVideoListFragment;
import unnamed.VideoGridFragment2;
import unnamed.VideoGridArgsFragment;
import unnamed.VideoGridSetupFragment;
import unnamed.VideoGridPlainFragment;
import unnamed.AudioListFragment;
import unnamed.Constants;
import unnamed.Analytics;
import unnamed.AppTracker;

public class ActivityOutputFragmentNew extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Output folders are relative paths that begin with the value of rootFolder; each static block
     * below assigns one when the class loads, before any activity exists.
     */
    public static String addAudioFolder;
    public static String rootFolder;
    public static String compressVideoFolder;
    public static String convertVideoFolder;
    public static String effectsVideoFolder;
    public static String overlayVideoFolder;
    public static String videoMergeFolder;
    public static String textOnVideoFolder;
    public static String trimVideoFolder;
    public static String videoSpeedFolder;
    public static String videoToMp3Folder;
    /**
     * Set in onCreate and cleared in onDestroy. confirmDeleteVideo, confirmDeleteAudio and
     * showRenameDialog build dialogs on it, so they need a live activity; refreshCurrentTab
     * returns early when it is null.
     */
    public static ActivityOutputFragmentNew instance;
    /**
     * The default of 2 holds only until onCreate replaces it with the number_of_page_limit integer
     * resource.
     */
    public static int pageLimit = 2;
    OutputPagerAdapter pagerAdapter;
    ViewPager viewPager;
    ImageButton backButton, viewModeButton, menuButton;
    private TabLayout tabLayout;

    /**
     * Preference holder from AppTracker, assigned in onCreate; it supplies the view mode (1 or 2)
     * and the flags read on back press.
     */
    AppTracker appSettings;

    static {
        addAudioFolder = "VideoEditors/AddAudio";
    }

    static {
        rootFolder = "VideoEditors";
    }

    static {
        compressVideoFolder = "VideoEditors/CompressVideo";
    }

    static {
        convertVideoFolder = "VideoEditors/ConvertVideo";
    }

    static {
        effectsVideoFolder = "VideoEditors/EffectsVideo";
    }

    static {
        overlayVideoFolder = "VideoEditors/OverlayVideo";
    }

    static {
        videoMergeFolder = "VideoEditors/VideoMerge";
    }

    static {
        textOnVideoFolder = "VideoEditors/TextOnVideo";
    }

    static {
        trimVideoFolder = "VideoEditors/TrimVideo";
    }

    static {
        videoSpeedFolder = "VideoEditors/VideoSpeed";
    }

    static {
        videoToMp3Folder = "VideoEditors/VideoTomp3";
    }

    /**
     * Asks before deleting the media file at path str. On OK, the video MediaStore row whose _data
     * column equals str is removed first, then the file itself if present, so the index and the
     * disk agree. A scan of the removed path then runs on a background thread. Cancel only closes
     * the dialog.
     */
    public static void confirmDeleteVideo(final String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setTitle("Delete");
        builder.setMessage("Do you really want to delete this video?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface d, int i) {

                instance.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{str});
                File file = new File(str);
                if (file.exists()) {
                    file.delete();
                }
                // Because the refresh runs from onScanCompleted rather than right after the
                // delete, the visible page reloads only after the scan of the removed path has
                // finished.
                new Thread(new Runnable() {

                    @Override
                    public final void run() {
                        MediaScannerConnection.scanFile(instance.getApplicationContext(),
                                new String[]{str}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public final void onScanCompleted(String str, Uri uri) {
                                        refreshCurrentTab();
                                    }
                                });
                    }
                }).start();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface d, int i) {

            }
        });
        builder.create().show();
    }

    /**
     * Same flow as confirmDeleteVideo, except that only a row in the audio MediaStore table is
     * matched, so a video path passed here leaves its video row in place.
     */
    public static void confirmDeleteAudio(final String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setTitle("Delete");
        builder.setMessage("Do you really want to delete this Audio?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface d, int i) {

                instance.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{str});
                File file = new File(str);
                if (file.exists()) {
                    file.delete();
                }
                new Thread(new Runnable() {

                    @Override
                    public final void run() {
                        MediaScannerConnection.scanFile(instance.getApplicationContext(),
                                new String[]{str}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public final void onScanCompleted(String str, Uri uri) {
                                        refreshCurrentTab();
                                    }
                                });
                    }
                }).start();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface d, int i) {

            }
        });
        builder.create().show();

    }

    /**
     * Picks the visible page's fragment Handler by index and posts an empty message 0. The indexes
     * follow the tab order built in onCreate: 0 All goes to MediaListFragment, 2 Merge to
     * VideoGridFragment2, and 9 Converted to ProcessedVideoListFragment, which is sent to
     * directly. An index outside 0 to 9 sends nothing. Adding or reordering a tab needs a matching
     * branch here and in the menu dialog.
     */
    public static void refreshCurrentTab() {
        if (instance == null) {
            return;
        }
        Handler handler;
        if (instance.viewPager.getCurrentItem() == 0) {
            handler = MediaListFragment.handler;
        } else if (instance.viewPager.getCurrentItem() == 1) {
            handler = VideoGridSetupFragment.handler;
        } else if (instance.viewPager.getCurrentItem() == 2) {
            handler = VideoGridFragment2.handler;
        } else if (instance.viewPager.getCurrentItem() == 3) {
            handler = SharedVideoListFragment.handler;
        } else if (instance.viewPager.getCurrentItem() == 4) {
            handler = VideoGridPlainFragment.handler;
        } else if (instance.viewPager.getCurrentItem() == 5) {
            handler = VideoListFragment.handler;
        } else if (instance.viewPager.getCurrentItem() == 6) {
            handler = FilteredVideoListFragment.handler;
        } else if (instance.viewPager.getCurrentItem() == 7) {
            handler = AudioListFragment.handler;
        } else if (instance.viewPager.getCurrentItem() == 8) {
            handler = VideoGridArgsFragment.handler;
        } else {
            if (instance.viewPager.getCurrentItem() == 9) {
                ProcessedVideoListFragment.handler.sendEmptyMessage(0);
                return;
            }
            return;
        }
        // Each fragment reloads through its own static Handler. Scan callbacks can call this off
        // the main thread, and the message is still handled on that Handler's thread. Nothing is
        // sent once onDestroy has cleared instance.
        handler.sendEmptyMessage(0);
    }

    /**
     * Only finishes the activity; its signature fits a view click callback.
     */
    public void actFinish(View view) {
        finish();
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The page is switched before refreshing because refreshCurrentTab reads getCurrentItem;
        // in the reverse order the previously shown page would be reloaded instead.
        this.viewPager.setCurrentItem(tab.getPosition());
        refreshCurrentTab();
    }

    /**
     * Unselect and reselect need no action, so tapping the tab that is already current does not
     * reload its page.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onBackPressed() {
        String retVal = Analytics.getPreference(this, Constants.inAppPreference, "InApp");
        if (!Analytics.isPurchased(retVal)) {
            ConnectivityManager mConnectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = mConnectivity.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                if (!appSettings.prefs.getBoolean(appSettings.keyPremium, false)
                        && !appSettings.prefs.getBoolean(appSettings.keyRemoveAds, false)
                        && (!appSettings.prefs.getBoolean(appSettings.keyRated, false)
                        && !appSettings.isPurchased() && (!appSettings.prefs.getBoolean(appSettings.keyPromo, false)))) {

                }
            }
        }

        // Logged in every case, purchased or not, just before the default back handling closes the
        // activity.
        Analytics.logEvent(this, 322, false, "Back_Output_Activity", false);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_output_tabs);

        // Replaces the static default with the resource value on every creation, so
        // configuration-specific resources can give a different limit.
        pageLimit = getResources().getInteger(R.integer.number_of_page_limit);

        Analytics.logEvent(this, 122, true, "Output_Activity", false);

        this.tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Published before any listener is attached, so tab, menu and view-mode callbacks that go
        // through refreshCurrentTab find a non-null instance.
        instance = this;

        appSettings = AppTracker.getInstance(this);

        viewModeButton = (ImageButton) findViewById(R.id.viewModeButton);

        backButton = (ImageButton) findViewById(R.id.back_button);

        menuButton = (ImageButton) findViewById(R.id.menu_button);

        // Opens a floating menu whose buttons jump straight to a page; each sets the page index,
        // refreshes it and dismisses the dialog. Button order mirrors the tab order: close goes to
        // 0 All, trim 1, merge 2, filter 3, speed 4, add audio 5, compress 6, mp3 7, text 8 and
        // converted 9.
        menuButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View view) {

                final ActivityOutputFragmentNew activity = ActivityOutputFragmentNew.this;
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.video_options_custom_dialog);
                // Attributes are copied from the dialog window so that only width, height, gravity
                // and flags differ. Here -2 for width and height is WRAP_CONTENT, and flags &= -3
                // clears the bit with value 2 while keeping all other flags.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = -2;
                layoutParams.height = -2;
                layoutParams.gravity = 53;
                layoutParams.flags &= -3;

                (dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                dialog.getWindow().setAttributes(layoutParams);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                Button trimButton = (Button) dialog.findViewById(R.id.trimButton);
                Button mergeButton = (Button) dialog.findViewById(R.id.mergeButton);
                Button filterButton = (Button) dialog.findViewById(R.id.filterButton);
                Button speedButton = (Button) dialog.findViewById(R.id.speedButton);
                Button addAudioButton = (Button) dialog.findViewById(R.id.audioButton);
                Button compressButton = (Button) dialog.findViewById(R.id.compressButton);
                Button mp3Button = (Button) dialog.findViewById(R.id.mp3Button);
                Button textButton = (Button) dialog.findViewById(R.id.textButton);
                Button convertedButton = (Button) dialog.findViewById(R.id.convertedButton);
                Button closeButton = (Button) dialog.findViewById(R.id.closeButton);

                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // An explicit refresh is needed because setCurrentItem on the page already
                        // showing fires no page change, so without it that page would not reload.
                        activity.viewPager.setCurrentItem(0);
                        refreshCurrentTab();
                        dialog.dismiss();
                    }
                });

                trimButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.viewPager.setCurrentItem(1);
                        refreshCurrentTab();
                        dialog.dismiss();
                    }
                });

                mergeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.viewPager.setCurrentItem(2);
                        refreshCurrentTab();
                        dialog.dismiss();
                    }
                });

                filterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.viewPager.setCurrentItem(3);
                        refreshCurrentTab();
                        dialog.dismiss();
                    }
                });

                speedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.viewPager.setCurrentItem(4);
                        refreshCurrentTab();
                        dialog.dismiss();
                    }
                });

                addAudioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.viewPager.setCurrentItem(5);
                        refreshCurrentTab();
                        dialog.dismiss();
                    }
                });

                compressButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.viewPager.setCurrentItem(6);
                        refreshCurrentTab();
                        dialog.dismiss();
                    }
                });

                mp3Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.viewPager.setCurrentItem(7);
                        refreshCurrentTab();
                        dialog.dismiss();
                    }
                });

                textButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.viewPager.setCurrentItem(8);
                        refreshCurrentTab();
                        dialog.dismiss();
                    }
                });

                convertedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.viewPager.setCurrentItem(9);
                        refreshCurrentTab();
                        dialog.dismiss();
                    }
                });
            }
        });

        TextView textView = (TextView) findViewById(R.id.titleTextView);

        textView.setText(textView.getText().toString());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        // The icon reflects the stored mode: 1 shows the list icon and 2 the grid icon; any other
        // value leaves the layout's default background.
        if (appSettings.getViewMode() == 1) {
            viewModeButton.setBackgroundResource(R.drawable.view_mode_list);
        } else if (appSettings.getViewMode() == 2) {
            viewModeButton.setBackgroundResource(R.drawable.view_mode_grid);
        }

        // Adding Tabs
        tabLayout.addTab(tabLayout.newTab().setText("All"));
        // Tab positions 0 to 9, with All at 0, are the page indexes used by refreshCurrentTab and
        // the menu, and they must line up with the pages OutputPagerAdapter returns.
        tabLayout.addTab(tabLayout.newTab().setText("Trim"));
        tabLayout.addTab(tabLayout.newTab().setText("Merge"));
        tabLayout.addTab(tabLayout.newTab().setText("Filter"));
        tabLayout.addTab(tabLayout.newTab().setText("Video Speed"));
        tabLayout.addTab(tabLayout.newTab().setText("Add Audio"));
        tabLayout.addTab(tabLayout.newTab().setText("Compress"));
        tabLayout.addTab(tabLayout.newTab().setText("Video to mp3"));
        tabLayout.addTab(tabLayout.newTab().setText("Text on Video"));
        tabLayout.addTab(tabLayout.newTab().setText("Converted"));
        tabLayout.setTabGravity(1);

        pagerAdapter = new OutputPagerAdapter(getSupportFragmentManager());
        // refreshCurrentTab dereferences instance.viewPager, so it must not run before this
        // assignment.
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
        viewPager.setAdapter(pagerAdapter);
        // Swiping selects the matching tab, which triggers onTabSelected, so a swipe also refreshes the
        // newly shown page.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int n) {
                tabLayout.getTabAt(n).select();
            }
        });
        // TabLayout selects the first added tab; attaching the listener only now keeps that
        // initial selection from calling onTabSelected while the pager is still being set up.
        tabLayout.setOnTabSelectedListener(this);

        // Toggles between the two stored modes: mode 1 becomes 2 and shows the grid icon, and mode
        // 2 becomes 1 and shows the list icon. The visible page then reloads so it redraws in the
        // new mode; any other stored value changes nothing but still triggers the refresh.
        viewModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (appSettings.getViewMode() == 1) {
                    appSettings.setViewMode(2);
                    viewModeButton.setBackgroundResource(R.drawable.view_mode_grid);
                } else if (appSettings.getViewMode() == 2) {
                    appSettings.setViewMode(1);
                    viewModeButton.setBackgroundResource(R.drawable.view_mode_list);
                }
                refreshCurrentTab();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that later scan callbacks and fragment calls into refreshCurrentTab return
        // early instead of touching a destroyed activity.
        instance = null;
        Analytics.flush();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending analytics are flushed on pause, on resume and on destroy.
        Analytics.flush();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.flush();
    }

    /**
     * Prompts for a new name for the media at path and performs the rename as copy, delete and
     * rescan. suffix is the extension, without the dot, given to the new file. It also decides the
     * wording and the MediaStore table: mp3 or aac in any letter case counts as audio, and
     * everything else as video.
     */
    public final void showRenameDialog(final String path, final String suffix) {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        final EditText editText = new EditText(instance);
        final File file = new File(path);
        String name = file.getName();
        final String folder = file.getParent();
        editText.setPadding(5, 5, 0, 0);
        // The extension is stripped for editing, so clip.mp4 shows as clip; a name with no dot is
        // shown whole, and a name starting with a dot, such as .hidden, becomes empty.
        int lastIndexOf = name.lastIndexOf('.');
        if (lastIndexOf != -1) {
            name = name.substring(0, lastIndexOf);
        }
        editText.setText(name);

        builder.setTitle("Rename");

        if (suffix.equalsIgnoreCase("mp3") || suffix.equalsIgnoreCase("aac")) {
            builder.setMessage("Enter a new Audio name");
        } else {
            builder.setMessage("Enter a new Video name");
        }

        // The field sits in a vertical layout with 10 px side margins, followed by a 2 px tall
        // coloured TextView that serves as an underline.
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams.leftMargin = 10;
        layoutParams.rightMargin = 10;
        editText.setLayoutParams(layoutParams);
        // View.setBackground exists only from API 16, so older devices keep the default EditText
        // background.
        if (Build.VERSION.SDK_INT >= 16) {
            editText.setBackground(null);
        }
        linearLayout.addView(editText);
        TextView textView = new TextView(instance);
        textView.setBackgroundColor(Color.parseColor("#4fa2f2"));
        textView.setHeight(2);
        linearLayout.addView(textView);
        builder.setView(linearLayout);
        // The cursor is placed at the length of the trimmed name, so with trailing spaces it lands
        // before them.
        editText.setSelection(editText.getText().toString().trim().length());
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Empty input or input starting with a dot is rejected with a toast; the dialog
                // still closes, so the user must reopen it to retry.
                if (editText.getText().toString().equals("") || editText.getText() == null || editText.getText().toString().startsWith(".")) {
                    Toast.makeText(instance, "Pl. Enter Valid name,Special char not allowed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: path /storage/Movies/clip.mp4, input holiday and suffix mp4 give
                // /storage/Movies/holiday-<current millis>.mp4. The millisecond stamp makes
                // repeated renames to the same text produce different file names.
                final String newPath = folder + "/" + editText.getText() + "-" + System.currentTimeMillis() + "." + suffix;
                final File file = new File(path);
                final File file2 = new File(newPath);
                // copy the original file to the new name
                FileChannel fileChannel = null;
                FileChannel fileChannel2 = null;
                boolean copyFailed = false;
                try {
                    // transferFrom copies fileChannel2.size() bytes into the new file starting at
                    // position 0.
                    if (file.exists()) {
                        fileChannel2 = new FileInputStream(file).getChannel();
                        fileChannel = new FileOutputStream(file2).getChannel();
                        if (!(fileChannel == null || fileChannel2 == null)) {
                            fileChannel.transferFrom(fileChannel2, 0, fileChannel2.size());
                        }
                    }
                    // Channels are closed on every path, here after success and in both catch
                    // blocks; the input channel is closed first, and the output channel only when
                    // the input one was opened.
                    if (fileChannel2 != null) {
                        try {
                            fileChannel2.close();
                            if (fileChannel != null) {
                                fileChannel.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    // Any exception, including a failure to open or write the new file, marks the
                    // copy as failed so that the original is kept.
                    copyFailed = true;
                    if (fileChannel2 != null) {
                        try {
                            fileChannel2.close();
                            if (fileChannel != null) {
                                fileChannel.close();
                            }
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                } catch (Throwable th) {
                    copyFailed = true;
                    if (fileChannel2 != null) {
                        try {
                            fileChannel2.close();
                            if (fileChannel != null) {
                                fileChannel.close();
                            }
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                }

                // Rename is copy-then-delete: the original's MediaStore row (matched on the _data
                // column) and its file are removed only when the copy above has not failed.
                if (copyFailed) {
                    // The partly written copy is removed, and the original file and its index row
                    // stay untouched.
                    file2.delete();
                    return;
                }
                // The original's row is removed from the audio or video table chosen by suffix,
                // matched on its full path.
                instance.getContentResolver().delete((suffix.equalsIgnoreCase("mp3") || suffix.equalsIgnoreCase("aac")) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
                File file3 = new File(path);
                if (file3.exists()) {
                    file3.delete();
                }
                try {
                    // Both paths are scanned: the new file so it is indexed, and the old one,
                    // which no longer exists. The completion listener runs once per path, so the
                    // visible page is refreshed twice.
                    new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            MediaScannerConnection.scanFile(instance,
                                    new String[]{file2.getAbsolutePath(), file.getAbsolutePath()}, null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public final void onScanCompleted(String str, Uri uri) {
                                            refreshCurrentTab();
                                        }
                                    });

                        }
                    }).start();
                } catch (Exception e5) {
                }

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface d, int i) {

            }
        });
        builder.create().show();
    }

}
