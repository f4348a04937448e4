package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One sticker placed on the video by AddMultyStickerActivity. FFmpegBroadCastReciever sends the
 * eight public fields joined by "##" in the order text, font, color, x, y, size, style, alignment,
 * and ApplyGifService reads them as: sticker name (its frame folder), width of the sticker view,
 * angle in degrees, x, y (top-left of the view), start ms, end ms, and the height of the video view
 * they are measured in (the service scales by 540 / that value, as it scales the video to 540 lines).
 * So the fields hold those values under the names the dispatcher reads.
 */
public class FilterItem {

	/** The stickers of the current job, at most five; the dispatcher reads this list. */
	public static List<FilterItem> items = new ArrayList<FilterItem>();

	public String text;
	/** Width of the sticker view (px). */
	public int font;
	/** Angle in degrees. */
	public float color;
	public float x, y;
	/** Start and end of the sticker in the video (ms). */
	public int size, style;
	/** Height of the video view (px) that x, y and the width are measured in. */
	public int alignment;

	public FilterItem(String name, int startMs, int endMs) {
		this.text = name;
		this.size = startMs;
		this.style = endMs;
	}
}
