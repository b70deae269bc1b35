package RENVERA;

import RENVERA.inface.IMNVideoFace;

import java.util.ArrayList;

/**
 * 音视频数据、控制命令和任务状态回调分发: MNJni 的回调交给已注册的观察者，按注册顺序逐个通知。
 */
public class MNVideoProcessor {
	private ArrayList<IMNVideoFace> observers = new ArrayList<IMNVideoFace>();

	private MNVideoProcessor() {
	}

	public static MNVideoProcessor getInstance() {
		return Factory.etsProcessor;
	}

	private static class Factory {
		private static final MNVideoProcessor etsProcessor = new MNVideoProcessor();
	}

	public void register(IMNVideoFace o) {
		synchronized (observers) {
			if (!observers.contains(o))
				observers.add(o);
		}
	}

	public void unregister(IMNVideoFace o) {
		synchronized (observers) {
			if (observers.contains(o))
				observers.remove(o);
		}
	}

	public void OnVideoDataByte(long uSeq, int chl, long dwTimeStamp, int IsVideo,
			byte[] lpData, int nLength, byte[] pVPS, byte[] pSPS, byte[] pPPS,
			int Width, int Height, int Samprate, int Channel, int BitWidth,
			int audioObjectType, int sample_rate_index, int WorkMode, int isDownload, int isMotion, int isCallIn,
			int VideoDim, int iVideoStartFrame, long uTagPlayID, long dwRecordType) {
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnVideoDataByte(uSeq, chl, dwTimeStamp, IsVideo, lpData, nLength, pVPS, pSPS, pPPS,
						Width, Height, Samprate, Channel, BitWidth, audioObjectType, sample_rate_index,
						WorkMode, isDownload, isMotion, isCallIn, VideoDim, iVideoStartFrame, uTagPlayID, dwRecordType);
			}
		}
	}

	public void OnAudioDataByte(long uSeq, int chl, long dwTimeStamp, byte[] lpData, int nLength, int iType) {
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnAudioDataByte(uSeq, chl, dwTimeStamp, lpData, nLength, iType);
			}
		}
	}

	public void OnSessionCtrl(long uTaskID, int Channel, int Type, String lpBody, int iType) {
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnSessionCtrl(uTaskID, Channel, Type, lpBody, iType);
			}
		}
	}

	public void OnTaskStatus(long uTaskID, long uEventSeq, int iStatus, float fProgress) {
		synchronized (observers) {
			for (int i = 0; i < observers.size(); i++) {
				observers.get(i).OnTaskStatus(uTaskID, uEventSeq, iStatus, fProgress);
			}
		}
	}
}
