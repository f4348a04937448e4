/*
 * Acts as the app's home screen, sending each tool button to a gallery or creations screen and
 * often showing an interstitial ad before it goes. onCreate runs the setup in a fixed order:
 * window flags before the layout, then the Facebook SDK, the home native ad, the interstitial,
 * default folder paths, runtime permissions, the blank audio copy, a network receiver, and finally
 * the click listeners. Each onclick handler checks AdIds.isOnline and whether the interstitial
 * reports loaded. If both hold, AdDelayTask shows a progress dialog, waits, then shows the ad, and
 * the listener installed by the handler opens the tool when the ad is closed; otherwise the tool
 * opens at once. The static launchSource field records which button led to the next screen, and
 * onDestroy unregisters the receiver that onCreate registered.
 */
package com.ralviria.videomusic.videoeditor.StartModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.appevents.AppEventsLogger;
import com.ralviria.videomusic.videoeditor.MyCreation.MyCreation;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.ActivityExitApp;
import com.ralviria.videomusic.videoeditor.gallery.GalleryActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.AdEventListener;
import unnamed.AdIds;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.InterstitialAd;
import unnamed.NetworkListener;
import unnamed.NetworkMonitor;
import unnamed.PathStore;
import android.view.Window;
import android.view.WindowManager;

public class FirstActivity extends BaseActivity {

    /**
     * Static reference to the last created home screen, set in onCreate; it stays pointing at that
     * activity after it is destroyed.
     */
    public static FirstActivity instance;
    /**
     * Written by the home buttons before leaving: 0 by most tools, 3 by compress and 4 by convert.
     * Compress and convert write it only when they actually launch, which is after the ad closes
     * when an ad is shown.
     */
    public static int launchSource;
    /**
     * Filled from the app_name string resource in onCreate, so it reads null until the first home
     * screen has been created.
     */
    public static String applicationName;
    LinearLayout addMusicLayout;
    /**
     * Shared by the home ad listener and the exit dialog ad listener; whichever ad loads last
     * leaves its container and inflated view in these fields.
     */
    LinearLayout adContainer,nativeAdView;
    LinearLayout compressLayout;
    LinearLayout convertedLayout;
    LinearLayout effectVideoLayout;
    /**
     * Built once in onCreate. Every tool handler reuses it and installs its own close listener
     * before the ad is shown.
     */
    private InterstitialAd interstitialAd;
    LinearLayout mergeVideoLayout;
    /**
     * Backing store for the "videofolder" and "audiofolder" paths that onCreate seeds with
     * defaults.
     */
    private PathStore preferences;
    private Dialog dialog;
    int pendingCount = 0;
    /**
     * Created in onCreate before any click listener exists, so AdDelayTask can always show and
     * dismiss it.
     */
    private ProgressDialog progressDialog;

    NativeAd nativeAd;
    private NetworkMonitor networkMonitor;
    LinearLayout myStudioLayout;
    int retryCount = 0;
    LinearLayout textOnVideoLayout;
    LinearLayout trimVideoLayout;
    LinearLayout videoSpeedLayout;
    LinearLayout videoToMp3Layout;

    /**
     * Creates the MergedVideos folder under external storage if needed and returns the blank.mp3
     * path inside it. For a storage root of /storage/emulated/0 the result is
     * /storage/emulated/0/MergedVideos/blank.mp3. The result of mkdirs is not checked, so the path
     * is returned even when the folder could not be made.
     */
    public static String getBlankAudioPath() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MergedVideos");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/blank.mp3";
    }

    /**
     * Copies the raw blank resource to getBlankAudioPath and returns true only when the write
     * completes. It returns false on a missing target file or on any IO error.
     */
    private boolean copyBlankAudioFile() {
        try {
            // The input is read completely and closed before the output is opened, so both files
            // are never held open together.
            InputStream openRawResource = getBaseContext().getResources().openRawResource(R.raw.blank);
            byte[] bArr;
            try {
                // The buffer is sized from available() and filled by one read call, and the
                // finally block closes the resource stream even if the read throws.
                bArr = new byte[openRawResource.available()];
                openRawResource.read(bArr);
            } finally {
                openRawResource.close();
            }
            // FileNotFoundException is caught here so that an unwritable target, such as one
            // without storage permission, gives false instead of reaching the outer handler.
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(getBlankAudioPath());
                try {
                    fileOutputStream.write(bArr);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                // The finally block above closes the output stream before true is returned, and
                // also when write or flush throws.
                return true;
            } catch (FileNotFoundException e2) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Overrides the back key without calling super, so back never closes this screen directly.
     * Online, it shows an exit dialog; offline, it opens ActivityExitApp.
     */
    public void onBackPressed() {
        // The dialog is rebuilt on every back press and stored in the dialog field, which the
        // button listeners below read when they are clicked.
        if (AdIds.isOnline(this)) {
            Dialog dialog2 = new Dialog(this, R.style.ExitDialogTheme);
            dialog = dialog2;
            dialog2.setContentView(R.layout.custom_dialog_exitpro);
            // A ColorDrawable of 0 is fully transparent, so only the dialog layout's own
            // background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            // Local ad for the dialog. The field nativeAd keeps the home screen ad.
            final NativeAd nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
            nativeAd.setAdListener(new AdListener() {
                @Override
                public final void onError(Ad ad, AdError adError) {
                }

                @Override
                public final void onAdLoaded(Ad ad) {
                    // Clears any earlier interaction registration before the views are registered
                    // again below. It is placed before the container is filled.
                    if (nativeAd != null) {
                        nativeAd.unregisterView();
                    }
                    // The container is looked up in the dialog, not the activity, because the exit
                    // dialog has its own native_ad_container.
                    adContainer = (LinearLayout) dialog.findViewById(R.id.native_ad_container);
                    LayoutInflater from = LayoutInflater.from(FirstActivity.this);
                    nativeAdView = (LinearLayout) from.inflate(R.layout.native_ad_layout, adContainer, false);
                    adContainer.addView(nativeAdView);
                    ImageView nativeAdIcon = (ImageView) nativeAdView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);
                    nativeAdTitle.setText(nativeAd.getAdTitle());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    nativeAdBody.setText(nativeAd.getAdBody());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                    nativeAdMedia.setNativeAd(nativeAd);
                    ((LinearLayout) dialog.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(FirstActivity.this, nativeAd, true));
                    // Only the title and the call-to-action button are registered, so taps on the
                    // icon, body or media do not count as ad clicks.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(nativeAdTitle);
                    arrayList.add(nativeAdCallToAction);
                    nativeAd.registerViewForInteraction(adContainer, arrayList);
                }

                @Override
                public final void onAdClicked(Ad ad) {
                }

                @Override
                public final void onLoggingImpression(Ad ad) {
                }
            });
            // Loading is asynchronous: the dialog is shown below at once, and the ad view is added
            // later if onAdLoaded fires.
            nativeAd.loadAd();
            // The buttons exist in custom_dialog_exitpro. If that layout lacks either id,
            // setOnClickListener below throws a NullPointerException.
            Button button = (Button) dialog.findViewById(R.id.btn_exit_no);
            Button button2 = (Button) this.dialog.findViewById(R.id.btn_exit_yes);
            button.setOnClickListener(new OnClickListener() {
                public final void onClick(View view) {
                    FirstActivity.this.dialog.dismiss();
                }
            });
            // The Yes button dismisses before finishing, so the dialog window is closed while this
            // activity is still alive.
            button2.setOnClickListener(new OnClickListener() {
                public final void onClick(View view) {
                    FirstActivity.this.dialog.dismiss();
                    // finishAffinity closes the activities below this one in the task. The
                    // ACTION_CLOSE broadcast then reaches any component registered for that
                    // action.
                    FirstActivity.this.finishAffinity();
                    Intent intent = new Intent("ACTION_CLOSE");
                    FirstActivity.this.sendBroadcast(intent);
                    FirstActivity.this.finish();
                }
            });
            // Shows the dialog right away, even if the ad has not loaded yet.
            dialog.show();
        } else {
            // Offline there is no exit dialog; the exit screen asks instead.
            startActivity(new Intent(this, ActivityExitApp.class));
        }
    }

    /**
     * Order matters here. Window requests must come before setContentView. The views must be found
     * before listeners are set, and permissions are requested before the first copyBlankAudioFile
     * attempt.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every findViewById call below depends on this layout, so the lookups must follow it.
        setContentView(R.layout.activity_first);


        // The SDK is set up before any NativeAd is created. activateApp logs an app activation
        // event for this launch.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        progressDialog = new ProgressDialog(this);


        // Native ad shown on the home screen. The exit dialog keeps its own ad in a local
        // variable, so this field always holds the home screen ad.
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        // Fills native_ad_container on the home layout when the ad arrives. It works like the exit
        // dialog listener but looks up views in the activity instead of a dialog.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public final void onError(Ad ad, AdError adError) {
            }

            @Override
            public final void onAdLoaded(Ad ad) {
                // Clears a previous registration before the ad views are registered again at the
                // end of this callback.
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }
                adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                LayoutInflater from = LayoutInflater.from(FirstActivity.this);
                nativeAdView = (LinearLayout) from.inflate(R.layout.native_ad_layout, adContainer, false);
                adContainer.addView(nativeAdView);
                ImageView nativeAdIcon = (ImageView) nativeAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd);
                ((LinearLayout) findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(FirstActivity.this, nativeAd, true));
                // Makes only the title and the call-to-action button clickable for the ad.
                ArrayList arrayList = new ArrayList();
                arrayList.add(nativeAdTitle);
                arrayList.add(nativeAdCallToAction);
                nativeAd.registerViewForInteraction(adContainer, arrayList);
            }

            @Override
            public final void onAdClicked(Ad ad) {
            }

            @Override
            public final void onLoggingImpression(Ad ad) {
            }
        });
        // Asynchronous: the home screen is usable before the ad arrives, and it stays without the
        // ad if onError fires.
        nativeAd.loadAd();

        // Prepare the Interstitial Ad

        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from AdIds and must be set before loadAd is called on the next
        // line.
        interstitialAd.setAdUnitId(AdIds.interstitialAdId);
        interstitialAd.loadAd(new AdRequest.AdRequestBuilder().build());
        // This listener has only empty callbacks. Each click handler installs its own listener
        // later, so closing an ad opens the chosen tool.
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public final void onAdLoaded() {
            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public final void onAdClosed() {
            }

            @Override
            public final void onAdLeftApplication() {
            }

            @Override
            public final void onAdOpened() {
            }
        });


        // Seeds the default folders. When the stored value for a key is the empty string, the
        // AdIds default is written; any non-empty stored path is left as it is.
        preferences = new PathStore(this);
        String diffrentfolder_path = preferences.getString("videofolder");
        diffrentfolder_path.equals("");
        if (preferences.getString("videofolder").equals("")) {
            preferences.putString("videofolder", AdIds.videoFolderPath);
        }
        diffrentfolder_path = preferences.getString("audiofolder");
        diffrentfolder_path.equals("");
        if (preferences.getString("audiofolder").equals("")) {
            preferences.putString("audiofolder", AdIds.audioFolderPath);
        }


        // Set after the preferences are seeded but before the listeners, which do not read it
        // themselves.
        instance = this;
        addMusicLayout = (LinearLayout) findViewById(R.id.addmusiclayout);
        trimVideoLayout = (LinearLayout) findViewById(R.id.trimviewLayout);
        mergeVideoLayout = (LinearLayout) findViewById(R.id.mergelayout);
        videoToMp3Layout = (LinearLayout) findViewById(R.id.video_to_mp3_layout);
        videoSpeedLayout = (LinearLayout) findViewById(R.id.video_speed_layout);
        textOnVideoLayout = (LinearLayout) findViewById(R.id.textonvideologo);
        convertedLayout = (LinearLayout) findViewById(R.id.convertedvideolaout);
        effectVideoLayout = (LinearLayout) findViewById(R.id.effectvideolayout);
        compressLayout = (LinearLayout) findViewById(R.id.compresslayout);
        // These ids must exist in activity_first. If any is missing, its setOnClickListener call
        // below throws.
        myStudioLayout = (LinearLayout) findViewById(R.id.mystudiolayout);
        // Request for camera and gallery permisssion start

        int hasCameraPer = ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.CAMERA);

        // WRITE_EXTERNAL_STORAGE is the permission both the blank audio copy and the storage
        // folders need.
        int hasReadExtrnlPer = ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int hasAudioPer = ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.RECORD_AUDIO);

        // Asks only when at least one of the three is missing, and then asks for all three with
        // request code 1. The same order (camera, storage, audio) is what
        // onRequestPermissionsResult reads by index.
        if (!(hasCameraPer == PackageManager.PERMISSION_GRANTED &&
                hasReadExtrnlPer == PackageManager.PERMISSION_GRANTED && hasAudioPer == PackageManager.PERMISSION_GRANTED)) {
            // The request is asynchronous, so copyBlankAudioFile below may run before the user has
            // answered.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.RECORD_AUDIO}, 1);
        }

        // Request for camera and gallery permisssion end
        applicationName = getResources().getString(R.string.app_name);
        // The result is ignored. If storage is not yet granted, the copy is tried again from
        // onRequestPermissionsResult once it is.
        copyBlankAudioFile();
        // The monitor's listener, receiver and registration are all set up here. onDestroy undoes
        // the registration.
        networkMonitor = new NetworkMonitor(this);
        // Only the connected event is handled, and it sets Analytics.networkAvailable to true.
        networkMonitor.listener = new NetworkListener() {
            @Override
            public void onConnected() {
                Analytics.networkAvailable = true;
            }
        };
        // The receiver is an inner class of the monitor, so it is created through the monitor
        // instance.
        networkMonitor.receiver = networkMonitor.new NetworkReceiver();
        // Registration uses the monitor's own context and intent filter. onDestroy unregisters the
        // same receiver through that same context.
        if (networkMonitor.receiver != null) {
            networkMonitor.mContext.registerReceiver(networkMonitor.receiver, networkMonitor.intentFilter);
        }


        // Opens Setting with no extras and shows no ad.
        findViewById(R.id.iv_setting).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Setting.class);
                startActivity(intent);
            }
        });
        // The tool buttons reset launchSource to 0 before calling their handler. Convert, effect,
        // compress and studio leave this to their handlers.
        addMusicLayout.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                FirstActivity.launchSource = 0;
                FirstActivity.this.onclickAddMusicBtn(view);
            }
        });
        trimVideoLayout.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                FirstActivity.launchSource = 0;
                FirstActivity.this.onclickTrimVideoBtn(view);
            }
        });
        mergeVideoLayout.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                FirstActivity.launchSource = 0;
                FirstActivity.this.onclickMergeVideoBtn(view);
            }
        });
        videoToMp3Layout.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                FirstActivity.launchSource = 0;
                FirstActivity.this.onclickVideoToMp3Btn(view);
            }
        });
        videoSpeedLayout.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                FirstActivity.launchSource = 0;
                FirstActivity.this.onclickVidspedBtn(view);
            }
        });
        textOnVideoLayout.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                FirstActivity.launchSource = 0;
                FirstActivity.this.onclickTextOnVideoBtn(view);
            }
        });
        // onclickConverted sets launchSource to 4 itself, and only at the moment it launches.
        convertedLayout.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                FirstActivity.this.onclickConverted(view);
            }
        });
        // onclickEffectVideoBtn resets launchSource to 0 at the start of the handler.
        effectVideoLayout.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                FirstActivity.this.onclickEffectVideoBtn(view);
            }
        });
        // onclickCompress sets launchSource to 3 only when it launches, so the old value remains
        // while the ad is showing.
        compressLayout.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                FirstActivity.this.onclickCompress(view);
            }
        });
        // onclickMystudioBtn opens MyCreation instead of the gallery.
        myStudioLayout.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                FirstActivity.this.onclickMystudioBtn(view);
            }
        });
        // The overlay tool opens the gallery with the "filter" flag, which it routes to BgOverlayActivity.
        findViewById(R.id.filtervideolayout).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                FirstActivity.launchSource = 0;
                startActivity(new Intent(getApplicationContext(), GalleryActivity.class).putExtra("flag", "filter"));
            }
        });
    }

    /**
     * Unregisters the receiver registered in onCreate before calling super. Clearing
     * networkMonitor makes a second call skip the block.
     */
    protected void onDestroy() {
        try {
            // Any exception from unregistering is swallowed, so an unregistered receiver cannot
            // stop super.onDestroy from running.
            if (networkMonitor != null) {
                NetworkMonitor monitor = networkMonitor;
                if (monitor.receiver != null) {
                    monitor.mContext.unregisterReceiver(monitor.receiver);
                }
                networkMonitor = null;
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Handles the answer to the request made in onCreate. A toast reports the outcome, and the
     * blank audio file is copied again when storage access is granted.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only code 1 is handled, which is the code onCreate uses. Other request codes are
        // ignored.
        if (requestCode == 1) {
            // An empty array means the request was interrupted, and then no toast is shown.
            if (grantResults.length > 0) {
                // Indexes 0, 1 and 2 follow the order of the permission array in onCreate: camera,
                // storage, audio.
                boolean CameraPermisson = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean gallerypermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean audioPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                // Storage access alone is enough to retry the copy, even when camera or audio was
                // refused.
                if (gallerypermission) {
                    copyBlankAudioFile();
                }

                if (CameraPermisson && gallerypermission && audioPermission) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Only defers to super. Ads and views are set up once in onCreate.
     */
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens the gallery with flag "AddAudio". Online with a loaded ad: the progress dialog shows,
     * 1100 ms later the ad appears, and closing it starts the gallery. In every other case the
     * gallery starts at once.
     */
    public void onclickAddMusicBtn(View view) {
        // Offline skips the ad entirely, and the else branch at the bottom opens the gallery.
        if (AdIds.isOnline(this)) {

            // If the ad is not loaded yet, no ad is shown and the gallery opens now. The next
            // click checks again.
            if (interstitialAd.delegate.isLoaded()) {
                if (interstitialAd != null) {
                    // The task is started before the listener is set, but it waits 1100 ms before
                    // showing the ad, so this listener is in place by the time the ad can close.
                    new AdDelayTask().execute(new String[0]);
                    // This listener replaces the one from onCreate or from an earlier click. If a
                    // later click installs another listener before this ad closes, the later tool
                    // opens instead.
                    interstitialAd.setAdListener(new AdEventListener() {

                        @Override
                        public final void onAdClosed() {


                            super.onAdClosed();
                            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                            intent.putExtra("flag", "AddAudio");
                            startActivity(intent);
                        }
                    });
                    // Returns so that the navigation happens only in onAdClosed, never twice.
                    return;
                }
            } else {
                // Ad not loaded: opens the gallery right away with the same flag the ad path uses.
                Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                intent.putExtra("flag", "AddAudio");
                startActivity(intent);
            }
        } else {
            // Offline: same intent, no ad.
            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
            intent.putExtra("flag", "AddAudio");
            startActivity(intent);
        }
    }


    /**
     * Same ad-then-open flow as onclickAddMusicBtn, with flag "Compressvideo" and launchSource 3.
     */
    public void onclickCompress(View view) {
        if (AdIds.isOnline(this)) {

            if (interstitialAd.delegate.isLoaded()) {
                if (interstitialAd != null) {
                    new AdDelayTask().execute(new String[0]);
                    interstitialAd.setAdListener(new AdEventListener() {

                        @Override
                        public final void onAdClosed() {
                            super.onAdClosed();
                            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                            intent.putExtra("flag", "Compressvideo");
                            // Set just before the start, so a value written by another button
                            // while the ad was showing is overwritten.
                            FirstActivity.launchSource = 3;
                            startActivity(intent);
                        }
                    });
                    return;
                }
            } else {
                // Ad not loaded: launchSource becomes 3 and the gallery opens now.
                Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                intent.putExtra("flag", "Compressvideo");
                FirstActivity.launchSource = 3;
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
            intent.putExtra("flag", "Compressvideo");
            FirstActivity.launchSource = 3;
            startActivity(intent);
        }
    }

    /**
     * Same flow with flag "Convertvideo" and launchSource 4, set only at launch time.
     */
    public void onclickConverted(View view) {
        if (AdIds.isOnline(this)) {

            if (interstitialAd.delegate.isLoaded()) {
                if (interstitialAd != null) {
                    new AdDelayTask().execute(new String[0]);
                    interstitialAd.setAdListener(new AdEventListener() {

                        @Override
                        public final void onAdClosed() {


                            super.onAdClosed();
                            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                            intent.putExtra("flag", "Convertvideo");
                            // Written inside the close callback, so a value set by another button
                            // while the ad was showing is overwritten.
                            FirstActivity.launchSource = 4;
                            startActivity(intent);
                        }
                    });
                    return;
                }
            } else {
                Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                intent.putExtra("flag", "Convertvideo");
                FirstActivity.launchSource = 4;
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
            intent.putExtra("flag", "Convertvideo");
            FirstActivity.launchSource = 4;
            startActivity(intent);
        }
    }


    /**
     * Same flow with flag "Effect". launchSource is reset to 0 before any branch, so every path
     * leaves it at 0.
     */
    public void onclickEffectVideoBtn(View view) {
        launchSource = 0;
        if (AdIds.isOnline(this)) {

            if (interstitialAd.delegate.isLoaded()) {
                if (interstitialAd != null) {
                    new AdDelayTask().execute(new String[0]);
                    interstitialAd.setAdListener(new AdEventListener() {

                        @Override
                        public final void onAdClosed() {


                            super.onAdClosed();
                            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                            intent.putExtra("flag", "Effect");
                            startActivity(intent);
                        }
                    });
                    return;
                }
            } else {
                Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                intent.putExtra("flag", "Effect");
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
            intent.putExtra("flag", "Effect");
            startActivity(intent);
        }
    }

    /**
     * Same flow with flag "Mergevideo". The merge button's listener has already set launchSource
     * to 0.
     */
    public void onclickMergeVideoBtn(View view) {
        if (AdIds.isOnline(this)) {

            if (interstitialAd.delegate.isLoaded()) {
                if (interstitialAd != null) {
                    new AdDelayTask().execute(new String[0]);
                    interstitialAd.setAdListener(new AdEventListener() {

                        @Override
                        public final void onAdClosed() {


                            super.onAdClosed();
                            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                            intent.putExtra("flag", "Mergevideo");
                            startActivity(intent);
                        }
                    });
                    return;
                }
            } else {
                Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                intent.putExtra("flag", "Mergevideo");
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
            intent.putExtra("flag", "Mergevideo");
            startActivity(intent);
        }
    }

    /**
     * Resets launchSource to 0 first, then opens MyCreation, after an ad when one is loaded and
     * the device is online.
     */
    public void onclickMystudioBtn(View view) {
        launchSource = 0;
        if (AdIds.isOnline(this)) {

            if (interstitialAd.delegate.isLoaded()) {
                if (interstitialAd != null) {
                    new AdDelayTask().execute(new String[0]);
                    interstitialAd.setAdListener(new AdEventListener() {

                        @Override
                        public final void onAdClosed() {


                            super.onAdClosed();
                            // MyCreation gets no extras, unlike the gallery tools, which all pass
                            // a "flag".
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));

                        }
                    });
                    return;
                }
            } else {
                startActivity(new Intent(getApplicationContext(), MyCreation.class));
            }
        } else {
            startActivity(new Intent(getApplicationContext(), MyCreation.class));
        }
    }


    /**
     * Same flow, opening the gallery with flag "textonvideo".
     */
    public void onclickTextOnVideoBtn(View view) {
        if (AdIds.isOnline(this)) {

            if (interstitialAd.delegate.isLoaded()) {
                if (interstitialAd != null) {
                    new AdDelayTask().execute(new String[0]);
                    interstitialAd.setAdListener(new AdEventListener() {

                        @Override
                        public final void onAdClosed() {


                            super.onAdClosed();
                            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                            intent.putExtra("flag", "textonvideo");
                            startActivity(intent);
                        }
                    });
                    return;
                }
            } else {
                Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                intent.putExtra("flag", "textonvideo");
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
            intent.putExtra("flag", "textonvideo");
            startActivity(intent);
        }
    }

    /**
     * Same flow, opening the gallery with flag "trimvideo".
     */
    public void onclickTrimVideoBtn(View view) {
        if (AdIds.isOnline(this)) {

            if (interstitialAd.delegate.isLoaded()) {
                if (interstitialAd != null) {
                    new AdDelayTask().execute(new String[0]);
                    interstitialAd.setAdListener(new AdEventListener() {

                        @Override
                        public final void onAdClosed() {


                            super.onAdClosed();
                            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                            intent.putExtra("flag", "trimvideo");
                            startActivity(intent);
                        }
                    });
                    return;
                }
            } else {
                Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                intent.putExtra("flag", "trimvideo");
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
            intent.putExtra("flag", "trimvideo");
            startActivity(intent);
        }
    }

    /**
     * Same flow, opening the gallery with flag "videotomp3".
     */
    public void onclickVideoToMp3Btn(View view) {
        if (AdIds.isOnline(this)) {

            if (interstitialAd.delegate.isLoaded()) {
                if (interstitialAd != null) {
                    new AdDelayTask().execute(new String[0]);
                    interstitialAd.setAdListener(new AdEventListener() {

                        @Override
                        public final void onAdClosed() {

                            super.onAdClosed();
                            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                            intent.putExtra("flag", "videotomp3");
                            startActivity(intent);
                        }
                    });
                    return;
                }
            } else {
                Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                intent.putExtra("flag", "videotomp3");
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
            intent.putExtra("flag", "videotomp3");
            startActivity(intent);
        }
    }

    /**
     * Same flow, opening the gallery with flag "videospeed".
     */
    public void onclickVidspedBtn(View view) {
        if (AdIds.isOnline(this)) {

            if (interstitialAd.delegate.isLoaded()) {
                if (interstitialAd != null) {
                    new AdDelayTask().execute(new String[0]);
                    interstitialAd.setAdListener(new AdEventListener() {

                        @Override
                        public final void onAdClosed() {


                            super.onAdClosed();
                            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                            intent.putExtra("flag", "videospeed");
                            startActivity(intent);
                        }
                    });
                    return;
                }
            } else {
                Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
                intent.putExtra("flag", "videospeed");
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
            intent.putExtra("flag", "videospeed");
            startActivity(intent);
        }
    }

    // Shows a progress dialog for a short moment, then the interstitial ad
    final class AdDelayTask extends AsyncTask {
        /**
         * Private, so only code inside FirstActivity creates tasks. Each click makes a new one
         * because an AsyncTask can be executed only once.
         */
        private AdDelayTask() {
        }

        /**
         * Runs on the worker thread and blocks it for 1100 ms. If interrupted, it prints the trace
         * and returns early, so the ad appears sooner. The null result is not used.
         */
        private String waitBeforeAd() {
            try {
                Thread.sleep(1100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The String[0] passed by the handlers is ignored, and the only work is the delay.
         */
        @Override
        protected final Object doInBackground(Object[] objArr) {
            return waitBeforeAd();
        }

        /**
         * Runs on the main thread after the delay, so touching the dialog and the ad is allowed
         * here.
         */
        @Override
        protected final void onPostExecute(Object obj) {
            // Dismissed before the ad shows, so the progress dialog does not remain behind the ad.
            FirstActivity.this.progressDialog.dismiss();
            // The handler's close listener is already set by now, so closing this ad starts the
            // chosen screen.
            interstitialAd.show();
        }

        /**
         * Runs on the main thread before doInBackground, so the dialog is visible for the whole
         * wait.
         */
        @Override
        protected final void onPreExecute() {
            // The message is set right after show(), so for a moment the dialog may appear without
            // text.
            FirstActivity.this.progressDialog.show();
            FirstActivity.this.progressDialog.setMessage("Showing Ads....");
        }

        /**
         * No progress is published, so this is never called.
         */
        @Override
        protected final void onProgressUpdate(Object[] objArr) {
        }
    }
}
