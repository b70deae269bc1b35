/*
 * Broadcasts decryption status events to every registered listener through one shared instance.
 * Each event carries task, device, channel, event sequence, password and status values.
 * Registration skips duplicates. Each broadcast holds the list lock, so the listener set cannot
 * change while delivery runs.
 */
package RENVERA;

import RENVERA.inface.IMNEncryptedFace;

import java.util.ArrayList;

public class MNEncryptedProcessor {

	private ArrayList<IMNEncryptedFace> observers = new ArrayList<IMNEncryptedFace>();

	private MNEncryptedProcessor() {
	}

	public static MNEncryptedProcessor getInstance() {
		return Factory.etsProcessor;
	}

	private static class Factory {
		/**
		 * The JVM builds this once, on the first getInstance call, which loads the holder class.
		 */
		private static MNEncryptedProcessor etsProcessor = new MNEncryptedProcessor();
	}

	public void register(IMNEncryptedFace o) {
		synchronized (observers) {
			if (!observers.contains(o))
				observers.add(o);
		}
	}

	public void unregister(IMNEncryptedFace o) {
		synchronized (observers) {
			if (observers.contains(o))
				observers.remove(o);
		}

	}

	public void OnDecryptStatus(long uTaskID, String lpDeviceName, int channel,
			long uEventSeq, String password,int iStatus) {
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnDecryptStatus(uTaskID, lpDeviceName, channel,
						uEventSeq, password,iStatus);
			}
		}
	}
}
