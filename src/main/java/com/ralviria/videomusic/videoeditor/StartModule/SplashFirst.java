/*
 * Full-screen entry screen with no title bar that starts LauncherScreen on top of itself as soon
 * as it is created, then waits for taps. The start row opens FirstActivity and finishes this
 * screen; the more-apps row opens AdIds.marketUrl when online. The window feature and flags are
 * set before setContentView, as Android requires for requestWindowFeature.
 */
package com.ralviria.videomusic.videoeditor.StartModule;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.LauncherScreen;

import unnamed.AdIds;

public class SplashFirst extends Activity {

	private LinearLayout start,moreapps;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Removing title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Removing notification bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Setting the layout
		setContentView(R.layout.activity_splash_first);
		// The animated splash plays over this screen and finishes back to it.
		startActivity(new Intent(this, LauncherScreen.class));
		
		
		// View lookups work only after setContentView above has inflated the layout.
		moreapps = (LinearLayout) findViewById(R.id.moreapps);
		moreapps.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// When offline the tap is ignored with no toast, unlike the same row in Setting.
				if (AdIds.isOnline(SplashFirst.this)) {
					Uri uri = Uri.parse(AdIds.marketUrl);
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						// If no app can open the link, the splash stays open and no message is
						// shown.
						return;
					}
					
					 // Reached only after the market app has been started, so the splash closes
					 // only on success.
					 SplashFirst.this.finish();
			
				}
			}
		});
		
		
		start=(LinearLayout) findViewById(R.id.start);
		start.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Intent to switch new screen
				
				Intent it = new Intent(getApplicationContext(),FirstActivity.class);
				// Finishing afterwards removes the splash from the back stack, so back from
				// FirstActivity does not return here.
				startActivity(it);
								
				// finish this current activity
				finish();
			}
		});
	}
}
