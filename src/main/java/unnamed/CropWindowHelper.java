package unnamed;

import android.graphics.RectF;

import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropWindowMoveHandler;

/** Handler to size and move the cropping window by touch based on the attributes of the crop window. */
public final class CropWindowHelper {

  // region: Fields and Consts

  /** The rectangle used to draw the crop rectangle in the original image size aspect. */
  private final RectF rect = new RectF();

  /** The rectangle used in cropping process as temporary container. */
  private final RectF tempRect = new RectF();

  /** The Top edge of the cropping window left coordinate relative to the container */
  private float frameLeft;

  /** The Top edge of the cropping window Top coordinate relative to the container */
  private float frameTop;

  /** The Bottom edge of the cropping window right coordinate relative to the container */
  private float frameRight;

  /** The Bottom edge of the cropping window Bottom coordinate relative to the container */
  private float frameBottom;

  /** The minimum width the cropping window is allowed to be. */
  private float minWidth;

  /** The minimum height the cropping window is allowed to be. */
  private float minHeight;

  /** The maximum width the cropping window is allowed to be. */
  private float maxWidth;

  /** The maximum height the cropping window is allowed to be. */
  private float maxHeight;

  /** The scale factor that the image is scaled by, on the x-axis, from its original size. */
  private float scaleX = 1f;

  /** The scale factor that the image is scaled by, on the y-axis, from its original size. */
  private float scaleY = 1f;
  // endregion

  /**
   * the rectangle of the cropping area.
   */
  public RectF getRect() {
	// Returns the shared temp copy, so a caller's edits never reach the crop window, but a later
	// call overwrites what an earlier caller holds.
	tempRect.set(rect);
	return tempRect;
  }

  /** The left edge of the cropping area. */
  public float getLeftLimit() {
	// Min width is in image pixels; dividing by scaleX gives view units. With minWidth 40 and
	// scaleX 2, the limit is at least 20.
	return Math.max(this.frameLeft, minWidth / this.scaleX);
  }

  /** The top edge of the cropping area. */
  public float getTopLimit() {
	return Math.max(this.frameTop, minHeight / this.scaleY);
  }

  /** The right edge of the cropping area. */
  public float getRightLimit() {
	// Max width over scale gives view units. With maxWidth 1000 and scaleX 2, the right limit is
	// at most 500.
	return Math.min(this.frameRight, maxWidth / this.scaleX);
  }

  /** The bottom edge of the cropping area. */
  public float getBottomLimit() {
	return Math.min(this.frameBottom, maxHeight / this.scaleY);
  }

  /**
   * The scale factor that the image is scaled by, on the x-axis, from its original size.
   */
  public float getScaleX() {
	return scaleX;
  }

  /**
   * The scale factor that the image is scaled by, on the y-axis, from its original size.
   */
  public float getScaleY() {
	return scaleY;
  }

  /** set the min size of cropping window in image pixels. */
  public void setMinSize(int minWidth, int minHeight) {
	this.minWidth = minWidth;
	this.minHeight = minHeight;
  }

  /** set the max size of cropping window in image pixels. */
  public void setMaxSize(int maxWidth, int maxHeight) {
	this.maxWidth = maxWidth;
	this.maxHeight = maxHeight;
  }

  /**
   * Left and top come from setOptions; this sets only the right and bottom edges and the scale
   * that the limit getters divide by.
   */
  public void setBoundsAndScale(float right, float bottom, float scaleX, float scaleY){
	this.frameRight = right;
	this.frameBottom = bottom;
	this.scaleX = scaleX;
	this.scaleY = scaleY;
  }

  /** set the use crop window configuration options. */
  public void setOptions(CropImageOptions options) {
	// The options fields are used as they stand: x, y become the frame's left and top, z and A the
	// minimum size, B and C the maximum size.
	frameLeft = options.x;
	frameTop = options.y;
	minWidth = options.z;
	minHeight = options.A;
	maxWidth = options.B;
	maxHeight = options.C;
  }

  public void  setRect(RectF rect){
  	this.rect.set(rect);
  }

  /** whether the cropping window is at least 100 wide and 100 high */
  public boolean isLargeEnough(){
  	// The 100 threshold is compared with the rect's own width and height, not scaled to image
  	// pixels.
  	return !(rect.width() < 100 || rect.height() < 100);
  }

  // region: Private methods

  /**
   * Gets the 'position' of the specified point depending on its position relative to the crop
   * window.
   */
  public CropWindowMoveHandler getMoveHandler(
      float x,
      float y,
      float targetRadius,
      CropImageView.CropShape cropShape) {

    // Note: corner-handling takes precedence over edge-handling.
    CropWindowMoveHandler.Type type;
    // The oval shape splits the bounding rect into a 3 by 3 grid, so no touch radius is used.
    if (cropShape == CropImageView.CropShape.OVAL) {
      type = getOvalMoveType(x, y);
    } else {
      type = getMoveType(x, y, targetRadius);
    }

    // Null means the touch hit no handle, edge or inside area, and no move starts.
    return type != null ? new CropWindowMoveHandler(type, this, x, y) : null;
  }

  /** Gets the move type. */
  private CropWindowMoveHandler.Type getMoveType(float x, float y, float targetRadius) {
    // Note: corner-handling takes precedence over edge-handling.
    CropWindowMoveHandler.Type moveType = null;
    if (isNearPoint(x, y, rect.left, rect.top, targetRadius)) {
      moveType = CropWindowMoveHandler.Type.TOP_LEFT;
    } else if (isNearPoint(x, y, rect.right, rect.top, targetRadius)) {
      moveType = CropWindowMoveHandler.Type.TOP_RIGHT;
    } else if (isNearPoint(x, y, rect.left, rect.bottom, targetRadius)) {
      moveType = CropWindowMoveHandler.Type.BOTTOM_LEFT;
    } else if (isNearPoint(x, y, rect.right, rect.bottom, targetRadius)) {
      moveType = CropWindowMoveHandler.Type.BOTTOM_RIGHT;
    } else if (isInsideRect(x, y, rect.left, rect.top, rect.right, rect.bottom) && isTooSmall()) {
      moveType = CropWindowMoveHandler.Type.CENTER;
    } else if (isNearHorizontalEdge(x, y, rect.left, rect.right, rect.top, targetRadius)) {
      moveType = CropWindowMoveHandler.Type.TOP;
    } else if (isNearHorizontalEdge(x, y, rect.left, rect.right, rect.bottom, targetRadius)) {
      moveType = CropWindowMoveHandler.Type.BOTTOM;
    } else if (isNearVerticalEdge(x, y, rect.left, rect.top, rect.bottom, targetRadius)) {
      moveType = CropWindowMoveHandler.Type.LEFT;
    } else if (isNearVerticalEdge(x, y, rect.right, rect.top, rect.bottom, targetRadius)) {
      moveType = CropWindowMoveHandler.Type.RIGHT;
    } else if (isInsideRect(x, y, rect.left, rect.top, rect.right, rect.bottom) && !isTooSmall()) {
      moveType = CropWindowMoveHandler.Type.CENTER;
    }

    return moveType;
  }

  /** Gets the move type if in oval crop shape. */
  private CropWindowMoveHandler.Type getOvalMoveType(float x, float y) {

    CropWindowMoveHandler.Type moveType = null;

    // Each sixth of the size gives corner bands one sixth deep and a center two thirds wide. For
    // width 120: vl is left+20 and vr is left+100.
    float w6 = rect.width() / 6;
    float h6 = rect.height() / 6;

    float vl = rect.left + w6;
    float vr = rect.left + w6 * 5;
    float ht = rect.top + h6;
    float hb = rect.top + h6 * 5;

    // The grid has no outer bound, so any point, even outside the rect, maps to a handle; this
    // method never returns null.
    if (x < vl) {
      if (y < ht) {
        moveType = CropWindowMoveHandler.Type.TOP_LEFT;
      } else if (y < hb) {
        moveType = CropWindowMoveHandler.Type.LEFT;
      } else {
        moveType = CropWindowMoveHandler.Type.BOTTOM_LEFT;
      }
    } else if (x < vr) {
      if (y < ht) {
        moveType = CropWindowMoveHandler.Type.TOP;
      } else if (y < hb) {
        moveType = CropWindowMoveHandler.Type.CENTER;
      } else {
        moveType = CropWindowMoveHandler.Type.BOTTOM;
      }
    } else {
      if (y < ht) {
        moveType = CropWindowMoveHandler.Type.TOP_RIGHT;
      } else if (y < hb) {
        moveType = CropWindowMoveHandler.Type.RIGHT;
      } else {
        moveType = CropWindowMoveHandler.Type.BOTTOM_RIGHT;
      }
    }

    return moveType;
  }

  /** Determines if the specified coordinate is near a target point. */
  private static boolean isNearPoint(
      float x, float y, float pointX, float pointY, float targetRadius) {
    // A square test, not a circle: both axes must be within targetRadius.
    return Math.abs(x - pointX) <= targetRadius && Math.abs(y - pointY) <= targetRadius;
  }

  /** Determines if the specified coordinate is near any of the edges of the crop window. */
  private static boolean isNearHorizontalEdge(float x, float y, float startX, float endX, float edgeY, float targetRadius) {
    // Ends are strict, so the corner points fall to the corner checks.
    return x > startX && x < endX && Math.abs(y - edgeY) <= targetRadius;
  }

  private static boolean isNearVerticalEdge(float x, float y, float edgeX, float startY, float endY, float targetRadius) {
    return Math.abs(x - edgeX) <= targetRadius && y > startY && y < endY;
  }

  // check width and height bounds
  private boolean isTooSmall(){
    return !isLargeEnough();
  }

  private static boolean isInsideRect(float x, float y, float left, float top, float right, float bottom){
    return x > left && x < right && y > top && y < bottom;
  }
  // endregion
}
