// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper) CropImageView: a small working replacement with only the members this project and the crop screen use.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CropWindowHelper;
import unnamed.DensityUtils;

/** Shows the bitmap fit-centre with a crop window that CropWindowHelper keeps on the image. */
public class CropImageView extends View {

    /**
     * Only ON exists in this stub; the library's Guidelines also has OFF and ON_TOUCH.
     */
    public enum Guidelines { ON }

    public enum CropShape { RECTANGLE, OVAL }

    private final CropWindowHelper cropWindow = new CropWindowHelper();
    private final RectF imageRect = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint windowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private boolean guidelines;
    private CropWindowMoveHandler moveHandler;

    public CropImageView(Context context) {
        super(context);
        windowPaint.setStyle(Paint.Style.STROKE);
        windowPaint.setColor(Color.WHITE);
        windowPaint.setStrokeWidth(DensityUtils.dpToPx(2, context));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setUpCropWindow(getWidth(), getHeight());
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines == Guidelines.ON;
        invalidate();
    }

    public CropWindowHelper getCropWindow() {
        return cropWindow;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setUpCropWindow(w, h);
    }

    /** Fits the bitmap into the view and makes the shown image's edges the crop window's limits. */
    private void setUpCropWindow(int w, int h) {
        if (bitmap == null || w == 0 || h == 0) {
            return;
        }
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float shownW = bitmap.getWidth() * scale;
        float shownH = bitmap.getHeight() * scale;
        // Whole-pixel left and top, so the int options hold them exactly.
        int left = (int) ((w - shownW) / 2);
        int top = (int) ((h - shownH) / 2);
        imageRect.set(left, top, left + shownW, top + shownH);

        CropImageOptions options = new CropImageOptions();
        options.x = left;
        options.y = top;
        options.z = 0;
        options.A = 0;
        options.B = Integer.MAX_VALUE;
        options.C = Integer.MAX_VALUE;
        cropWindow.setOptions(options);
        cropWindow.setBoundsAndScale(imageRect.right, imageRect.bottom, bitmap.getWidth() / shownW, bitmap.getHeight() / shownH);

        RectF window = new RectF(imageRect);
        window.inset(shownW * 0.1f, shownH * 0.1f);
        cropWindow.setRect(window);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        RectF r = cropWindow.getRect();
        canvas.drawRect(r, windowPaint);
        if (guidelines) {
            for (int i = 1; i < 3; i++) {
                float x = r.left + r.width() * i / 3;
                float y = r.top + r.height() * i / 3;
                canvas.drawLine(x, r.top, x, r.bottom, windowPaint);
                canvas.drawLine(r.left, y, r.right, y, windowPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moveHandler = imageRect.isEmpty() ? null : cropWindow.getMoveHandler(event.getX(), event.getY(),
                        DensityUtils.dpToPx(24, getContext()), CropShape.RECTANGLE);
                return moveHandler != null;
            case MotionEvent.ACTION_MOVE:
                if (moveHandler == null) {
                    return false;
                }
                moveHandler.move(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = moveHandler != null;
                moveHandler = null;
                return handled;
        }
        return moveHandler != null;
    }
}
