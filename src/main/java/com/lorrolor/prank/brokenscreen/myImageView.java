package com.lorrolor.prank.brokenscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws a border of a set colour and width around whatever it shows.
 */
public class myImageView extends ImageView {
	/**
	 * The stroke width stays 0, a one-pixel hairline, until setBorderWidth is called.
	 */
	private final Paint paint = new Paint();

	public myImageView(Context context) {
		super(context);
		// Stroke only, so the border never paints over the image inside it.
		paint.setStyle(Paint.Style.STROKE);
	}

	public myImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setColour(int colour) {
		paint.setColor(colour);
		// The border is drawn in onDraw, so a redraw is needed for the change to show.
		invalidate();
	}

	public void setBorderWidth(int width) {
		paint.setStrokeWidth(width);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The stroke is centred on the rectangle, so it is inset by half its width to show whole.
		float half = paint.getStrokeWidth() / 2;
		canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
	}
}
