/*
 * Draws a filled circle with a white icon: pause bars while the state is playing, a play triangle
 * otherwise. play() and pause() only switch that flag, update the spoken label and redraw. It
 * starts in the paused state, showing the triangle.
 */
package com.gartarex.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round play/pause button of the audio screens. play() shows the playing state (pause bars),
 * pause() the paused state (play triangle); the player itself is driven by the caller.
 */
public class PlayPauseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean playing;

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the view take taps so a click listener set by the caller fires.
        setClickable(true);
    }

    public void play() {
        playing = true;
        // The content description names what a tap would do now: pause while playing, play while
        // paused.
        setContentDescription("pause");
        invalidate();
    }

    public void pause() {
        playing = false;
        setContentDescription("play");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        // The one paint serves both the circle and the icon, so its colour is set before each
        // shape.
        paint.setColor(Color.parseColor("#AB1F26"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        // s is half the icon's height; with r = 50, s = 20.
        float s = r * 0.4f;
        if (playing) {
            // With s = 20 the bars run from cx-20 to cx-6.7 and from cx+6.7 to cx+20, each 40
            // tall, with a 13.3 gap between them.
            canvas.drawRect(cx - s, cy - s, cx - s / 3, cy + s, paint);
            canvas.drawRect(cx + s / 3, cy - s, cx + s, cy + s, paint);
        } else {
            path.reset();
            // With s = 20 the triangle's corners are (cx-12, cy-20), (cx+20, cy) and (cx-12,
            // cy+20), so its tip points right.
            path.moveTo(cx - s * 0.6f, cy - s);
            path.lineTo(cx + s, cy);
            path.lineTo(cx - s * 0.6f, cy + s);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
