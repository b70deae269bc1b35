/*
 * Exposes MyEditTextView to React Native as "MyEditTextView", with a single "text" prop and no
 * custom events or commands.
 */
package com.torvera.reactlib.views;

import android.graphics.Color;
import android.util.Log;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class MyEditTextViewManager extends SimpleViewManager<MyEditTextView> {

    @Override
    public String getName() {
        return "MyEditTextView";
    }

    /**
     * 创建 View 对象，这里的MyEditTextView， 是 原生的 android 控件
     */
    @Override
    protected MyEditTextView createViewInstance(ThemedReactContext themedReactContext) {
        return new MyEditTextView(themedReactContext);
    }

    /**
     * 这里是属性绑定， React-Native 通过 text 属性设置原生控件的文字
     * @param view  view
     * @param src   react-native 调用插件属性值
     */
    @ReactProp( name = "text" )
    public void setText(MyEditTextView view, String src){
        // Logs the view and the new value on every prop update.
        Log.i( "MyEditTextViewManager",   view + " . setText( "+ src +" )" );

        // Each text update also reapplies blue text and size 20, which TextView.setTextSize reads
        // in sp, so styling set elsewhere is overwritten whenever the prop changes.
        view.setText( src );
        view.setTextColor( Color.BLUE );
        view.setTextSize( 20 );

    }

}
