/*
 * Declares an empty activity whose behavior all comes from RxActivity.
 */
package com.dortavio.camera.activity.adddev;

import com.trello.rxlifecycle4.components.RxActivity;

public class LifecycleDemoActivity extends RxActivity {
}
