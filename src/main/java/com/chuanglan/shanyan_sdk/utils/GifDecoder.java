/*
 * Plays an animated GIF as the background of an Android View. A stream given to setInputStream or
 * withInputStream is decoded into a Movie when attachView runs. attachView then creates an
 * off-screen bitmap and canvas of the movie's size and starts a Handler loop. Each tick draws the
 * current frame into that bitmap and sets it as the view's background. One shared instance comes
 * from getInstance.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class GifDecoder {
	private static final String TAG = "GifDecoder";
	public static final int DEFAULT_BACKGROUND = Color.parseColor("#FFFFFF");
	private Movie movie;
	private InputStream inputStream;
	private Runnable frameRunnable;
	private Bitmap bitmap;
	private Canvas canvas;
	private Paint paint;
	private View view;
	/**
	 * Integer division, so ticks are 16 ms apart.
	 */
	private final long frameDelay = 1000/60;
	private Handler handler;

	public GifDecoder() {
		// Handler() binds to the calling thread's Looper, so the first getInstance call must come
		// from a Looper thread, where all drawing then runs.
		handler = new Handler();
		frameRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					drawFrame();
					if (view != null) {
						// The loop reposts only while a view is attached, which is how detachView
						// stops it; an exception skips the repost and ends the loop too.
						handler.postDelayed(frameRunnable, frameDelay);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Logger.logWarn("ExceptionShanYanTask", "--Exception_e=" + e.toString());
				}
			}
		};
	}

	private void drawFrame() {
		canvas.save();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(DEFAULT_BACKGROUND);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setDither(true);
		// Paints the whole bitmap white so the previous frame is cleared before the next is drawn.
		canvas.drawPaint(paint);
		// 单帧 GIF 的时长为 0，此时固定显示第一帧
		int duration = movie.duration();
		// The position comes from the wall clock: at 6345 ms with a 1200 ms GIF, the frame at 345
		// ms is shown.
		movie.setTime(duration > 0 ? (int) (System.currentTimeMillis() % duration) : 0);
		movie.draw(canvas, 0f, 0f);
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		if (view != null) {
			view.setBackground(drawable);
		}
		canvas.restore();
	}

	// Decoder使用单例设计进行构造
	private static volatile GifDecoder instance = null;

	public static GifDecoder getInstance() {
		if (instance == null) {
			synchronized (GifDecoder.class) {
				if (instance == null) {
					instance = new GifDecoder();
				}
			}
		}
		return instance;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		if (this.inputStream != null) {
			try {
				this.inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		this.inputStream = inputStream;
	}

	public void detachView() {
		if (view != null) {
			view = null;
		}
	}

	public void attachView(View view) {
		this.view = view;
		// Without a stream only the view is stored, so setInputStream must come first.
		if (inputStream == null) {
			return;
		}
		if (view == null) {
			Logger.logWarn("ExceptionShanYanTask", "imagetView can not be null");
			return;
		}
		movie = Movie.decodeStream(inputStream);
		if (movie == null) {
			Logger.logWarn("ExceptionShanYanTask", "Illegal gif file");
			return;
		}
		if (movie.width() > 0 && movie.height() > 0) {
			bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.RGB_565);
			canvas = new Canvas(bitmap);
			// Removing pending ticks first keeps a repeated attachView from running two loops.
			handler.removeCallbacks(frameRunnable);
			handler.post(frameRunnable);
		}
	}

	// 以链式调用的方式设置输入流
	public GifDecoder withInputStream(InputStream inputStream) {
		setInputStream(inputStream);
		return this;
	}

}
