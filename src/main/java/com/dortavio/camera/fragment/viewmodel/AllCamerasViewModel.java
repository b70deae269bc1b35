/*
 * An empty ViewModel with no state or methods, scoped to its owner's lifecycle.
 */
package com.dortavio.camera.fragment.viewmodel;

import androidx.lifecycle.ViewModel;

public class AllCamerasViewModel extends ViewModel {
}
