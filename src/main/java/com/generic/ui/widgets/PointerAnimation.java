package com.generic.ui.widgets;

import android.graphics.Matrix;
import android.os.Handler;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

/**
 * Needle rotation that turns the pointer image about a pivot given as fractions of its own size.
 */
public class PointerAnimation extends RotateAnimation {
    int percent = -1;

    /**
     * Start angle
     */
    private float startAngle = 0;

    /**
     * End angle
     */
    private float endAngle = 0;

    /**
     * Current angle
     */
    private float currentAngle = 0;
    /**
     * Angle span
     */
    private float angleSpan = 0;

    /**
     * Animation duration
     */
    private int duration = 5000;

    /**
     * Angle range
     */
    private float angleRange = 0;

    /**
     * Percentage of the range at which the angle is zero
     */
    private float startPercent = 0;

    /**
     * Receives the percentage the pointer should show
     */
    private Handler handler = new PercentHandler(this);

    /**
     * Picture size
     */
    private int width;
    private int height;

    /**
     * Image rotation point
     */
    private float pivotX;
    private float pivotY;

    /**
     * Constructor
     *
     * @param startAngle :Angle to start
     * @param endAngle   :Angle to end
     * @param pivotX     :Image rotation point X coordinate
     * @param pivotY     :Image rotation point Y coordinate
     */
    public PointerAnimation(float startAngle, float endAngle, float pivotX, float pivotY) {
        super(startAngle, endAngle, pivotX, pivotY);
        this.setDuration(duration);
        // The needle keeps its final angle after the animation ends instead of jumping back.
        this.setFillAfter(true);
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.angleRange = this.endAngle - this.startAngle;
        this.angleSpan = this.angleRange;
        this.pivotX = pivotX;
        this.pivotY = pivotY;

        currentAngle = this.startAngle;

        // The guard avoids dividing by a zero range. For -120 to 120, the range is 240 and
        // startPercent is 100 * 120 / 240 = 50.
        if (angleRange == 0) {
            startPercent = 0;
        } else {
            startPercent = 100 * (-this.startAngle / angleRange);
        }
    }

    /**
     * Rotates the pointer around its pivot point by the current angle
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // This does not call super, so the angle comes only from startAngle and angleSpan.
        currentAngle = startAngle + angleSpan * interpolatedTime;
        // The pivot is converted to pixels. For example, with a 40×100 image and a pivot of 0.5,
        // 0.77, the rotation is about (20, 77).
        matrix.postRotate(currentAngle, width * pivotX, height * pivotY);
    }

    /**
     * Get Height and width of the image
     */
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The size is stored here because applyTransformation needs it to place the pivot.
        // Animation calls initialize before applying any transformation.
        this.width = width;
        this.height = height;
    }

}
