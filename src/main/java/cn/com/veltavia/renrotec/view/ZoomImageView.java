/*
 * Draws a bitmap through a Matrix and lets one finger drag it and two fingers pinch it.
 * onTouchEvent turns touches into a mode, a scale, a pending drag delta and a pinch midpoint, then
 * calls invalidate. onDraw rebuilds the matrix from those fields and writes the new offset and
 * on-screen size back into transX, transY, imageWidth and imageHeight for the next event. Mode 1
 * fits the bitmap and sets minScale, and pinching keeps scale between minScale and four times it.
 */
package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ZoomImageView extends View {

    private Bitmap bitmap;
    /**
     * The matrix is reset and rebuilt from scratch on every draw, so nothing in it carries over
     * between frames.
     */
    private Matrix matrix = new Matrix();
    private int viewWidth, viewHeight;
    /**
     * Size of the bitmap on screen at the current scale, used to clamp drags and offsets.
     */
    private float imageWidth, imageHeight;
    private float scale;
    /**
     * The fit scale set in mode 1; pinching keeps scale between this and four times this.
     */
    private float minScale;
    private float midX, midY;
    /**
     * -1 in both marks that no earlier single-finger point is known.
     */
    private float lastX = -1, lastY = -1;
    /**
     * Pending drag offset, which the next mode 4 draw uses and then sets back to zero.
     */
    private float dx, dy;
    private float transX, transY;
    // 1: 完整显示, 2: 放大, 3: 缩小, 4: 拖动
    private int mode = 1;
    private double lastSpan; // 记录前一次两指的距离
    private float scaleRatio; // 用于记录放大缩小的比率

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Mode 1 makes the next draw fit and center the new bitmap and recompute minScale.
        mode = 1;
        invalidate();
    }

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 两指之间的距离
    private static double getSpan(MotionEvent event) {
        // Uses pointers 0 and 1 only; with fingers at (0,0) and (30,40) this returns 50.
        float spanX = Math.abs(event.getX(0) - event.getX(1));
        float spanY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(spanX * spanX + spanY * spanY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        switch (mode) {
            case 1:
                if (bitmap != null) {
                    matrix.reset();
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    // For example, a 540x960 bitmap in a 1080x1920 view is drawn at 1:1 with dx
                    // 270 and dy 480.
                    if (bitmapWidth <= viewWidth && bitmapHeight <= viewHeight) {
                        // 图像长宽均小于屏幕长宽时,1:1居中绘制
                        float dx = (viewWidth - bitmap.getWidth()) / 2f;
                        float dy = (viewHeight - bitmap.getHeight()) / 2f;
                        matrix.postTranslate(dx, dy);
                        transX = dx;
                        transY = dy;
                        minScale = 1;
                        scale = 1;
                        imageWidth = bitmapWidth;
                        imageHeight = bitmapHeight;
                    } else {
                        // Compares each side relative to the view. For example, in a 1080x1920 view a
                        // 2160x1920 bitmap gives 2 > 1, so s = 0.5 and dy = (1920 - 960) / 2 =
                        // 480.
                        if (bitmapWidth / (float) viewWidth > bitmapHeight / (float) viewHeight) {
                            // 长宽比更大,则缩放并居中绘制
                            float s = viewWidth / (bitmapWidth * 1f);
                            matrix.postScale(s, s);
                            float dy = (viewHeight - bitmapHeight * s) / 2;
                            matrix.postTranslate(0, dy);
                            transY = dy;
                            minScale = s;
                            scale = s;
                        } else {
                            // 长宽比相对更小,则缩放并居中绘制
                            float s = viewHeight / (bitmapHeight * 1f);
                            matrix.postScale(s, s);
                            float dx = (viewWidth - bitmapWidth * s) / 2;
                            matrix.postTranslate(dx, 0);
                            transX = dx;
                            minScale = s;
                            scale = s;
                        }
                        imageWidth = bitmapWidth * minScale;
                        imageHeight = bitmapHeight * minScale;
                    }
                    canvas.drawBitmap(bitmap, matrix, null);
                }
            default:
                try {
                    canvas.drawBitmap(bitmap, matrix, null);
                } catch (Exception e) {
                    // 图片未设置时不绘制
                }
                break;
            case 2:
            case 3:
                matrix.reset();
                matrix.postScale(scale, scale);
                float imageWidth = bitmap.getWidth() * scale;
                float imageHeight = bitmap.getHeight() * scale;

                float dx, dy;
                // The test uses this.imageWidth, the size from the previous frame, while dx is
                // computed from the new size above.
                if (this.imageWidth < viewWidth) {
                    // 宽小于屏幕，则居中
                    dx = (viewWidth - imageWidth) / 2f;
                } else {
                    // 宽大于屏幕，则利用旧dx移动
                    dx = transX * scaleRatio + midX * (1 - scaleRatio);
                    // The offset just computed scales the old offset about the pinch midpoint, so
                    // the image point under midX stays put: transX -100, midX 500 and ratio 1.2
                    // give -120 - 100 = -220, and that point maps to -220 + 600 * 1.2 = 500. The
                    // clamps then stop a gap from opening at the left (dx above 0) or at the right
                    // (right edge inside the view).
                    if (dx > 0) {// 边界处理
                        dx = 0;
                    } else if (viewWidth - dx > imageWidth) {
                        dx = viewWidth - imageWidth;
                    }
                }

                if (this.imageHeight < viewHeight) {
                    // 高小于屏幕，则居中
                    dy = (viewHeight - imageHeight) / 2f;
                } else {
                    // 高大于屏幕，则利用旧dy移动
                    dy = transY * scaleRatio + midY * (1 - scaleRatio);
                    if (dy > 0) {// 边界处理
                        dy = 0;
                    } else if (viewHeight - dy > imageHeight) {
                        dy = viewHeight - imageHeight;
                    }
                }
                matrix.postTranslate(dx, dy);
                transX = dx;
                transY = dy;
                this.imageWidth = imageWidth;
                this.imageHeight = imageHeight;
                canvas.drawBitmap(bitmap, matrix, null);
                break;
            case 4:
                matrix.reset();
                // Adds the pending drag to the stored offset at the current scale.
                dx = this.transX + this.dx;
                dy = this.transY + this.dy;
                matrix.postScale(scale, scale);
                matrix.postTranslate(dx, dy);
                transX = dx;
                transY = dy;
                // Zeroing the delta stops a later redraw with no new move from shifting the image
                // again.
                this.dx = 0;
                this.dy = 0;
                canvas.drawBitmap(bitmap, matrix, null);
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x, y;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    // Records the starting finger distance that later moves compare against to
                    // choose between zooming in and out.
                    lastSpan = getSpan(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    x = event.getX();
                    y = event.getY();
                    // The first move after a reset starts from the current point, so the first
                    // delta is zero.
                    if (lastX == -1 && lastY == -1) {
                        lastX = x;
                        lastY = y;
                    }
                    mode = 4;
                    dx = x - lastX;
                    dy = y - lastY;
                    // A move that would open a gap is dropped for that axis, not trimmed: with
                    // transX -50, a +80 move would give 30 > 0, so dx becomes 0. A centered 1:1
                    // image has a positive transX, so it cannot be dragged sideways.
                    if (transX + dx > 0) {
                        // 移到最左边不再右移
                        dx = 0;
                    } else if (viewWidth - (transX + dx) > imageWidth) {
                        // 移到最右边不再左移
                        dx = 0;
                    }
                    if (transY + dy > 0) {
                        // 移到最上边不再下移
                        dy = 0;
                    } else if (viewHeight - (transY + dy) > imageHeight) {
                        // 移到最下边不再上移
                        dy = 0;
                    }
                    invalidate();
                    lastX = x;
                    lastY = y;
                } else if (event.getPointerCount() == 2) {
                    float x0 = event.getX(0);
                    float y0 = event.getY(0);
                    float x1 = event.getX(1);
                    float y1 = event.getY(1);
                    midX = (x0 + x1) / 2;
                    midY = (y0 + y1) / 2;
                    double span = getSpan(event);
                    if (span > lastSpan) {
                        mode = 2;
                    } else {
                        mode = 3;
                    }
                    // Scaling happens only when scale is not already at the limit in that
                    // direction, and lastSpan advances only then, so at a limit later moves are
                    // compared with the older span.
                    if ((mode == 2 && scale < minScale * 4)
                            || (mode == 3 && scale > minScale)) {
                        // For example, lastSpan 200 and span 240 give a scaleRatio of 1.2, so a
                        // scale of 1.0 becomes 1.2; onDraw reuses this ratio to move the offset.
                        scaleRatio = (float) (span / lastSpan);
                        scale *= scaleRatio;
                        if (scale > minScale * 4) {
                            // 缩放至边界
                            scale = minScale * 4;
                        } else if (scale < minScale) {
                            // 缩放至边界
                            scale = minScale;
                        }
                        invalidate();
                        lastSpan = span;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The count still includes the finger being lifted, so this fires when one finger
                // will remain; resetting lastX and lastY keeps that finger's first move from
                // jumping.
                if (event.getPointerCount() == 2) {
                    lastX = -1;
                    lastY = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
                lastX = -1;
                lastY = -1;
                break;
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true;
    }
}
