/*
 * Builds a draggable sticker box: a FrameLayout padded by BORDER px on each side over a frame
 * background, holding the sticker drawable stretched over the inside and a red remove label in the
 * top-end corner. Tapping the label calls the listener, when one is set; a drag anywhere else on
 * the box moves it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.R;

/**
 * The sticker view of AddMultyStickerActivity: the sticker's frames inside a 22 px border, dragged
 * by a finger, with a remove mark in its corner that tells the listener.
 */
public class StickerView extends FrameLayout {

	public interface onClickListener {
		void onStickerRemoved();
	}

	public static final int BORDER = 22;
	onClickListener listener;
	float touchX, touchY;

	public StickerView(Context context, Drawable sticker) {
		super(context);
		setPadding(BORDER, BORDER, BORDER, BORDER);
		setBackgroundResource(R.drawable.sticker_frame);
		ImageView image = new ImageView(context);
		image.setImageDrawable(sticker);
		addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		TextView remove = new TextView(context);
		remove.setText(R.string.sticker_remove);
		remove.setTextColor(0xffffffff);
		remove.setBackgroundColor(0xffd03030);
		remove.setGravity(Gravity.CENTER);
		remove.setOnClickListener(v -> {
			if (listener != null) listener.onStickerRemoved();
		});
		addView(remove, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
	}

	public void setOnStickerListener(onClickListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// On down, store the finger's offset from the view's position in screen coordinates.
			// On each move, place the view so that offset stays the same: a down at raw x 300 with
			// getX 250 stores 50, and a move to raw x 340 sets x to 290.
			touchX = event.getRawX() - getX();
			touchY = event.getRawY() - getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			setX(event.getRawX() - touchX);
			setY(event.getRawY() - touchY);
		}
		// Returning true claims the whole gesture, so the move events keep arriving here.
		return true;
	}
}
