/*
 * Shows the bitmap held in BitmapHolder as an overlay that can be dragged, resized, rotated,
 * recoloured and deleted. The constructor inflates a layout into this view and wires touch
 * listeners for the body and for three handle buttons. All of them edit the one shared
 * layoutParams object, which holds margins and size, or the view's rotation. Values recorded on
 * ACTION_DOWN are read by the ACTION_MOVE events that follow, and the frozen flag blocks moving,
 * scaling, rotating and deleting. The parent must be a RelativeLayout, since several handlers cast
 * getParent() to one.
 */
package pelnedor.menmustache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.BitmapHolder;

public class ClipArt extends RelativeLayout {

    Context context;
    public LayoutInflater layoutInflater;
    HorizontalScrollView scrollView;
    ImageView clipArtImage, previewImage;
    ImageButton deleteButton, scaleButton, rotateButton;
    /**
     * The touch offsets mean something different in each handler: finger minus margin for
     * dragging, the raw start point for scaling, and the start vector from the pivot for rotating.
     */
    int touchOffsetX, touchOffsetY, height, width, startLeftMargin, startTopMargin, pivotX, pivotY, imageIdCounter;
    float startRotation, scaleFactor = 1;
    RelativeLayout rootLayout, parentLayout;
    RelativeLayout.LayoutParams layoutParams;
    boolean frozen = false;

    @SuppressLint("WrongConstant")
    public ClipArt(Context context) {
        super(context);

        this.context = context;
        rootLayout = this;
        touchOffsetX = touchOffsetY = pivotX = pivotY = 0;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes the layout's children children of this view, so
        // the findViewById calls below only work after this line.
        layoutInflater.inflate(R.layout.clipart, this, true);
        deleteButton = findViewById(R.id.del);
        rotateButton = findViewById(R.id.rotate);
        scaleButton = findViewById(R.id.sacle);
        previewImage = findViewById(R.id.image);
        scrollView = findViewById(R.id.bgScroll1);

        // The view starts at 250 by 250 px, and the drag handler later changes this same object.
        layoutParams = new RelativeLayout.LayoutParams(250, 250);
        rootLayout.setLayoutParams(layoutParams);
        clipArtImage = findViewById(R.id.clipart);
        // Takes whatever bitmap BitmapHolder holds at construction time.
        clipArtImage.setImageBitmap(BitmapHolder.bitmap);
        // The tag holds the tint colour, which is 0 until setColor stores one.
        clipArtImage.setTag(0);

        setOnTouchListener(new OnTouchListener() {
            // The detector gets only ACTION_DOWN events, and its double-tap callback returns
            // false.
            final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent event) {
                    return false;
                }
            });

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // The handles are shown on every touch, even while frozen.
                showControls();

                if (!frozen) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            rootLayout.invalidate();
                            gestureDetector.onTouchEvent(event);
                            rootLayout.bringToFront();
                            rootLayout.performClick();
                            // Keeps the grab point under the finger: with rawX 300 and leftMargin
                            // 100 the offset is 200, so moving to 350 gives leftMargin 150.
                            touchOffsetX = (int) (event.getRawX() - layoutParams.leftMargin);
                            touchOffsetY = (int) (event.getRawY() - layoutParams.topMargin);
                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            int x_cord = (int) event.getRawX();
                            int y_cord = (int) event.getRawY();

                            parentLayout = (RelativeLayout) getParent();

                            // Keeps at least a third of the view inside the parent: for width 250
                            // the margin must lie between -166 and parentWidth-83 (integer
                            // division), otherwise the axis keeps its old value.
                            if (x_cord - touchOffsetX > -(rootLayout.getWidth() * 2 / 3) && x_cord - touchOffsetX < parentLayout.getWidth() - (rootLayout.getWidth() / 3)) {
                                layoutParams.leftMargin = x_cord - touchOffsetX;
                            }
                            if (y_cord - touchOffsetY > -(rootLayout.getHeight() * 2 / 3) && y_cord - touchOffsetY < parentLayout.getHeight() - (rootLayout.getHeight() / 3)) {
                                layoutParams.topMargin = y_cord - touchOffsetY;
                            }
                            // Large negative right and bottom margins keep those sides from
                            // limiting the view's size as it nears the parent's far edges.
                            layoutParams.rightMargin = -9999999;
                            layoutParams.bottomMargin = -9999999;
                            rootLayout.setLayoutParams(layoutParams);
                            break;
                        }
                    }
                }
                return true;
            }
        });

        scaleButton.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (frozen) {
                    return frozen;
                }

                int x_cord = (int) event.getRawX();
                int y_cord = (int) event.getRawY();
                int[] location;
                // Re-reads the params because the other handlers also reassign the shared field.
                layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        rootLayout.invalidate();
                        touchOffsetX = x_cord;
                        touchOffsetY = y_cord;
                        // The baseline size comes from the image, not from this layout.
                        width = clipArtImage.getWidth();
                        height = clipArtImage.getHeight();
                        location = new int[2];
                        rootLayout.getLocationOnScreen(location);
                        startLeftMargin = layoutParams.leftMargin;
                        startTopMargin = layoutParams.topMargin;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {

                        // The drag direction in degrees, moved into the range 0 to 360.
                        float rotation = (float) Math.toDegrees(Math.atan2(y_cord - touchOffsetY, x_cord - touchOffsetX));
                        if (rotation < 0) {
                            rotation = 360 + rotation;
                        }

                        int hPX = x_cord - touchOffsetX;
                        int vPX = y_cord - touchOffsetY;

                        // project the drag onto the view's own (rotated) axes
                        int hCPX = (int) (Math.sqrt(hPX * hPX + vPX * vPX) * Math.cos(Math.toRadians(rotation - rootLayout.getRotation())));
                        // Dividing the drag into parts along the view's own axes lets dragging a
                        // rotated handle still widen or heighten it along its own sides.
                        int vCPX = (int) (Math.sqrt(hPX * hPX + vPX * vPX) * Math.sin(Math.toRadians(rotation - rootLayout.getRotation())));

                        // The size grows by twice the drag while the margin moves back by one
                        // drag, so the view grows evenly around its centre: width 200 with hCPX 30
                        // gives 260 and leftMargin start-30.
                        int newWidth = width + hCPX * 2;
                        int newHeight = height + vCPX * 2;

                        // Each axis changes only if its new size exceeds 150 px, so one axis can
                        // stop at the limit while the other keeps changing.
                        int limit = 150;
                        if (newWidth > limit) {
                            layoutParams.width = newWidth;
                            layoutParams.leftMargin = startLeftMargin - hCPX;
                        }
                        if (newHeight > limit) {
                            layoutParams.height = newHeight;
                            layoutParams.topMargin = startTopMargin - vCPX;
                        }
                        rootLayout.setLayoutParams(layoutParams);
                        // Fires the long-click listener after every resize step.
                        rootLayout.performLongClick();
                        break;
                    }
                }
                return true;
            }
        });

        rotateButton.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (frozen) {
                    return frozen;
                }

                layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
                parentLayout = (RelativeLayout) getParent();
                int[] location = new int[2];
                parentLayout.getLocationOnScreen(location);
                // Converts to parent coordinates so they can be compared with the margins.
                int x_cord = (int) event.getRawX() - location[0];
                int y_cord = (int) event.getRawY() - location[1];

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        startRotation = rootLayout.getRotation();
                        // The pivot is the view's centre, taken from the margins and the current
                        // size; y offsets are taken upward so atan2 uses standard math angles.
                        pivotX = layoutParams.leftMargin + getWidth() / 2;
                        pivotY = layoutParams.topMargin + getHeight() / 2;
                        touchOffsetX = x_cord - pivotX;
                        touchOffsetY = pivotY - y_cord;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // angle between the initial touch vector and the current one, around the view center
                        int rotation = (int) (Math.toDegrees(Math.atan2(touchOffsetY, touchOffsetX)) - Math.toDegrees(Math.atan2(pivotY - y_cord, x_cord - pivotX)));

                        if (rotation < 0) {
                            rotation = rotation + 360;
                        }
                        // Adding to the rotation at touch-down makes each gesture turn relative to
                        // where the view already was.
                        rootLayout.setRotation((startRotation + rotation) % 360);
                        break;
                    }
                }
                return true;
            }
        });

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!frozen) {
                    parentLayout = (RelativeLayout) getParent();
                    // The parent is clicked before the view is removed from it.
                    parentLayout.performClick();
                    parentLayout.removeView(rootLayout);
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void hideControls() {
        // INVISIBLE keeps the handles' space in the layout, so hiding them does not shift or
        // resize the image.
        deleteButton.setVisibility(INVISIBLE);
        rotateButton.setVisibility(INVISIBLE);
        scaleButton.setVisibility(INVISIBLE);
        previewImage.setVisibility(INVISIBLE);
    }

    public ImageView getImageView() {
        return clipArtImage;
    }

    /**
     * The image's alpha, from 0 to 1, not the alpha of the whole layout.
     */
    public float getOpacity() {
        return clipArtImage.getAlpha();
    }

    public void setColor(int color) {
        // Clears any earlier filter before the new one is applied.
        clipArtImage.getDrawable().setColorFilter(null);
        // Each output channel is 0.33 times (R+G+B), a grey level, plus the chosen colour's
        // channel, and alpha passes through: a 120-grey pixel tinted (200,0,0) gives red about
        // 319, clamped to 255, and green about 119.
        clipArtImage.getDrawable().setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.33f, 0.33f, 0.33f, 0, Color.red(color),
                0.33f, 0.33f, 0.33f, 0, Color.green(color),
                0.33f, 0.33f, 0.33f, 0, Color.blue(color),
                0, 0, 0, 1, 0}));

        clipArtImage.setTag(color);
        rootLayout.performLongClick();
    }

    public void setFreeze(boolean status) {
        // While true, the handlers above ignore moves, resizes, rotations and deletes.
        frozen = status;
    }

    public void setImageId() {
        // Each call adds the counter to this view's id and then increments it, so repeated calls
        // give different ids.
        clipArtImage.setId(rootLayout.getId() + imageIdCounter);
        imageIdCounter++;
    }

    public void setImageId(int val) {
        clipArtImage.setId(val);
    }

    public int getImageId() {
        return clipArtImage.getId();
    }

    public void setLocation() {
        parentLayout = (RelativeLayout) getParent();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        // Reserves 400 px so the random top-left corner stays at least that far from the parent's
        // right and bottom edges; the parent must already be laid out for its size to be non-zero.
        int parameter = 400;
        layoutParams.topMargin = (int) (Math.random() * (parentLayout.getHeight() - parameter));
        layoutParams.leftMargin = (int)(Math.random() * (parentLayout.getWidth() - parameter));
        rootLayout.setLayoutParams(layoutParams);
    }

    @SuppressLint("WrongConstant")
    public void showControls() {
        deleteButton.setVisibility(VISIBLE);
        rotateButton.setVisibility(VISIBLE);
        scaleButton.setVisibility(VISIBLE);
        previewImage.setVisibility(VISIBLE);
    }
}
