/*
 * Shows the saved video and audio output in a two-page tabbed pager, with a native ad loaded into
 * a container above it. onCreate runs the steps in order: it starts the ad request, reads both
 * folder paths from PathStore and creates any missing folder, resets MediaUtils' shared static
 * lists and coordinates, and rescans both folders. Only after that does it attach MainPagerAdapter
 * to the ViewPager, link the TabLayout to it and recolour the tab labels. onDestroy cancels the
 * optional background task and releases the ad. Back, the menu key and options items are all
 * handled locally instead of by the defaults.
 */
package com.ralviria.videomusic.videoeditor.MyCreation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.fragmentexamplenew.ActivityOutputFragmentNew;

import java.io.File;

import unnamed.AdIds;
import unnamed.BaseActivity;
import unnamed.MainPagerAdapter;
import unnamed.MediaUtils;
import unnamed.PathStore;

public class MyCreation extends BaseActivity {

    /**
     * Public static, so these paths outlive this activity instance and can be read or set from any
     * class without a reference to it.
     */
    public static String selectedVideoPath = "", selectedAudioPath = "";
    private PathStore pathStore;
    private String videoFolder, audioFolder;

    /**
     * Cancelled with interruption in onDestroy, but only when it has been set.
     */
    AsyncTask<Void, Void, Void> loadTask;


    int initialTabIndex = 2;
    int maxTabCount = 4;
    Toolbar toolbar;
    SharedPreferences preferences;
    private TabLayout tabLayout;
    CharSequence Titles[] = {"Videos", "Audios"};
    int tabCount = 3;
    Boolean isActive = false;
    private View footerView;
    NativeAd nativeAd;
    String TAG = "";

    /**
     * Walks the TabLayout's first child, which holds one view per tab, then each tab's children,
     * and gives every TextView the tab_text colour. It must run after setupWithViewPager, because
     * that call rebuilds the tabs from the adapter and would drop styling applied earlier.
     */
    private void styleTabLabels()
    {
        // Assumes the first child is a ViewGroup of tab views; any other child type would throw a
        // ClassCastException in these casts.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++)
        {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++)
            {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView)
                {
                    ((TextView) tabViewChild).setTextColor(getResources().getColor(R.color.tab_text));
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Calls finish() without super, so the activity always closes directly.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.studio_ad_container);

        // The ad loads asynchronously, and onAdLoaded later renders a 120-high native view into
        // the captured final container. onError is empty, so after a failure the container simply
        // stays empty.
        nativeAd = new NativeAd(this, AdIds.nativeAdId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Render the Native Ad
                View adView = NativeAdView.render(MyCreation.this, nativeAd,
                        NativeAdView.Type.HEIGHT_120);
                adContainer.addView(adView);
            }
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();

        pathStore = new PathStore(MyCreation.this);
        videoFolder = pathStore.getString("videofolder");
        audioFolder = pathStore.getString("audiofolder");

        // mkdirs also creates missing parents, and existence is checked again because mkdirs can
        // fail. A failure is only logged, and the scans below still run on the path.
        File f = new File(videoFolder);
        if (!f.exists()) {
            f.mkdirs();
            if (!f.exists()) {
                Log.e("Problem :: ", "Problem creating Image folder");
            }
        }
        File f1 = new File(audioFolder);
        if (!f1.exists()) {
            f1.mkdirs();
            if (!f1.exists()) {
                Log.e("Problem :: ", "Problem creating Image folder");
            }
        }

        // Clears the lists and zeroes the coordinates and scale so that nothing from an earlier
        // visit remains before both folders are scanned again.
        MediaUtils.videoPaths.clear();
        MediaUtils.audioPaths.clear();
        MediaUtils.allVideos.clear();
        MediaUtils.startX = 0.0f;
        MediaUtils.startY = 0.0f;
        MediaUtils.endX = 0.0f;
        MediaUtils.endY = 0.0f;
        MediaUtils.scaleFactor = 0.0f;
        // The root of external storage as a plain absolute path string.
        MediaUtils.storagePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()).toString();
        MediaUtils.scanVideoFiles(new File(videoFolder.toString()));
        MediaUtils.scanAudioFiles(new File(audioFolder.toString()));

        tabLayout = (TabLayout) findViewById(R.id.studio_tabs);
        ViewPager pager = (ViewPager) findViewById(R.id.studio_pager);

        tabLayout.addTab(tabLayout.newTab().setText("Video"));
        tabLayout.addTab(tabLayout.newTab().setText("Audio"));

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));

        pager.setAdapter(new MainPagerAdapter(MyCreation.this, getSupportFragmentManager()));
        // Links tab selection and page swipes in both directions and takes the tab titles from the
        // adapter.
        tabLayout.setupWithViewPager(pager);

        styleTabLabels();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        footerView = findViewById(R.id.studio_footer);
        // The footer opens the output browser, which lists the outputs of every tool by folder.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyCreation.this, ActivityOutputFragmentNew.class));
            }
        });
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor mEditor = sharedPrefs.edit();
        // The key is absent on the first launch, so the default true enters this block once.
        // commit() writes false synchronously, which keeps the block from running again until the
        // app data is cleared.
        if (sharedPrefs.getBoolean("isFirstTime", true)) {
            mEditor.putBoolean("isFirstTime", false);
            mEditor.commit();
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setTextSize(getResources().getDimension(R.dimen.abc_text_size_headline_material));
            paint.setColor(Color.RED);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the task and the ad are released while the activity is
        // still being torn down.
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow the menu key
        if (keyCode == 82) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }
    /**
     * Returning false reports the item as unhandled, so normal menu processing continues.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }
}
