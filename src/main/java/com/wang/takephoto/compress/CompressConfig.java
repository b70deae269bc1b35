/*
 * Holds the three limits CompressImage reads: a byte ceiling for the JPEG output, a ceiling for
 * the longer side in pixels, and whether the source file is kept. Values come from Builder or from
 * LubanOptions through ofLuban, and each path hands out the one mutable instance it filled.
 */
package com.wang.takephoto.compress;

import com.wang.takephoto.model.LubanOptions;

/**
 * 压缩设置: 最大字节数, 最长边像素, 是否保留原图
 */
public class CompressConfig {
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean enableReserveRaw = true;

    public static CompressConfig ofLuban(LubanOptions options) {
        CompressConfig config = new CompressConfig();
        config.maxSize = options.getMaxSize();
        // Only the larger of the two limits is kept, e.g. width 800 and height 1280 give maxPixel
        // 1280, while enableReserveRaw keeps its default true.
        config.maxPixel = Math.max(options.getMaxWidth(), options.getMaxHeight());
        return config;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public CompressConfig enableReserveRaw(boolean enableReserveRaw) {
        this.enableReserveRaw = enableReserveRaw;
        return this;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        /**
         * Returns the one instance this Builder writes into, so setters called after create still
         * change it.
         */
        public CompressConfig create() {
            return config;
        }
    }
}
