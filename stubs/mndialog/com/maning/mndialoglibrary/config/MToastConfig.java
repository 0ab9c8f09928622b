// Stand-in for MNDialog's MToastConfig: position, text size, padding and corner radius of an MToast.
package com.maning.mndialoglibrary.config;

public class MToastConfig {

    public enum MToastGravity {
        CENTRE, BOTTOM
    }

    public MToastGravity gravity = MToastGravity.BOTTOM;
    public float textSize = 14;
    public int paddingLeft = 20, paddingTop = 9, paddingRight = 20, paddingBottom = 9;
    public float backgroundCornerRadius = 8;

    public static class Builder {
        private final MToastConfig config = new MToastConfig();

        public Builder setGravity(MToastGravity gravity) {
            config.gravity = gravity;
            return this;
        }

        public Builder setTextSize(float textSize) {
            config.textSize = textSize;
            return this;
        }

        /** In dp. */
        public Builder setPadding(int left, int top, int right, int bottom) {
            config.paddingLeft = left;
            config.paddingTop = top;
            config.paddingRight = right;
            config.paddingBottom = bottom;
            return this;
        }

        /** In dp. */
        public Builder setBackgroundCornerRadius(float radius) {
            config.backgroundCornerRadius = radius;
            return this;
        }

        public MToastConfig build() {
            return config;
        }
    }
}
