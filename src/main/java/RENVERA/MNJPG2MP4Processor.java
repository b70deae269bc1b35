/*
 * Relays progress updates, keyed by an output file path and a float progress value, to every
 * registered listener through one shared instance.
 */
package RENVERA;

import RENVERA.inface.IMNJPG2MP4Face;

import java.util.ArrayList;

public class MNJPG2MP4Processor {
	private ArrayList<IMNJPG2MP4Face> observers = new ArrayList<IMNJPG2MP4Face>();

	private MNJPG2MP4Processor() {
	}

	public static MNJPG2MP4Processor getInstance() {
		return Factory.etsProcessor;
	}

	private static class Factory {
		private static MNJPG2MP4Processor etsProcessor = new MNJPG2MP4Processor();
	}

	public void register(IMNJPG2MP4Face o) {
		synchronized (observers) {
			if (!observers.contains(o))
				observers.add(o);
		}

	}

	public void unregister(IMNJPG2MP4Face o) {
		synchronized (observers) {
			// Unregistering an absent listener does nothing, and because register blocks
			// duplicates, at most one entry is ever removed.
			if (observers.contains(o))
				observers.remove(o);
		}

	}

	public void OnJPG2MP4Progress(String strMP4File, float fProgressState){
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnJPG2MP4Progress(strMP4File, fProgressState);
			}
		}
	}
}
