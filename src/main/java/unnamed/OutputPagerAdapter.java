package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The pages of the output browser, in the order of its ten tabs and of
 * ActivityOutputFragmentNew.refreshCurrentTab: All, Trim, Merge, Filter, Video Speed, Add Audio,
 * Compress, Video to mp3, Text on Video, Converted.
 */
public final class OutputPagerAdapter extends FragmentPagerAdapter {

    public OutputPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MediaListFragment();
            case 1:
                return new VideoGridSetupFragment();
            case 2:
                return new VideoGridFragment2();
            case 3:
                return new SharedVideoListFragment();
            case 4:
                return new VideoGridPlainFragment();
            case 5:
                return new VideoListFragment();
            case 6:
                return new FilteredVideoListFragment();
            case 7:
                return new AudioListFragment();
            case 8:
                return new VideoGridArgsFragment();
            default:
                return new ProcessedVideoListFragment();
        }
    }

    @Override
    public int getCount() {
        return 10;
    }
}
