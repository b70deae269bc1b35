/*
 * Plain holder of width, height and size limits filled only through Builder;
 * CompressConfig.ofLuban reads it and keeps the larger of width and height.
 */
package com.wang.takephoto.model;

/**
 * Luban 方式压缩的上限: 宽、高 (像素) 和大小 (字节)
 */
public class LubanOptions {
    /**
     * All three stay 0 unless set, and ofLuban copies a 0 through unchanged.
     */
    private int maxWidth;
    private int maxHeight;
    private int maxSize;

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxWidth(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            options.maxHeight = maxHeight;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        /**
         * Hands back the same instance each time.
         */
        public LubanOptions create() {
            return options;
        }
    }
}
