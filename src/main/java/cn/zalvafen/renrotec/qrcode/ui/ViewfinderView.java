package cn.zalvafen.renrotec.qrcode.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.com.veltavia.renrotec.R;

import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

import renrotec.CameraManager;
import renrotec.DisplayUtil;

/**
 * This view is overlaid on top of the camera preview. It draws the viewfinder rectangle with its corners and a hint text, and darkens the area outside it.
 */
public final class ViewfinderView extends View {

    private final Paint maskPaint;
    private final Paint textPaint;
    private final int maskColor;
    private final int resultColor;
    private final int frameColor;
    private final int resultPointColor;
    private final int frameGreenColor;

    private Collection<ResultPoint> possibleResultPoints;
    private Collection<ResultPoint> unusedResultPoints;
    private Bitmap resultBitmap;
    private ImageView scanLineView;
    private TranslateAnimation scanLineAnimation;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize these once for performance rather than calling them every time in onDraw().
        maskPaint = new Paint();
        textPaint = new Paint();
        Resources resources = getResources();
        textPaint.setColor(resources.getColor(R.color.viewfinder_textcolor));
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        frameColor = resources.getColor(R.color.viewfinder_frame);
        resultPointColor = resources.getColor(R.color.possible_result_points);
        frameGreenColor = resources.getColor(R.color.viewfinder_green_frame);
        possibleResultPoints = new HashSet<ResultPoint>(5);
    }

    private void startScanLineAnimation(int top, int bottom) { // 创建扫描线移动动画
        TranslateAnimation animation = null;
        LinearInterpolator lin = new LinearInterpolator();// 线性变化
        animation = new TranslateAnimation(0, 0, 0, 400);
        scanLineAnimation = animation;
        animation.setDuration(1250);// 设置动画持续时间
        animation.setInterpolator(lin);
        animation.setRepeatCount(Animation.INFINITE);// 循环
    }

    public final void clearResult() {
        resultBitmap = null;
        invalidate();
    }

    public final void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        Rect frame = CameraManager.getInstance().getScreenFramingRect(getContext());// 获取扫描区域
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // 开始扫描线
        if (scanLineView != null) {
            scanLineView.setImageResource(R.drawable.te_qrcode_scan_line);
            startScanLineAnimation(frame.top, frame.bottom);
        }

        // Draw the exterior (i.e. outside the framing rect) darkened
        maskPaint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, maskPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, maskPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, maskPaint);
        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            maskPaint.setAlpha(255);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, maskPaint);
        } else {
            // Draw a two pixel border inside the framing rect 1.頂邊
            maskPaint.setColor(frameColor);
            canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, maskPaint);
            // Draw a two pixel border inside the framing rect 2.左邊
            canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, maskPaint);
            // Draw a two pixel border inside the framing rect 3.右邊
            canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, maskPaint);
            // Draw a two pixel border inside the framing rect 4.下邊
            canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, maskPaint);

            int cornerLength = 3, maskWidth = 15;
            cornerLength = DisplayUtil.dipToPx(getContext(), cornerLength);
            maskWidth = DisplayUtil.dipToPx(getContext(), maskWidth);
            // 左上角
            canvas.drawRect(frame.left, frame.top - cornerLength, frame.left + maskWidth, frame.top, maskPaint);// 横线
            canvas.drawRect(frame.left - cornerLength, frame.top - cornerLength, frame.left, frame.top + maskWidth, maskPaint);
            // 右上角
            canvas.drawRect(frame.right + 1 - maskWidth, frame.top - cornerLength, frame.right + 1, frame.top, maskPaint);// 横线
            canvas.drawRect(frame.right + 1, frame.top - cornerLength, frame.right + cornerLength + 1, frame.top + maskWidth, maskPaint);
            // 左下角
            canvas.drawRect(frame.left - cornerLength, frame.bottom - maskWidth, frame.left, frame.bottom + cornerLength, maskPaint);
            canvas.drawRect(frame.left, frame.bottom, frame.left + maskWidth, frame.bottom + cornerLength, maskPaint);// 横线
            // 右下角
            canvas.drawRect(frame.right + 1, frame.bottom - maskWidth, frame.right + 1 + cornerLength, frame.bottom + cornerLength, maskPaint);
            canvas.drawRect(frame.right + 1 - maskWidth, frame.bottom, frame.right + 1, frame.bottom + cornerLength, maskPaint);// 横线

            int textSize = 15;// 提示字体大小
            float ratio = DisplayUtil.getScaleRatio(getContext());
            textPaint.setTextSize(ratio * DisplayUtil.scaleTextSize(getContext(), textSize));
            canvas.drawText("请将取景框对准二维码，即可扫描", frame.left - cornerLength, frame.bottom + DisplayUtil.dipToPx(getContext(), 30), textPaint);
            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = unusedResultPoints;
            if (currentPossible.isEmpty()) {
                unusedResultPoints = null;
            } else {
                possibleResultPoints = new HashSet<ResultPoint>(5);
                unusedResultPoints = currentPossible;
            }
            // 只刷新扫描框的内容，其他地方不刷新,
            postInvalidateDelayed(100L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
