/*
 * Animation that spins a view about its vertical centre axis through a whole number of turns and
 * keeps the last frame when it ends. initialize records the view's centre, and each frame builds a
 * 3D Y-axis rotation with Camera, shifted so the view turns about that centre.
 */
package com.fennedex.android.common.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕控件中心竖直轴（Y 轴）的翻转动画，例如红包“开”按钮的翻转
 */
public class RotateAnimationZ extends Animation {

    /**
     * true 为正方向（顺时针）翻转
     */
    public boolean isZhengfangxiang = true;

    /**
     * 翻转的圈数，每圈 360 度
     */
    public int direction = 1;

    private final Camera mCamera = new Camera();
    private float mCenterX;
    private float mCenterY;

    public RotateAnimationZ() {
        setFillAfter(true);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCenterX = width / 2f;
        mCenterY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: direction 2 at interpolatedTime 0.5 gives 360 degrees, which is one of the two
        // turns.
        float degrees = 360f * direction * interpolatedTime;
        if (!isZhengfangxiang) {
            degrees = -degrees;
        }
        Matrix matrix = t.getMatrix();
        mCamera.save();
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // Moving the origin to the centre before the rotation and back after it makes the view
        // turn about its middle rather than its left edge.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
