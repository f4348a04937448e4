/*
 * Supplies a two-page pager: page 0 is a VideoFragment and any other position an
 * AudioPlayerFragment, with titles read from string resources through the stored context.
 */
package unnamed;

import com.ralviria.videomusic.videoeditor.R;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

// Main pager adapter that binds each tab with its fragment
public final class MainPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; FragmentPagerAdapter calls getItem only when it
        // holds no fragment for that position yet.
        if (position == 0) {
            return new VideoFragment();
        } else {
            return new AudioPlayerFragment();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 1:
                return mContext.getString(R.string.audio_tab);
            case 0:
                return mContext.getString(R.string.video_tab);
            default:
                return null;
        }
    }
}
