/*
 * Loads images through ImageLoader2 and turns them into view decorations: a left compound drawable
 * on a TextView at a small, large or circle-cropped size; RxJava Observables of bitmaps; a
 * selected/unselected StateListDrawable built by zipping two loads; and a filled round-rect shape.
 * Loads finish in callbacks. The TextView helpers clear the compound drawables at once when the
 * URL is empty, and leave the view unchanged when a load fails. It also wires up the delayed
 * long-press touch listener.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvavan.lingjidashi.base.lib.BitmapModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import mmc.image.ImageCallback;
import mmc.image.ImageLoader2;

public class ViewDrawableUtils {

    /**
     * A negated attribute id matches when that state is absent, so this set matches any view that
     * is not selected.
     */
    private static final int[] STATE_NOT_SELECTED = new int[]{-android.R.attr.state_selected};
    private static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};

    /**
     * 给View绑定多久算长按事件
     *
     * @param handler 有Handler的对象
     * @param view    需要绑定长按事件的View
     * @param delay    触发长按的时间(毫秒)
     * @param listener 长按回调
     */
    public static void bindLongPressListener(Handler handler,View view,long delay,View.OnLongClickListener listener) {
        // This replaces any touch listener already on the view, and because the new listener
        // consumes every touch, the view's normal click handling stops running.
        view.setOnTouchListener(new LongPressTouchListener(handler,delay,listener,view));
    }


    /**
     * 加载小图标
     */
    public static void loadSmallIconInto(Activity activity,final TextView textView,String imgUrl) {

        // An empty or null URL clears all four compound drawables right away and starts no load.
        if (TextUtils.isEmpty(imgUrl)) {
            textView.setCompoundDrawables(null,null,null,null);
            return;
        }

        ImageLoader2 loader = ImageLoader2.getInstance();
        loader.loadImage(activity, imgUrl, new ImageCallback() {
            @Override
            public void onSuccess(final Bitmap bitmap) {
                // Only the numbers passed here differ from loadLargeIconInto: 40 and 14 here, 64
                // and 24 there.
                BadgeUtils.setLeftBitmapDrawable(textView,bitmap,40,14,6);
            }

            // A failed load leaves whatever drawables the text view already had.
            @Override
            public void onFailed() {

            }
        });
    }

    public static void loadLargeIconInto(Activity activity,final TextView textView,String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            textView.setCompoundDrawables(null,null,null,null);
            return;
        }

        ImageLoader2 loader = ImageLoader2.getInstance();
        loader.loadImage(activity, imgUrl, new ImageCallback() {
            @Override
            public void onSuccess(final Bitmap bitmap) {
                BadgeUtils.setLeftBitmapDrawable(textView,bitmap,64,24,6);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    public static void loadCircleIconInto(Activity activity,final TextView textView,String imgUrl,final int dstWidth,final int dstHeight) {

        if (TextUtils.isEmpty(imgUrl)) {
            textView.setCompoundDrawables(null,null,null,null);
            return;
        }

        ImageLoader2 loader = ImageLoader2.getInstance();
        loader.loadImage(activity, imgUrl, new ImageCallback() {
            @Override
            public void onSuccess(final Bitmap bitmap) {
                // Crops the largest centred square. For a 300x200 bitmap, width is 200, left is
                // (300 - 200) / 2 = 50 and top is 0.
                int width = Math.min(bitmap.getWidth(),bitmap.getHeight());
                final Bitmap circleImage = Bitmap.createBitmap(width,width, Bitmap.Config.ARGB_8888);
                int left = (bitmap.getWidth() - width) / 2;
                int top = (bitmap.getHeight() - width)/2;
                final Bitmap rectImage = Bitmap.createBitmap(bitmap,left,top,width,width);
                Canvas canvas = new Canvas(circleImage);
                Paint paint = new Paint();
                // The cropped square and the output bitmap are the same size, so the shader maps
                // pixels one to one with no scaling.
                paint.setShader(new BitmapShader(rectImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setAntiAlias(true);// 设置画笔无锯齿

                // 以正方形图片的中心为圆心
                canvas.drawCircle(width / 2f, width / 2f, width / 2f, paint);


                // The circle is drawn on a new ARGB_8888 bitmap that starts transparent, so the
                // corners outside the circle stay clear.
                BadgeUtils.setLeftBitmapDrawable(textView,circleImage,dstWidth,dstHeight,6);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Emits one BitmapModel and then completes: one holding the bitmap on success, or an empty one
     * on failure. Nothing loads until someone subscribes.
     */
    public static Observable<BitmapModel> loadBitmapModel(final Activity activity, final String imgUrl) {
        return Observable.create(new ObservableOnSubscribe<BitmapModel>() {
            @Override
            public void subscribe(final ObservableEmitter<BitmapModel> emitter) throws Exception {
                ImageLoader2 loader = ImageLoader2.getInstance();
                loader.loadImage(activity, imgUrl, new ImageCallback() {
                    @Override
                    public void onSuccess(final Bitmap bitmap) {
                        emitter.onNext(new BitmapModel(bitmap));
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailed() {
                        emitter.onNext(new BitmapModel());
                        emitter.onComplete();
                    }
                });
            }
        });
    }


    /**
     * On failure it completes without emitting. Inside loadStateDrawable's zip, that ends the
     * result without a drawable.
     */
    public static Observable<Bitmap> loadBitmap(final Activity activity, final String imgUrl) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final ObservableEmitter<Bitmap> emitter) throws Exception {
                ImageLoader2 loader = ImageLoader2.getInstance();
                loader.loadImage(activity, imgUrl, new ImageCallback() {
                    @Override
                    public void onSuccess(final Bitmap bitmap) {
                        emitter.onNext(bitmap);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailed() {
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    public static Observable<StateListDrawable> loadStateDrawable(final Activity activity,final String imageUrlNormal,final String imageUrlSelected) {
        Observable<Bitmap> observableNormal = loadBitmap(activity,imageUrlNormal);
        Observable<Bitmap> observableSelected = loadBitmap(activity,imageUrlSelected);
        // zip pairs the first bitmap from each load. If either load fails and completes empty, zip
        // completes without producing a StateListDrawable.
        Observable<StateListDrawable> observable = Observable.zip(observableNormal, observableSelected, new BiFunction<Bitmap, Bitmap, StateListDrawable>() {
            @Override
            public StateListDrawable apply(final Bitmap bitmapNormal, final Bitmap bitmapSelected) throws Exception {
                StateListDrawable drawable = new StateListDrawable();
                BitmapDrawable drawableNormal = new BitmapDrawable(bitmapNormal);
                BitmapDrawable drawableSelected = new BitmapDrawable(bitmapSelected);
                // A selected view matches only the second entry, and any other view matches the
                // first.
                drawable.addState(STATE_NOT_SELECTED,drawableNormal);
                drawable.addState(STATE_SELECTED,drawableSelected);
                return drawable;
            }
        });
        return observable;
    }

    public static ShapeDrawable createRoundRectDrawable(String colorHex,int radius) {
        // Eight equal values give all four corners the same x and y radius, and the null inset
        // arrays make the shape solid.
        RoundRectShape rectShape = new RoundRectShape(
                new float[]{radius, radius, radius, radius,
                        radius, radius, radius, radius}, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rectShape);
        // An empty colorHex keeps the paint's default color. A non-empty value must be a string
        // Color.parseColor accepts, such as #RRGGBB, otherwise it throws IllegalArgumentException.
        if (!TextUtils.isEmpty(colorHex)) {
            drawable.getPaint().setColor(Color.parseColor(colorHex));
        }
        drawable.getPaint().setStyle(Paint.Style.FILL);
        return drawable ;
    }
}
