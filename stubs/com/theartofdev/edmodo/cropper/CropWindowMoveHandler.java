// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper) CropWindowMoveHandler: a small working replacement with only the members this project calls.
package com.theartofdev.edmodo.cropper;

import android.graphics.RectF;

import unnamed.CropWindowHelper;

/** Moves the crop window, or the edges that its type names, as the finger moves. */
public final class CropWindowMoveHandler {

    public enum Type { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER }

    /** The smallest side of the crop window, in view pixels. */
    private static final float MIN_SIDE = 40;

    private final Type type;
    private final CropWindowHelper cropWindow;
    private float lastX, lastY;

    public CropWindowMoveHandler(Type type, CropWindowHelper cropWindow, float touchX, float touchY) {
        this.type = type;
        this.cropWindow = cropWindow;
        this.lastX = touchX;
        this.lastY = touchY;
    }

    /**
     * No snapping to edges and no fixed aspect ratio, both of which the library's handler
     * supports.
     */
    public void move(float x, float y) {
        float dx = x - lastX;
        float dy = y - lastY;
        RectF r = new RectF(cropWindow.getRect());
        float left = cropWindow.getLeftLimit();
        float top = cropWindow.getTopLimit();
        float right = cropWindow.getRightLimit();
        float bottom = cropWindow.getBottomLimit();

        if (type == Type.CENTER) {
            r.offset(clamp(dx, left - r.left, right - r.right), clamp(dy, top - r.top, bottom - r.bottom));
        } else {
            if (type == Type.TOP_LEFT || type == Type.LEFT || type == Type.BOTTOM_LEFT) {
                r.left = clamp(r.left + dx, left, r.right - MIN_SIDE);
            }
            if (type == Type.TOP_RIGHT || type == Type.RIGHT || type == Type.BOTTOM_RIGHT) {
                r.right = clamp(r.right + dx, r.left + MIN_SIDE, right);
            }
            if (type == Type.TOP_LEFT || type == Type.TOP || type == Type.TOP_RIGHT) {
                r.top = clamp(r.top + dy, top, r.bottom - MIN_SIDE);
            }
            if (type == Type.BOTTOM_LEFT || type == Type.BOTTOM || type == Type.BOTTOM_RIGHT) {
                r.bottom = clamp(r.bottom + dy, r.top + MIN_SIDE, bottom);
            }
        }

        cropWindow.setRect(r);
        lastX = x;
        lastY = y;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
