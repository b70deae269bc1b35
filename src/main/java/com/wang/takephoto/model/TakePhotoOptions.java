/*
 * Two switches filled through Builder, both false unless set; nothing here acts on them.
 */
package com.wang.takephoto.model;

/**
 * 取图选项: 是否纠正照片方向, 是否用自带相册
 */
public class TakePhotoOptions {
    private boolean withOwnGallery;
    private boolean correctImage;

    public boolean isWithOwnGallery() {
        return withOwnGallery;
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        /**
         * Returns the one instance the Builder writes into, so setters called afterwards still
         * change options already handed out.
         */
        public TakePhotoOptions create() {
            return options;
        }
    }
}
