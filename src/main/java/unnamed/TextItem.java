package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One text placed on the video by AddMultyTextActivity. FFmpegBroadCastReciever sends the eight
 * public fields joined by "##" in the order text, font, color, x, y, size, style, alignment, and
 * ApplyText*ImageTask reads them as: label, side of the square text image, angle in degrees, x, y
 * (top-left of the image), start ms, end ms, and the height of the video view they are measured
 * in. So the fields hold those values under the names the dispatcher reads.
 */
public class TextItem {

	/** The texts of the current job, at most five; the dispatcher reads this list. */
	public static List<TextItem> items = new ArrayList<TextItem>();

	public String text;
	/** Side of the square image (px). */
	public int font;
	/** Angle in degrees. */
	public float color;
	public float x, y;
	/** Start and end of the text in the video (ms). */
	public int size, style;
	/** Height of the video view (px) that x, y and the side are measured in. */
	public int alignment;

	/**
	 * x and y are the top-left of the unscaled text view; the image is the square around its
	 * centre that holds the scaled text.
	 */
	public TextItem(String text, float rotation, int width, int height, float x, float y, int startMs, int endMs,
			float scaleX, float scaleY, int viewHeight, int viewWidth, float rawX, float rawY) {
		this.text = text;
		this.font = Math.max(1, (int) Math.max(width * scaleX, height * scaleY));
		this.color = rotation;
		this.x = x + (width - font) / 2f;
		this.y = y + (height - font) / 2f;
		this.size = startMs;
		this.style = endMs;
		this.alignment = viewHeight;
	}
}
