/*
 * Names three request stages: ready, requesting and completed.
 */
package com.kotlin.presenter.playback

enum class RequestState {
    READY,
    REQUESTING,
    REQUEST_COMPLETED,
}
