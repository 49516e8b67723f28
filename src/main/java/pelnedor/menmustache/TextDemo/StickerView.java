/*
 * Keeps the sticker's whole placement in one Matrix. Drawing, the corner and centre lookups and
 * the hit test all map points through that same matrix, so the handles follow every move, scale
 * and rotation. A touch picks a mode on ACTION_DOWN, ACTION_MOVE applies post-operations to the
 * matrix while that mode holds, and ACTION_UP or ACTION_CANCEL resets it. Delete, to-top and edit
 * requests go to the OperationListener; inEdit changes only through setInEdit.
 */
package pelnedor.menmustache.TextDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import unnamed.DensityUtils;

/**
 * A bitmap that can be moved, scaled and rotated over its parent. In edit mode it draws a border
 * and three handles: delete (top-left), to-top (top-right) and resize/rotate (bottom-right).
 * Touches outside the bitmap and its handles fall through to the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDelete();

        void onEdit(StickerView v);

        void onTop(StickerView v);
    }

    private static final int NONE = 0, DRAG = 1, RESIZE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius in pixels, which is also each handle's touch radius and half the smallest
     * allowed sticker width.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    /**
     * placed stays true once the bitmap has been centred, so later size changes keep the user's
     * placement; setBitmap resets it.
     */
    private boolean inEdit, placed;
    private OperationListener operationListener;
    private int mode = NONE;
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        handleRadius = DensityUtils.dpToPxRounded(12, context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(DensityUtils.dpToPxRounded(1, context));
        iconPaint.setColor(Color.WHITE);
        iconPaint.setStrokeWidth(DensityUtils.dpToPxRounded(2, context));
    }

    /** Null draws nothing and takes no touch. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        placeBitmap();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeBitmap();
    }

    /** Centres the bitmap at its natural size once the view has a size. */
    private void placeBitmap() {
        // Before the first layout the width is 0, so placement waits for onSizeChanged.
        if (bitmap == null || placed || getWidth() == 0) {
            return;
        }
        // Example: a 200x100 bitmap in a 1080x1920 view is translated to (440, 910), which centres
        // it at its natural size.
        matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        placed = true;
    }

    /** The bitmap's corners on screen: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        for (int i = 0; i < 8; i += 2) {
            // The modulo joins the last corner back to the first: i = 6 draws from (c[6], c[7]) to
            // (c[0], c[1]).
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
        }
        float r = handleRadius / 2;
        // delete: a red circle with a cross
        drawHandle(canvas, c[0], c[1], Color.RED);
        canvas.drawLine(c[0] - r, c[1] - r, c[0] + r, c[1] + r, iconPaint);
        canvas.drawLine(c[0] - r, c[1] + r, c[0] + r, c[1] - r, iconPaint);
        // to top: a blue circle with an up arrow
        drawHandle(canvas, c[2], c[3], Color.BLUE);
        canvas.drawLine(c[2], c[3] - r, c[2], c[3] + r, iconPaint);
        canvas.drawLine(c[2] - r, c[3], c[2], c[3] - r, iconPaint);
        canvas.drawLine(c[2] + r, c[3], c[2], c[3] - r, iconPaint);
        // resize and rotate: a green circle with a diagonal
        drawHandle(canvas, c[4], c[5], Color.rgb(0, 150, 0));
        canvas.drawLine(c[4] - r, c[5] - r, c[4] + r, c[5] + r, iconPaint);
    }

    private void drawHandle(Canvas canvas, float x, float y, int color) {
        handlePaint.setColor(color);
        canvas.drawCircle(x, y, handleRadius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Handles are checked in this order, so where they overlap on a small sticker,
                // delete wins, then to-top, then resize.
                if (inEdit && isNear(x, y, c[0], c[1])) {
                    if (operationListener != null) {
                        operationListener.onDelete();
                    }
                    return true;
                }
                if (inEdit && isNear(x, y, c[2], c[3])) {
                    bringToFront();
                    if (operationListener != null) {
                        operationListener.onTop(this);
                    }
                    return true;
                }
                if (inEdit && isNear(x, y, c[4], c[5])) {
                    mode = RESIZE;
                    // The starting distance and angle are measured from the sticker centre, which
                    // is the pivot for both scaling and rotating.
                    lastDistance = distanceFromCentre(x, y);
                    lastAngle = angleFromCentre(x, y);
                    return true;
                }
                if (!isInBitmap(x, y)) {
                    // Returning false from ACTION_DOWN means Android sends this view no more
                    // events of the gesture, so the touch reaches the views below.
                    return false;
                }
                // The first touch on a sticker that is not in edit mode asks the listener to put
                // it into edit mode, and the same touch also starts a drag.
                if (!inEdit && operationListener != null) {
                    operationListener.onEdit(this);
                }
                mode = DRAG;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (mode == RESIZE) {
                    float[] centre = centre();
                    float distance = distanceFromCentre(x, y);
                    float angle = angleFromCentre(x, y);
                    float[] k = corners();
                    float width = (float) Math.hypot(k[2] - k[0], k[3] - k[1]);
                    // The sticker stays at least as wide as a handle, so it can still be grabbed.
                    if (lastDistance > 0 && width * distance / lastDistance >= handleRadius * 2) {
                        float scale = distance / lastDistance;
                        matrix.postScale(scale, scale, centre[0], centre[1]);
                        // Updated only when a scale is applied, so after a rejected shrink the
                        // next ratio is measured from the last accepted distance.
                        lastDistance = distance;
                    }
                    // Rotation is applied even when scaling is rejected. Crossing the ±180 seam of
                    // atan2, for example from 179 to -179, gives -358 degrees, which lands where
                    // +2 would.
                    matrix.postRotate(angle - lastAngle, centre[0], centre[1]);
                    lastAngle = angle;
                    invalidate();
                }
                return mode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mode != NONE;
                mode = NONE;
                return handled;
        }
        return mode != NONE;
    }

    private boolean isNear(float x, float y, float pointX, float pointY) {
        return Math.hypot(x - pointX, y - pointY) <= handleRadius;
    }

    private boolean isInBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix scaled to zero has no inverse, so such a sticker is treated as not hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        // Maps the touch back into bitmap pixels, where the bounds test is a plain rectangle
        // whatever the rotation.
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    private float[] centre() {
        float[] point = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    private float distanceFromCentre(float x, float y) {
        float[] centre = centre();
        return (float) Math.hypot(x - centre[0], y - centre[1]);
    }

    private float angleFromCentre(float x, float y) {
        float[] centre = centre();
        // Returns degrees from -180 to 180 from the positive x axis, turning clockwise on screen
        // because y grows downward.
        return (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
    }
}
