/*
 * Lays out a wheel image with adapter views on an orbit around a center view, and rotates both
 * together as the user drags. Setters and addCenterView call requestPreDraw, and the next
 * onPreDraw sizes the matrix, orbit and center from measured views. Touches on the image or on any
 * item go through handleTouch, which rotates live via rotateTo and on release snaps to the nearest
 * item slot with a timed fling run on the handler.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import oms.mmc.R;

/**
 * 轮盘
 * 
 */
public class RotationLayout extends LinearLayout implements
		ViewTreeObserver.OnPreDrawListener, View.OnTouchListener {
	/**
	 * 滚动中心View
	 */
	private ViewGroup centerLayout;

	/**
	 * 目标点选择View
	 */
	private AbsoluteLayout diagramsLayout;

	/**
	 * 罗盘View
	 */
	private ImageView luopanImageView;

	/**
	 * 是否正在执行旋转动画
	 */
	private boolean isRotating;

	/**
	 * 触屏按下时触点与圆心的夹角
	 */
	private int touchStartAngle = 0;

	/**
	 * 当前旋转角度
	 */
	private int currentAngle = 0;

	/**
	 * 上一次停靠的旋转角度
	 */
	private int baseAngle = 0;

	/**
	 * 目标点与目标点的夹角
	 */
	private int anglePerItem = 0;

	/**
	 * Animation frames are reposted here until their duration has passed.
	 */
	private Handler handler = new Handler();

	/**
	 * Fit-center matrix from onPreDraw; each rotation starts from a copy of it.
	 */
	private Matrix baseMatrix = new Matrix();

	/**
	 * 旋转中心x坐标
	 */
	private float pivotX;

	/**
	 * 旋转中心y坐标
	 */
	private float pivotY;

	/**
	 * 运动物体的半径
	 */
	private float childHalfSize;

	/**
	 * 轨道半径, 物体中心点运动到轨道上.
	 */
	private float orbitRadius;

	/**
	 * 轨道上的参考点
	 */
	private PointF pivotPoint;

	/**
	 * 是否正在滚动
	 */
	private boolean isFlinging = false;

	/**
	 * 该View是否能够滚动
	 */
	private boolean touchEnabled = true;

	/**
	 * 回弹动画时长(毫秒)
	 */
	private static final int SNAP_DURATION = 300;

	/**
	 * 触屏down的坐标点
	 */
	private Point touchDownPoint;

	/**
	 * 是否移动过
	 */
	private boolean hasMoved = false;

	public RotationLayout(Context context) {
		super(context);
		initViews(context);
	}

	public RotationLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * onPreDraw removes itself on its first call, so each request gives one recalculation on the
	 * next draw.
	 */
	private void requestPreDraw() {
		getViewTreeObserver().addOnPreDrawListener(this);
		requestLayout();
	}

	private void handleTouch(int action, float touchX, float touchY,
			float centerX, float centerY) {
		if (!touchEnabled) {
			return;
		}

		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			// On down, the touch angle becomes the reference, and later moves rotate by the
			// difference from it.
			touchStartAngle = calculateAngle(touchX, touchY, centerX, centerY);
			currentAngle = baseAngle;
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			int ang = calculateAngle(touchX, touchY, centerX, centerY);
			ang -= touchStartAngle;
			currentAngle = baseAngle + ang;
			if (ang != 0) {
				rotateTo(currentAngle);

			}
			break;
		}

		case MotionEvent.ACTION_UP: {
			// Snap on release: integer division truncates toward zero, so category is the slot
			// nearer zero and betterAngle the next slot away from zero. E.g. anglePerItem 60,
			// currentAngle 130: rest 10, category 2, candidates 120 and 180; 130 is 10 from 120
			// and 50 from 180, so it snaps to 120. For -130 the candidates are -120 and -180.
			int rest = anglePerItem != 0 ? currentAngle % anglePerItem : 0;
			if (rest != 0) {
				final int category = anglePerItem != 0 ? currentAngle
						/ anglePerItem : 0;
				int betterAngle = category * anglePerItem;

				// Sign of currentAngle as ±1, with 0 divided by 1 to avoid dividing by zero.
				final int rpp = currentAngle
						/ Math.abs(currentAngle == 0 ? 1 : currentAngle);
				betterAngle += rpp * anglePerItem;

				if (Math.abs(currentAngle - (category * anglePerItem)) > Math
						.abs(betterAngle - currentAngle)) {
					baseAngle = betterAngle;
					fling(betterAngle, SNAP_DURATION);
				} else {
					baseAngle = category * anglePerItem;
					fling(category * anglePerItem, SNAP_DURATION);
				}
			} else {
				baseAngle = currentAngle;
			}
			break;
		}
		}
	}

	/**
	 * Item views and the wheel image share this class as touch listener. The matrix scale type
	 * lets rotateImage drive the image's drawing.
	 */
	private void initViews(Context context) {
		inflate(context, R.layout.oms_mmc_rotation_layout, this);
		centerLayout = (ViewGroup) findViewById(R.id.center_layout);
		diagramsLayout = (AbsoluteLayout) findViewById(R.id.diagrams_layout);
		luopanImageView = (ImageView) findViewById(R.id.luopan_imageview);
		luopanImageView.setScaleType(ImageView.ScaleType.MATRIX);
		luopanImageView.setOnTouchListener(this);
	}

	private int calculateAngle(float x1, float y1, float x2, float y2) {
		// Angle of the vector from the touch point to the center, truncated to whole degrees in
		// the range -180..180.
		return (int) Math.toDegrees((float) Math.atan2(y2 - y1, x2 - x1));
	}

	/**
	 * Needs pivotPoint, which only onPreDraw sets. Each item is the reference point (0,
	 * orbitRadius) rotated by its slot angle plus angle; the 180° offset and the negated angle set
	 * where item 0 starts and which way it turns. Subtracting childHalfSize turns the item's
	 * center into its top-left corner.
	 */
	public void layoutChildren(int angle) {
		float offsetX = getWidth() / 2f;
		float offsetY = getHeight() / 2f;
		float theta;

		for (int i = 0; i < diagramsLayout.getChildCount(); i++) {
			theta = (float) Math.toRadians(-(anglePerItem * i + angle + 180));

			final double x = pivotPoint.x * Math.cos(theta) + pivotPoint.y
					* Math.sin(theta);
			final double y = pivotPoint.x * Math.sin(theta) + pivotPoint.y
					* Math.cos(theta);

			final View v = diagramsLayout.getChildAt(i);
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			params.x = (int) (offsetX + x - childHalfSize);
			params.y = (int) (offsetY + y - childHalfSize);
			v.setLayoutParams(params);

			v.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Eases from currentAngle to targetAngle at a constant speed over duration ms. E.g. start 130,
	 * target 120: the direction test gives -1 and speed = 10/300 per ms, so the final frame, with
	 * time clamped to duration, lands on 120.
	 */
	public boolean fling(final int targetAngle, final float duration) {
		isFlinging = true;

		final long startTime = System.currentTimeMillis();
		final int startAngle = currentAngle;
		final int direction = (startAngle > 0 || startAngle <= targetAngle)
				&& (targetAngle >= 0 && targetAngle > startAngle
						|| targetAngle < 0 || targetAngle >= startAngle) ? 1 : -1;
		final float speed = (Math.abs(Math.abs(startAngle)
				- Math.abs(targetAngle)) / duration)
				* direction;

		handler.post(new Runnable() {
			@Override
			public void run() {
				final long elapsed = System.currentTimeMillis() - startTime;
				final float time = Math.min(duration, elapsed);
				final int angle = (int) (startAngle + speed * time);

				rotateTo(angle);
				if (time < duration) {
					handler.post(this);
				} else {
					isFlinging = false;
				}
			}
		});

		return true;
	}

	public void rotateTo(int angle) {
		rotateImage(angle);
		layoutChildren(angle);
	}

	public void rotateImage(int angle) {
		// Copying baseMatrix keeps rotations from adding up from frame to frame.
		Matrix matrix = new Matrix(baseMatrix);
		matrix.postRotate(angle, pivotX, pivotY);
		luopanImageView.setImageMatrix(matrix);
	}

	/**
	 * Moves only the items, not the image, from touchStartAngle by angle over duration ms.
	 */
	public void animateTo(final int angle, final float duration) {
		isRotating = true;

		final long startTime = System.currentTimeMillis();
		final float speed = angle / duration;

		handler.post(new Runnable() {
			@Override
			public void run() {
				final long elapsed = System.currentTimeMillis() - startTime;
				float time = Math.min(duration, elapsed);
				int currentAngle = (int) (touchStartAngle + speed * time);

				layoutChildren(currentAngle);

				if (time < duration) {
					handler.post(this);
				} else {
					isRotating = false;
				}
			}
		});
	}

	public void addCenterView(View v) {
		centerLayout.addView(v);
		requestPreDraw();
	}

	@Override
	public boolean onPreDraw() {
		// A one-shot listener, so rotateTo and relayouts below don't trigger it again.
		getViewTreeObserver().removeOnPreDrawListener(this);

		int vwidth = luopanImageView.getWidth();
		int vheight = luopanImageView.getHeight();

		// Before the image view is measured, this layout's own size stands in.
		if (vwidth == 0 || vheight == 0) {
			vwidth = getWidth();
			vheight = getHeight();
		}

		int contentWidth = vwidth - luopanImageView.getPaddingLeft()
				- luopanImageView.getPaddingRight();
		int contentHeight = vheight - luopanImageView.getPaddingTop()
				- luopanImageView.getPaddingBottom();

		// 图片原始宽, 高
		final Drawable d = luopanImageView.getDrawable();
		final int dwidth = d != null ? d.getIntrinsicWidth() : vwidth;
		final int dheight = d != null ? d.getIntrinsicHeight() : vheight;

		RectF drawableRect = new RectF();
		RectF viewRect = new RectF();
		drawableRect.set(0, 0, dwidth, dheight);
		viewRect.set(0, 0, contentWidth, contentHeight);
		baseMatrix.setRectToRect(drawableRect, viewRect,
				Matrix.ScaleToFit.CENTER);
		pivotX = contentWidth / 2f;
		pivotY = contentHeight / 2f;

		// 中心View的宽, 高
		float centerHalfSize = Math.max(centerLayout.getWidth(),
				centerLayout.getHeight()) / 2f;
		float imageHalfSize = Math.min(vwidth, vheight) / 2f;

		// 目标view的宽, 高
		float targetSize = diagramsLayout.getChildCount() > 0 ? diagramsLayout
				.getChildAt(0).getHeight() : 0;
		childHalfSize = targetSize / 2f;

		// 半径
		orbitRadius = imageHalfSize - targetSize;
		pivotPoint = new PointF(0, orbitRadius);

		// 两点间距
		float distanceX, distanceY;
		// Rotating (0, r) by the slot angle gives the next item's position; the squared distance
		// to it is 2r²(1−cosθ). If that is under the item size squared, items would overlap, so r
		// grows until the gap equals the item size. E.g. 60° slots: cos 0.5 gives r =
		// 2·childHalfSize.
		float theta = (float) Math.toRadians(anglePerItem);
		distanceX = (float) (pivotPoint.x * Math.cos(theta) + pivotPoint.y
				* Math.sin(theta));
		distanceY = (float) (pivotPoint.x * Math.sin(theta) + pivotPoint.y
				* Math.cos(theta));

		if (distanceX * distanceX + (distanceY - pivotPoint.y)
				* (distanceY - pivotPoint.y) < 4f * childHalfSize
				* childHalfSize) {
			orbitRadius = (float) Math.sqrt((4f * childHalfSize * childHalfSize)
					/ (2f - Math.cos(theta) * 2f));
		}

		// If the center view would reach the items' inner edge, it shrinks to a square of that
		// inner diameter; its params must be FrameLayout params.
		if (orbitRadius - childHalfSize < centerHalfSize) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) centerLayout
					.getLayoutParams();
			params.width = params.height = (int) ((orbitRadius - childHalfSize) * 2f);
			centerLayout.setLayoutParams(params);
		}

		pivotPoint.set(0, orbitRadius);

		rotateTo(0);
		// Returning false cancels this draw pass, so the next pass draws the new layout.
		return false;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (view == luopanImageView) {
			int width = luopanImageView.getWidth();
			int height = luopanImageView.getHeight();

			if (width == 0 || height == 0) {
				width = getWidth();
				height = getHeight();
			}

			// For the wheel image, the center is (r, r), where r is half the image's smaller side,
			// in the image's own coordinates.
			float radius = Math.min(width / 2f, height / 2f);
			handleTouch(event.getAction(), event.getX(), event.getY(), radius,
					radius);
		} else {
			// Item touches are shifted into the coordinates of the layout that holds them before
			// the angle is computed.
			float x = event.getX() + view.getLeft(); // 转换为父布局中的坐标
			float y = event.getY() + view.getTop();
			float centX = (diagramsLayout.getLeft() + diagramsLayout.getRight()) / 2f;
			float centY = (diagramsLayout.getTop() + diagramsLayout.getBottom()) / 2f;
			handleTouch(event.getAction(), x, y, centX, centY);

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				hasMoved = false;
				touchDownPoint = new Point((int) event.getX(),
						(int) event.getY());
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				hasMoved = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				int upx = (int) event.getX();
				int upy = (int) event.getY();

				// A release within 5 px of the down point counts as a tap and fires the item's
				// click, even when setEnableTouch(false) stops rotation.
				hasMoved = (int) Math.hypot(upx - touchDownPoint.x, upy
						- touchDownPoint.y) > 5;
				if (!hasMoved) {
					view.performClick();
				}
			}
		}

		// Consuming every event keeps the move and up events coming to this listener.
		return true;
	}

	public void setAdapter(BaseAdapter adapter) {
		if (adapter == null) {
			return;
		}

		// Integer division: 7 items give 51° each, leaving a 3° gap. A null adapter is ignored,
		// and an empty one sets 0.
		anglePerItem = adapter.getCount() > 0 ? 360 / adapter.getCount() : 0;
		diagramsLayout.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Views are made fresh, with no convert view, and sit at 0,0 until onPreDraw places
			// them.
			View v = adapter.getView(i, null, diagramsLayout);
			v.setOnTouchListener(this);
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0);
			diagramsLayout.addView(v, params);
		}
		requestPreDraw();
	}

	public void setEnableTouch(boolean enable) {
		touchEnabled = enable;
	}

	public void setMainImageDrawable(Drawable drawable) {
		luopanImageView.setImageDrawable(drawable);
		requestPreDraw();
	}

	public void setMainImageResource(int resId) {
		luopanImageView.setImageResource(resId);
		requestPreDraw();
	}

	public void setMainImageViewBitmap(Bitmap bitmap) {
		luopanImageView.setImageBitmap(bitmap);
		requestPreDraw();
	}

}
