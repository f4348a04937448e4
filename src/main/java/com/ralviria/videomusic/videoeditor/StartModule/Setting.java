/*
 * Shows the video and audio folders stored in PathStore under "videofolder" and "audiofolder", and
 * wires each row of the layout to an action. Tapping a folder row sets AdIds.pos to mark which
 * folder is being picked, configures the shared StorageChooser.Builder for picking a directory,
 * and shows the chooser. The more-apps and rate rows first check AdIds.isOnline and show a toast
 * when it returns false; otherwise they open a market link. The on-screen back control and the
 * system back key both launch FirstActivity.
 */
package com.ralviria.videomusic.videoeditor.StartModule;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.SelectPath.StorageChooser;
import com.ralviria.videomusic.videoeditor.activity.SettingsActivity;

import unnamed.UiStrings;
import unnamed.AdIds;
import unnamed.PathStore;

/**
 * Settings screen that shows the saved video and audio folders and opens the folder chooser, the
 * more-apps link, the rating page and the other settings (SettingsActivity).
 */
public class Setting extends Activity  {

	/**
	 * Created in onCreate and read only there, so the labels show the paths as they were stored
	 * when the screen was created.
	 */
	private PathStore pref;
	/**
	 * Static, so each new Setting instance overwrites them, and code outside this class reaches
	 * the views of the most recently created screen.
	 */
	public static TextView VideoLoation,  AudioLocation;
	private StorageChooser chooser;
	private LinearLayout video_folder,audio_folder,moreapps,rate_us;
	private String video,audio;
	/**
	 * One builder is shared by both folder rows, and each click sets the same fields again before
	 * building, so the two rows differ only in AdIds.pos.
	 */
	private StorageChooser.Builder builder = new StorageChooser.Builder();
	/**
	 * Starts FirstActivity without calling super, so the default back handling does not run and
	 * this activity is not finished here.
	 */
	@Override
	public void onBackPressed() {
		Intent it = new Intent(getApplicationContext(), FirstActivity.class);
		startActivity(it);
	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_folder_setting);

		video_folder = (LinearLayout) findViewById(R.id.video_folder);
		audio_folder = (LinearLayout) findViewById(R.id.audio_folder);
		moreapps = (LinearLayout) findViewById(R.id.moreapps);
		rate_us = (LinearLayout) findViewById(R.id.rate_us);

		VideoLoation = (TextView) findViewById(R.id.video_location);

		AudioLocation = (TextView) findViewById(R.id.audio_location);

		// Routed through onBackPressed so this control behaves exactly like the system back key.
		findViewById(R.id.setting_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});

		pref = new PathStore(Setting.this);

		// Each value goes into its label unchanged, so whatever PathStore returns for a missing
		// key is what the user sees.
		video = pref.getString("videofolder");
		audio = pref.getString("audiofolder");

		VideoLoation.setText(video);
		AudioLocation.setText(audio);

		video_folder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 1 marks the video folder as the chooser's target
				AdIds.pos=1;
				// Directory-only selection ("dir"), with folder creation, renaming and hidden
				// entries allowed.
				builder.allowCreateFolder = true;
				builder.showHiddenFiles = true;
				builder.allowRename = true;
				builder.type = "dir";
				UiStrings uiStrings = new UiStrings();
				uiStrings.createLabel = "Create";
				uiStrings.internalStorageLabel = "My Storage";
				uiStrings.cancelLabel = "Cancel";
				uiStrings.selectLabel = "Select";
				uiStrings.chooseStorageLabel = "Choose Drive";
				builder.mActivity = Setting.this;
				// The dim amount, single-select mode and label set are applied to the builder
				// returned by withFragmentManager before build creates the chooser.
				StorageChooser.Builder dialogBuilder = builder.withFragmentManager(getFragmentManager());
				dialogBuilder.dimAmount = 1.5f;
				dialogBuilder.disableMultiSelect().config = uiStrings;
				// A new chooser is built on every tap and replaces the previous one held in the
				// field.
				chooser = builder.build();
				chooser.show();

			}
		});

		audio_folder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 2 marks the audio folder as the chooser's target
				AdIds.pos=2;
				// Same configuration as the video row, so a change to one row's chooser setup has
				// to be made in both.
				builder.allowCreateFolder = true;
				builder.showHiddenFiles = true;
				builder.allowRename = true;
				builder.type = "dir";
				UiStrings uiStrings = new UiStrings();
				uiStrings.createLabel = "Create";
				uiStrings.internalStorageLabel = "My Storage";
				uiStrings.cancelLabel = "Cancel";
				uiStrings.selectLabel = "Select";
				uiStrings.chooseStorageLabel = "Choose Drive";
				builder.mActivity = Setting.this;
				StorageChooser.Builder dialogBuilder = builder.withFragmentManager(getFragmentManager());
				dialogBuilder.dimAmount = 1.5f;
				dialogBuilder.disableMultiSelect().config = uiStrings;
				chooser = builder.build();
				chooser.show();

			}
		});

		// Opens SettingsActivity on top of this screen, which stays on the stack.
		findViewById(R.id.more_settings).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Setting.this, SettingsActivity.class));
			}
		});

		moreapps.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (AdIds.isOnline(Setting.this)) {
					// The outer catch drops any other exception, such as one from parsing
					// AdIds.marketUrl, with no feedback; only a missing handler app gets a toast.
					try {


						Uri uri = Uri.parse(AdIds.marketUrl);
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(goToMarket);
						}
						catch (ActivityNotFoundException e) {
							Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_SHORT).show();
						}


					} catch (Exception e) {
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"No Internet Conection Available",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		rate_us.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (AdIds.isOnline(Setting.this)) {
					// Tries the market: scheme first; if no app handles it, the
					// ActivityNotFoundException path opens the web Play Store page for the same
					// package name.
					Uri uri = Uri.parse("market://details?id="
							+ getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id="
										+ getPackageName())));
					}
				} else {
					Toast.makeText(Setting.this,
							"No Internet Conection Available",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

	}


	/**
	 * Only calls super, so the labels are not reloaded on resume and keep the text set in onCreate
	 * unless code elsewhere updates the static views.
	 */
	@Override
	protected void onResume() {
		super.onResume();

	}
}
