// Stand-in for com.umeng.umverify.view.UMAuthRegisterXmlConfig (Umeng one-tap login: custom auth page layout).
package com.umeng.umverify.view;

/** A layout to show on the authorisation page, with the delegate that sets its views up. */
public class UMAuthRegisterXmlConfig {

    final int layoutId;
    final UMAbstractPnsViewDelegate delegate;

    private UMAuthRegisterXmlConfig(Builder builder) {
        layoutId = builder.layoutId;
        delegate = builder.delegate;
    }

    public static class Builder {
        private int layoutId;
        private UMAbstractPnsViewDelegate delegate;

        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            this.layoutId = layoutId;
            this.delegate = delegate;
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig(this);
        }
    }
}
