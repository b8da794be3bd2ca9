/*
 * Stand-in for the GIF view library, which no registry here serves: it decodes its GIF resource
 * with android.graphics.Movie and draws the frame of the moment while it plays.
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {

    private Movie movie;
    private boolean playing;
    private long playStart;
    private int frameTime;

    /**
     * Layout attributes are ignored in this stub, unlike the library, which loads the XML gif
     * resource and plays it unless marked paused; here nothing shows until setGifResource and play
     * are called.
     */
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        requestLayout();
        invalidate();
    }

    public void play() {
        if (!playing) {
            playing = true;
            playStart = SystemClock.uptimeMillis() - frameTime;
            invalidate();
        }
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        int duration = movie.duration();
        if (playing && duration > 0) {
            frameTime = (int) ((SystemClock.uptimeMillis() - playStart) % duration);
        }
        movie.setTime(frameTime);
        canvas.save();
        canvas.scale((float) getWidth() / Math.max(1, movie.width()), (float) getHeight() / Math.max(1, movie.height()));
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (playing) {
            postInvalidateOnAnimation();
        }
    }
}
