/*
 * Backs a grid of video files. The constructor lays out the host activity's grid, and getView
 * builds or recycles a square tile showing the file size and a thumbnail. A tap on the thumbnail
 * acts on that clip according to the activity's feature type, and clips shorter than one second
 * are refused. For merging and adding music, a clip without an audio track is first trimmed to a
 * segment in the background, and dismissing a shared progress dialog then picks up the segment
 * file. The clickEnabled flag and the segmentName and sourceUrl fields carry state from a tap to
 * that later dismissal.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsalia.ffmpeg.FFmpegBrocastReceiver;
import com.dorsalia.ffmpeg.services.ser.MergeAudio;
import com.dorsalia.ffmpeg.services.ser.TrimSegments;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.ActivityEffect_Apply;
import com.ralviria.videomusic.videoeditor.activity.BgOverlayActivity;
import com.ralviria.videomusic.videoeditor.activity.SpeedFastActivity;
import com.ralviria.videomusic.videoeditor.activity.TextPreviewActivity;
import com.ralviria.videomusic.videoeditor.activity.TrimmerActivity;
import com.ralviria.videomusic.videoeditor.activity.VideoToMp3Activity;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.AddMusicActivity;
import com.ralviria.videomusic.videoeditor.gallery.GalleryActivity;
import com.ralviria.videomusic.videoeditor.videoutility.CompressActivity;
import com.ralviria.videomusic.videoeditor.videoutility.ConvertActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import wseemann.media.FFmpegMediaMetadataRetriever;

public final class GalleryItemAdapter extends ArrayAdapter {
	/**
	 * Static, so all instances share it; each constructor call with a non-empty list overwrites it
	 * with a value from pickRandomCount.
	 */
	public static int randomCount = 2;
	private List<UrlItem> clips;
	GalleryActivity activity;
	LayoutInflater inflater;
	/**
	 * Blocks further taps while a merge or add-music step is in progress; it is set to false
	 * before the audio probe and back to true once the clip is handled or the trim's progress
	 * dialog is dismissed.
	 */
	boolean clickEnabled = true;
	private int mWidth;
	List<Object> items = new ArrayList<Object>();
	private boolean ready;
	private int columns;
	private String mode;

	/**
	 * Static, so code outside this adapter can reach the dialog; each trim replaces it with a new
	 * non-cancelable dialog whose dismissal triggers the follow-up step.
	 */
	public static Dialog progressDialog;
	BucketListAdapter listener;
	/**
	 * Incremented once for each trimmed segment added to the merge selection.
	 */
	int counter = 0;
	/**
	 * Set on each trim to "seg" plus the current millisecond time, and read later by the dismiss
	 * listener to locate the output file.
	 */
	private String segmentName;
	/**
	 * One receiver instance is reused for every trim this adapter starts.
	 */
	FFmpegBrocastReceiver trimReceiver = new FFmpegBrocastReceiver();

	/**
	 * Draws 1, 2 or 3 uniformly and redraws while the draw exceeds the clip count, so with 2 clips
	 * a draw of 3 is retried until 1 or 2 comes up; the loop only ends if there is at least one
	 * clip, which the constructor checks before calling it.
	 */
	private int pickRandomCount() {
		int newCount = 0;
		do {
			newCount = new Random().nextInt(3) + 1; // [0,2]+1;
		} while (clips.size() < newCount);
		return newCount;
	}

	public GalleryItemAdapter(GalleryActivity activity, List<UrlItem> clips, BucketListAdapter listener, String string,
			int columns) {
		// Resource id 0 is passed because getView inflates its own row layout instead of relying
		// on the base adapter.
		super(activity, 0, clips);
		// Sets a static mode flag on the activity class as a side effect of building this adapter.
		GalleryActivity.galleryMode = 2;
		this.clips = clips;
		this.activity = activity;
		this.ready = false;
		this.listener = listener;
		this.mode = string;
		this.columns = columns;
		inflater = LayoutInflater.from(this.activity);
		// The grid takes its column count from the activity, not from the columns argument.
		activity.gridView.setNumColumns(activity.columnCount);
		if (activity.columnCount == 2) {
			activity.gridView.setHorizontalSpacing(20);
			activity.gridView.setVerticalSpacing(5);
			// The cast needs the grid's layout params to be RelativeLayout params; side margins
			// and spacing are applied only to the two-column layout.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.gridView.getLayoutParams();
			params.setMargins(10, 0, 10, 0);
			activity.gridView.setLayoutParams(params);
		}
		clickEnabled = true;
		if (this.clips.size() > 0) {
			randomCount = pickRandomCount();
		}
	}

	@Override
	public int getCount() {
		return clips.size();
	}

	@Override
	public Object getItem(final int arg0) {
		return clips.get(arg0);
	}

	@Override
	public long getItemId(final int arg0) {
		// Positions double as ids.
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A clip marked done supplies its own prebuilt view from attachment, which skips
		// inflation, sizing and the click listener.
		if (clips.get(position).done) {
			return (View) clips.get(position).attachment;
		}
		ViewHolder holder;

		// A recycled view is reused only if it is a LinearLayout carrying a holder; otherwise a
		// fresh row is inflated, and only then is mWidth refreshed from the display.
		if (convertView != null && convertView instanceof LinearLayout) {
			if (convertView.getTag() != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				mWidth = activity.getResources().getDisplayMetrics().widthPixels;
				convertView = inflater.inflate(R.layout.row_gallery_item, parent, false);
				holder = new ViewHolder();
				holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
				holder.sizeLabel = (TextView) convertView.findViewById(R.id.textViewSize);
				convertView.setTag(holder);
			}
		} else {
			mWidth = activity.getResources().getDisplayMetrics().widthPixels;
			convertView = inflater.inflate(R.layout.row_gallery_item, parent, false);
			holder = new ViewHolder();
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
			holder.sizeLabel = (TextView) convertView.findViewById(R.id.textViewSize);
			convertView.setTag(holder);
		}

		// Any exception while sizing or loading the tile is swallowed, leaving the tile as
		// inflated.
		try {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.thumbnail.getLayoutParams();
			// Tiles are square: on a 1080-pixel-wide screen, two columns give 1080/2 - 30 = 510
			// pixels and three columns give 360.
			if (activity.columnCount == 2) {
				layoutParams.width = (mWidth / activity.columnCount) - 30;
				layoutParams.height = (mWidth / activity.columnCount) - 30;
			} else {
				layoutParams.width = (mWidth / activity.columnCount);
				layoutParams.height = (mWidth / activity.columnCount);
			}
			holder.thumbnail.setLayoutParams(layoutParams);
			try {
				// A missing file reports length 0, and any exception here shows "0 byte" instead.
				holder.sizeLabel.setText(new FileSizeFormatter().formatSize(new File(clips.get(position).url).length()));
			} catch (Exception e) {
				holder.sizeLabel.setText("0 byte");
			}
			// The same drawable serves as the placeholder while loading and as the fallback on
			// error.
			ImageLoader.with(activity).load(clips.get(position).url.toString()).placeholder(R.drawable.nomedia)
					.error(R.drawable.nomedia).into(holder.thumbnail);
		} catch (Exception e) {

		}

		// A new listener capturing this position is attached on every bind, so a recycled view
		// acts on the clip it currently shows.
		holder.thumbnail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (clickEnabled) {
					final String url = clips.get(position).url;
					long duration = 0;
					try {
						// If the source can't be read or reports no duration, duration stays 0 and
						// the clip falls into the too-short branch below.
						MediaMetadataRetriever mmr = new MediaMetadataRetriever();
						try {
							mmr.setDataSource(url);
							duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
						} finally {
							try {
								mmr.release();
							} catch (Exception e) {
							}
						}
						// Every successfully probed duration is added to the activity's running
						// total, including clips then rejected as shorter than one second.
						activity.totalDuration = activity.totalDuration + duration;
					} catch (Exception e) {
					}
					// The duration metadata is in milliseconds, so 1000 means one second.
					if (duration < 1000) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setTitle("Info");
						builder.setMessage("Video should be more than 1 second.");
						builder.setCancelable(false);
						// The OK button only cancels the dialog.
						builder.setPositiveButton("Ok", new DialogCancelListener(GalleryItemAdapter.this));
						AlertDialog alert = builder.create();
						alert.show();
						return;
					} else {
						// featureType selects the action by exact, case-sensitive string; a value
						// that matches no branch leaves the tap with no effect.
						if (activity.featureType.equals("Mergevideo")) {
							// Taps stay disabled until this clip is handled, so a second trim
							// can't overwrite segmentName and sourceUrl.
							clickEnabled = false;
							// Up to ten clips may be selected; at ten, a toast reports the limit
							// and taps are re-enabled.
							if (GalleryActivity.selectedClips.size() < 10) {
								// Defaults to "mp3", so if the native library fails to load the
								// clip is treated as having audio and added as is; a null codec
								// from the probe means there is no audio track.
								String codec = "mp3";
								try {
									FFmpegMediaMetadataRetriever newRetriever = new FFmpegMediaMetadataRetriever();
									newRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC);
									newRetriever.setDataSource(url.toString());
									codec = newRetriever.extractMetadata(
											FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC);
									newRetriever.release();
								} catch (UnsatisfiedLinkError x) {
								}
								// No audio track: trim the clip into a segment before adding it
								if (codec == null) {
									progressDialog = null;
									progressDialog = new Dialog(activity);
									progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									progressDialog.setContentView(R.layout.swf_wmv_progress_dialog);
									progressDialog.setCancelable(false);
									progressDialog.show();
									try {
										activity.stopService(new Intent(activity, MergeAudio.class));
										activity.stopService(new Intent(activity, TrimSegments.class));
									} catch (Exception e) {
									}
									segmentName = "seg" + System.currentTimeMillis();
									// The task receives start "0", the probed duration twice, the
									// source path and the segment name under the "trim" command,
									// and the receiver is registered for the trim broadcast right
									// after starting it.
									trimReceiver.startTask(new String[] { "0", String.valueOf(duration),
											String.valueOf(duration), url, "" + segmentName }, "trim", activity);
									activity.registerReceiver(trimReceiver, new IntentFilter("com.dorsalia.ffmpeg.trimve"));
									// Kept in a field because the dismiss listener builds the
									// output path from it after this call returns.
									sourceUrl = url;

									progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
										@Override
										public void onDismiss(DialogInterface dialog) {
											clickEnabled = true;
											// The segment keeps the source's extension: for
											// "/x/clip.mp4" and segment "seg123", the path is the
											// external storage root plus "/.videoseg/seg123.mp4".
											String recentUrl = (Environment.getExternalStorageDirectory()
													.getAbsolutePath()) + "/.videoseg/" + segmentName + "."
													+ sourceUrl.trim().substring(sourceUrl.trim().lastIndexOf(".") + 1,
															sourceUrl.trim().length());
											// The id is the current millisecond time narrowed to
											// int, so it wraps and need not follow time order.
											MediaClip ClipEntry = new MediaClip(recentUrl,
													(int) System.currentTimeMillis());
											GalleryActivity.selectedClips.add(ClipEntry);
											counter++;
											// The clip list adapter is rebuilt over the shared
											// selection and reattached, so the list and the count
											// label show the new clip.
											activity.clipAdapter = null;
											if (activity.clipAdapter == null) {
												activity.clipAdapter = new ClipListAdapter(activity, GalleryActivity.selectedClips,
														activity.getResources().getInteger(R.integer.grid_columns1));
											}
											activity.clipListView.setAdapter(activity.clipAdapter);
											activity.clipCountText.setText(" " + GalleryActivity.selectedClips.size() + " Clip");
											activity.clipAdapter.notifyDataSetChanged();
										}
									});
								} else {
									clickEnabled = true;
									// A clip with an audio track is added directly, without
									// trimming.
									MediaClip ClipEntry = new MediaClip(url, (int) System.currentTimeMillis());
									GalleryActivity.selectedClips.add(ClipEntry);
									// Because the adapter is nulled just before the check, the
									// else branch runs and rebuilds it over the shared selection.
									activity.clipAdapter = null;
									if (activity.clipAdapter != null) {
										activity.clipListView.setAdapter(activity.clipAdapter);
									} else {
										activity.clipAdapter = new ClipListAdapter(activity, GalleryActivity.selectedClips,
												activity.getResources().getInteger(R.integer.grid_columns1));
										activity.clipListView.setAdapter(activity.clipAdapter);
										activity.clipAdapter.notifyDataSetChanged();
									}
									activity.clipCountText.setText(" " + GalleryActivity.selectedClips.size() + " Clip");
									activity.clipAdapter.notifyDataSetChanged();
								}
							} else {
								clickEnabled = true;
								Toast.makeText(activity,
										activity.getResources().getString(R.string.merge_video_limit), Toast.LENGTH_SHORT)
										.show();
							}
						} else if (activity.featureType.equals("trimvideo")) {
							Intent intent = new Intent(activity, TrimmerActivity.class);
							intent.putExtra("videouri", url);
							activity.startActivity(intent);
						} else if (activity.featureType.equals("videotomp3")) {
							Intent intent = new Intent(activity, VideoToMp3Activity.class);
							intent.putExtra("videouri", url);
							activity.startActivity(intent);
						} else if (activity.featureType.equals("videospeed")) {
							// The speed screen reads its path under "VideoPath", while the other
							// screens use "videouri".
							Intent intent = new Intent(activity, SpeedFastActivity.class);
							intent.putExtra("VideoPath", url);
							activity.startActivity(intent);
						} else if (activity.featureType.equals("filter")) {
							Intent intent = new Intent(activity, BgOverlayActivity.class);
							intent.putExtra("videouri", url);
							activity.startActivity(intent);
						} else if (activity.featureType.equals("textonvideo")) {
							Intent intent = new Intent(activity, TextPreviewActivity.class);
							intent.putExtra("videouri", url);
							activity.startActivity(intent);
						} else if (activity.featureType.equals("Effect")) {
							Intent intent = new Intent(activity, ActivityEffect_Apply.class);
							intent.putExtra("videouri", url);
							activity.startActivity(intent);
						} else if (activity.featureType.equals("Compressvideo")) {
							Intent intent = new Intent(activity, CompressActivity.class);
							intent.putExtra("videouri", url);
							activity.startActivity(intent);
						} else if (activity.featureType.equals("Convertvideo")) {
							Intent intent = new Intent(activity, ConvertActivity.class);
							intent.putExtra("videouri", url);
							activity.startActivity(intent);
						} else if (activity.featureType.equals("AddAudio")) {
							// Uses the same audio probe and trim as the merge path but with no
							// clip limit, and hands the result to the add-music screen instead of
							// the selection.
							clickEnabled = false;
							String codec = "mp3";
							try {
								FFmpegMediaMetadataRetriever newRetriever = new FFmpegMediaMetadataRetriever();
								newRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC);
								newRetriever.setDataSource(url.toString());
								codec = newRetriever
										.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC);
								newRetriever.release();
							} catch (UnsatisfiedLinkError x) {
							}
							if (codec == null) {
								progressDialog = null;
								progressDialog = new Dialog(activity);
								progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								progressDialog.setContentView(R.layout.swf_wmv_progress_dialog);
								progressDialog.setCancelable(false);
								progressDialog.show();
								try {

									activity.stopService(new Intent(activity, MergeAudio.class));
									activity.stopService(new Intent(activity, TrimSegments.class));

								} catch (Exception e) {
								}
								String uri = url;
								segmentName = "seg" + System.currentTimeMillis();
								trimReceiver.startTask(new String[] { "0", String.valueOf(duration),
										String.valueOf(duration), uri, "" + segmentName }, "trim", activity);
								activity.registerReceiver(trimReceiver, new IntentFilter("com.dorsalia.ffmpeg.trimve"));
								sourceUrl = uri;

								progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
									@Override
									public void onDismiss(DialogInterface dialog) {
										clickEnabled = true;
										// Passes the trimmed segment, whose path is built from
										// segmentName and sourceUrl as in the merge path, instead
										// of the original file.
										String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath()
												+ "/.videoseg/" + segmentName + "."
												+ sourceUrl.trim().substring(sourceUrl.trim().lastIndexOf(".") + 1,
														sourceUrl.trim().length());
										Intent intent = new Intent(activity, AddMusicActivity.class);
										intent.putExtra("videouri", videoPath);
										activity.startActivity(intent);
									}
								});
							} else {
								// A clip with an audio track goes straight to the add-music
								// screen.
								clickEnabled = true;
								Intent intent = new Intent(activity, AddMusicActivity.class);
								intent.putExtra("videouri", url);
								activity.startActivity(intent);
							}
						}
					}
				}
			}

		});

		return convertView;
	}

	/**
	 * Source path of the clip being trimmed, shared with the dismiss listeners.
	 */
	String sourceUrl;
	int selectedCount = 0;
	int addedCount = 0;

	/**
	 * Caches a tile's views in its tag so recycled rows skip the findViewById lookups.
	 */
	final class ViewHolder {
		ImageView thumbnail;
		TextView sizeLabel;
	}
}
