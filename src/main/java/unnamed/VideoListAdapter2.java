package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.ralviria.videomusic.videoeditor.fragmentexample.ActivityViewVideo;
import com.ralviria.videomusic.videoeditor.fragmentexamplenew.ActivityOutputFragmentNew;

import java.util.List;

/**
 * The list of a video tab in the output browser, and of the "All" tab: MusicListAdapter's row, where
 * for a video the thumbnail plays it in ActivityViewVideo and delete and share treat the file as a video.
 */
public class VideoListAdapter2 extends MusicListAdapter {

    public VideoListAdapter2(Context c, List<MediaItem> f) {
        super(c, f);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        if (((MediaItem) getItem(position)).useFileExtension) {
            return v; // an audio row of the "All" tab stays MusicListAdapter's
        }
        final Context context = getContext();
        final String path = ((MediaItem) getItem(position)).url;
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                context.startActivity(new Intent(context, ActivityViewVideo.class).putExtra("videofilename", path));
            }
        });
        holder.openButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityOutputFragmentNew.confirmDeleteVideo(path);
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(findMediaUri(context, path)));
                context.startActivity(Intent.createChooser(share, "Upload video via:"));
            }
        });
        return v;
    }
}
