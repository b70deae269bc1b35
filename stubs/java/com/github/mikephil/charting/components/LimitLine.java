// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.LimitLine (line chart subset; not served; only held as a type).
package com.github.mikephil.charting.components;

/**
 * Has no limit value or label, unlike the library's LimitLine(float, String).
 */
public class LimitLine extends ComponentBase {
}
