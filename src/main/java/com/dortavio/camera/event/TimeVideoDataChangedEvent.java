/*
 * Marker event: its private id has no accessor, so only the type itself carries meaning.
 */
package com.dortavio.camera.event;

public class TimeVideoDataChangedEvent {

    private String id;
}
