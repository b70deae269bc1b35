/*
 * Has no fields; the event type alone signals the change.
 */
package com.dortavio.camera.event;

public class NvrIpcChangedEvent {
}
