/*
 * Forwards each server login status code to every registered listener in registration order,
 * through one shared instance created lazily by its holder class.
 */
package RENVERA;

import RENVERA.inface.IMNAPPIDMFace;

import java.util.ArrayList;

public class MNAPPIDMProcessor{
	private ArrayList<IMNAPPIDMFace> observers = new ArrayList<IMNAPPIDMFace>();

	private  MNAPPIDMProcessor() {
	}

	public static MNAPPIDMProcessor getInstance() {
		return Factory.etsProcessor;
	}

	private static class Factory {
		private static final MNAPPIDMProcessor etsProcessor = new MNAPPIDMProcessor();
	}

	public void register(IMNAPPIDMFace o) {
		synchronized (observers) {
			// The contains check uses the listener's equals, so registering the same listener
			// twice still yields one call per event.
			if (!observers.contains(o))
				observers.add(o);
		}

	}

	public void unregister(IMNAPPIDMFace o) {
		synchronized (observers) {
			if (observers.contains(o))
				observers.remove(o);
		}

	}

	public void OnIDMServerLoginStatus(int iServerStatus){
		// The list lock is held during delivery, so register and unregister on other threads wait
		// until every listener has been called.
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnIDMServerLoginStatus(iServerStatus);
			}
		}
	}

}
