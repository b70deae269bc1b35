/*
 * Declares no methods, so implementing it adds no callbacks to provide.
 */
package com.dortavio.camera.presenter.viewinface;

public interface ShakingPrePositionUpdateView {
}
