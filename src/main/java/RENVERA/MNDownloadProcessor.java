package RENVERA;

import RENVERA.inface.IMNDownloadFace;

import java.util.ArrayList;

/**
 * 图片下载数据回调分发: MNJni 的回调交给已注册的观察者，按注册顺序逐个通知。
 */
public class MNDownloadProcessor {
	private ArrayList<IMNDownloadFace> observers = new ArrayList<IMNDownloadFace>();

	private MNDownloadProcessor() {
	}

	public static MNDownloadProcessor getInstance() {
		return Factory.etsProcessor;
	}

	private static class Factory {
		private static final MNDownloadProcessor etsProcessor = new MNDownloadProcessor();
	}

	public void register(IMNDownloadFace o) {
		synchronized (observers) {
			if (!observers.contains(o))
				observers.add(o);
		}
	}

	public void unregister(IMNDownloadFace o) {
		synchronized (observers) {
			if (observers.contains(o))
				observers.remove(o);
		}
	}

	public void OnPicDownloadData(String deviceID, int channel, byte[] lpData, int iType, String lpPicID) {
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnPicDownloadData(deviceID, channel, lpData, iType, lpPicID);
			}
		}
	}
}
