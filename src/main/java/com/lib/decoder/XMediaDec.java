/*
 * Wraps an Android MediaCodec H.264/HEVC decoder behind integer ids in a static table of 16 slots,
 * for callers that pass a frame header array and a byte buffer. Each frame first goes through
 * RefreshParams, which reads the size and waits for a qualifying frame. The codec is then built
 * lazily by InitMediaDec, which tries several color formats and feeds the first frame until output
 * appears. Decode copies raw output into a shared array and fills a result array, while InputData
 * renders output to the SurfaceTexture set beforehand. Size changes and failures close the codec
 * so the next qualifying frame restarts it, and starting and closing keep DecoderManaer's count in
 * step.
 */
package com.lib.decoder;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

@SuppressLint("NewApi")
public class XMediaDec
{
	final static String TAG = "DEC_LOG";
	/**
	 * Failures from InitMediaDec are offset by E_DEC_ERROR_INIT, so an output failure (-4) there
	 * is reported as -1004.
	 */
	public final static int E_DEC_OK = 0;
	public final static int E_DEC_ERROR_START = -1;
	public final static int E_DEC_ERROR_GET_INPUT = -2;
	public final static int E_DEC_ERROR_INPUT = -3;
	public final static int E_DEC_ERROR_OUTPUT = -4;
	public final static int E_DEC_ERROR_INIT = -1000;
	
	static final int N_MAX_DECODER_SIZE = 16;
	/**
	 * Slots indexed by the ids handed out by NewDecoder; a null slot is free.
	 */
	static XMediaDec[] s_dec = new XMediaDec[N_MAX_DECODER_SIZE];

	private MediaCodec _dec = null;

	private ByteBuffer []_inputBuffers = null;
	private ByteBuffer []_outBuffers = null;
	private MediaCodec.BufferInfo _outBufInfo = new MediaCodec.BufferInfo();
	
	private int _nWidth = 0;
	private int _nHeight = 0;
	private SFrameInfo _frameInfo = new SFrameInfo();
	/**
	 * Set by RefreshParams once a frame meets its conditions; cleared on close and on input
	 * failures, so decoding waits for the next such frame.
	 */
	private boolean _bFoundIFrame = false;
	/**
	 * Reused output copy, grown only when a frame is larger. Callers of Decode receive this same
	 * array, so its contents change on the next call.
	 */
	byte[] _pOutBuf = null;
	int _nDecType = -1;
	int _nDecFrameCount = 0;
	int _nFrameRate = 25;
	/**
	 * 1 for planar output and 0 for semi-planar or flexible output, as set by setDecResult.
	 */
	int _nColorFormat = 0;
	/**
	 * Output size from the codec's format; zero until the first output after a start, which
	 * triggers the format lookup.
	 */
	int _nKeyWidth = 0;
	int _nKeyHeight = 0;
	
	private SurfaceTexture _videoTexture = null;
	
	public XMediaDec() {
		super();
		System.out.println("decoder new XMediaDec");
	}
	
	/**
	 * Returns the first free slot id, or -1 when every slot is taken or DecoderManaer refuses
	 * another hardware decoder. The slot does not count toward DecoderManaer until its codec
	 * starts.
	 */
	public static int NewDecoder() {
		synchronized (s_dec) {
			if (DecoderManaer.IsEnableHDec()) 
			{
				int nId = -1;
				for (int i = 0; i < N_MAX_DECODER_SIZE; i++) {
					if (s_dec[i] == null) {
						s_dec[i] = new XMediaDec();
						nId = i;
						break;
					}
				}

				return nId;
			}
			else {
				return -1;
			}
		}	
	}
	
	/**
	 * Out-of-range or empty ids are ignored; otherwise the codec is closed before the slot is
	 * freed for reuse.
	 */
	public static void DestoryDecoder(int nId) {
		synchronized (s_dec) {
			if (nId > -1 && nId < N_MAX_DECODER_SIZE
					&& s_dec[nId] != null) {

				s_dec[nId].CloseDec();
				s_dec[nId] = null;
			}
		}
		
	}
	
	/**
	 * nId must be a live id from NewDecoder; this call takes no lock and does not check the slot.
	 */
	public static byte[] Decode(int nId,int[] nDecRet,int[] pFrameInfo,byte[] pBuffer) {
			return s_dec[nId].Decode(nDecRet,pFrameInfo,pBuffer);
		
	}
	
	public int GetWidth() {
		return _nWidth;
	}
	
	public int GetHeight() {
		return _nHeight;
	}
	
	/**
	 * Must be set before the codec is created, because InitMediaDec reads it once to build the
	 * output Surface.
	 */
	public void SetSurfacTexture(SurfaceTexture videoTexture)
	{
		_videoTexture = videoTexture;
	}
	
	/**
	 * Copies the header into _frameInfo (pFrameInfo must be at least as long) and returns 0 once a
	 * qualifying frame has been seen since the last close, else -1. A frame qualifies when
	 * params[9] and params[10] are positive, params[1] is 1 and params[2] is 0. A size change
	 * closes the codec, so 1280x720 followed by 1920x1080 rebuilds it at 1920x1080. A positive
	 * params[11] replaces the frame rate.
	 */
	private int RefreshParams(int[] pFrameInfo) {
		System.arraycopy(pFrameInfo, 0, _frameInfo.params, 0, _frameInfo.params.length);

		if (_frameInfo.params[9] > 0 && _frameInfo.params[10] > 0
				&& _frameInfo.params[1] == 1 && _frameInfo.params[2] == 0) {
			if (_nWidth != _frameInfo.params[9]
					|| _nHeight != _frameInfo.params[10]) {
				CloseDec();
				_nWidth = _frameInfo.params[9];
				_nHeight = _frameInfo.params[10];
			}
			if(_frameInfo.params[11] > 0)
			{
				_nFrameRate = _frameInfo.params[11];
			}
			_bFoundIFrame = true;
		}
		// Later frames that do not qualify still pass, because the flag stays set.
		return _bFoundIFrame ? 0:-1;
	}


	/**
	 * Builds the codec and checks that it decodes by feeding pBuffer, trying each color format in
	 * turn until one yields output. Returns 0 on success with the codec left running; otherwise it
	 * returns the last attempt's code offset by E_DEC_ERROR_INIT. With nDecRet null, output is
	 * rendered to the surface instead of copied.
	 */
	private int InitMediaDec(int[] nDecRet,byte[] pBuffer) {
		int nRet = -1;
		Surface surface = null;
		if (_videoTexture!=null) 
		{
			surface = new Surface(_videoTexture);
		}
		// Color formats tried in order; -1 lets the codec pick its default
		int[] nColorFormats = { MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
				-1,
				MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible,
				MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar};
		for (int i = 0; i < nColorFormats.length; i++) {
			nRet = -1;
			try {
				// params[15] selects the codec type; see StartDec.
				if (StartDec(surface, _frameInfo.params[15], nColorFormats[i]) < 0) {
					_bFoundIFrame = false;
					System.out.println("decoder StartDec Error");
					nRet += E_DEC_ERROR_INIT;
					CloseDec();
					continue;
				}
				
				
				long lStart = System.currentTimeMillis();
				int nInputCount = 0;
				// For up to one second, the same buffer is queued at most 25 times while output is
				// polled for 10 ms, plus a 10 ms sleep per pass. The first output buffer ends the
				// wait.
				while ((System.currentTimeMillis() - lStart) < 1000) {
					if (nInputCount < 25) {
						nRet = E_DEC_ERROR_INPUT;
						int inputIndex = _dec.dequeueInputBuffer(0);
						int nDataLen = pBuffer.length;
						if (inputIndex >= 0) {
							ByteBuffer inputBuffer = _inputBuffers[inputIndex];
							inputBuffer.clear();
							inputBuffer.put(pBuffer, 0, nDataLen);
							_nDecFrameCount++;
							_dec.queueInputBuffer(inputIndex, 0, nDataLen,
									200000, 0);
							nInputCount++;
						}
					}
					nRet = E_DEC_ERROR_OUTPUT;
					int outIndex = _dec.dequeueOutputBuffer(_outBufInfo, 10000);
					if (outIndex >= 0) {
						if(nDecRet!=null)
						{
							ByteBuffer bf = _dec.getOutputBuffer(outIndex);
							// Success needs a non-empty copy; an unmapped color format or an empty
							// buffer leaves nRet at E_DEC_ERROR_OUTPUT.
							if (setDecResult(nDecRet, bf) > 0) {
								nRet = 0;
							}
						}
						else {
							nRet = 0;
						}
						_dec.releaseOutputBuffer(outIndex, nDecRet == null);
						break;
					}
					Thread.sleep(10);
				}
				if (nRet == 0) {
					return nRet;
				}
				else {
					// A failed attempt releases the codec so the next color format starts fresh.
					CloseDec();
				}
			} catch (Exception e) {
				System.out.println("decoder-->hard:"+nRet+"Error:"+e.toString());
				_bFoundIFrame = false;
				CloseDec();
			}
			// The surface is released only after the last failed attempt, because success returns
			// earlier. Earlier failed attempts keep it for the next codec.
			if (surface != null && i == nColorFormats.length - 1)
			{
				surface.release();
			}
			System.out.println("decoder Rsult:"+nRet);
			if (nRet!=0) {
				nRet += E_DEC_ERROR_INIT;
			}
		}

		return nRet;
	}
	
	/**
	 * Waits up to 400 ms for an input slot. If none frees, ready outputs are drained and dropped
	 * to unblock the codec, -3 is returned, and the found-frame flag is cleared so decoding
	 * resumes only at the next qualifying frame.
	 */
	private int DequeueInputData(byte[] pBuffer)
	{
		int nRet = 0;
		int inputIndex = _dec.dequeueInputBuffer(400000);
		if (inputIndex < 0) {
			while(true)
			{
				int outIndex = _dec.dequeueOutputBuffer(_outBufInfo, 0);
				if (outIndex >= 0)
				{
					_dec.releaseOutputBuffer(outIndex, false);
				}
				else {
					break;
				}
			}
			nRet = -3;
			_bFoundIFrame = false;
		} else {
			int nDataLen = pBuffer.length;
			ByteBuffer inputBuffer = _inputBuffers[inputIndex];
			inputBuffer.clear();
			inputBuffer.put(pBuffer, 0, nDataLen);
			_nDecFrameCount++;
			_dec.queueInputBuffer(inputIndex, 0, nDataLen, 0,0);
		}
		return nRet;
	}
	/**
	 * Rendering path: queues the frame and releases every available output to the surface, waiting
	 * up to 20 ms for the first. Returns 0, -1 before a qualifying frame, an init code, or -3 on
	 * input failure or exception.
	 */
	public int InputData(int[] pFrameInfo,byte[] pBuffer)
	{
		int nRet = RefreshParams(pFrameInfo);
		if (nRet == 0) {
			if (_dec == null)
			{
				nRet = InitMediaDec(null,pBuffer);
				if (nRet != 0) {
					return nRet;
				}
			}
			try {	
				nRet = DequeueInputData(pBuffer);
				if (nRet == 0) {
					
					int outIndex = _dec.dequeueOutputBuffer(_outBufInfo, 20000);
					while (true) {
						if (outIndex < 0) {
							break;
						}
						_dec.releaseOutputBuffer(outIndex, true);
						outIndex = _dec.dequeueOutputBuffer(_outBufInfo, 0);
					}
				}
			} catch (Exception e) {
				nRet =  -3;
			}
		}
		
		return nRet;
	}
	
	/**
	 * Copies one output buffer into _pOutBuf and fills nDecRet[1..6] with size, color code, byte
	 * count and the codec's output size, so nDecRet needs at least seven entries. Returns the byte
	 * count, -2 for an empty buffer, 0 for a null one, and -1 when the output color format has no
	 * mapping.
	 */
	int setDecResult(int []nDecRet,ByteBuffer bf ) {
		int nRetLen = 0;
		if (bf != null) {

			// Runs once per codec start, since CloseDec resets _nKeyWidth to zero.
			if (_nKeyWidth==0) {
				MediaFormat outFormat = _dec.getOutputFormat();
				int nColorFormat = outFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
				
				_nColorFormat = -1;
				switch (nColorFormat) {
				case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
					_nColorFormat = 1;
					break;
				case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
				case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible:
					_nColorFormat = 0;
					break;
				default:
					break;
				}
				
				_nKeyWidth = outFormat.getInteger(MediaFormat.KEY_WIDTH);
				_nKeyHeight = outFormat.getInteger(MediaFormat.KEY_HEIGHT);
				String outInfo = String.format("ColorFormate:%d; KeyWidth/Height(%d,%d)", nColorFormat,_nKeyWidth,_nKeyHeight);
				System.out.println("decoder-->"+outInfo);	
				if (_nColorFormat == -1) {
					System.out.println("decoder-->No Sup Colorformate:"+nColorFormat);
					return -1;
				}		
			}
			nRetLen = bf.remaining();
			if (nRetLen <= 0) {
				nRetLen = -2;
			} else {
				if (_pOutBuf == null || nRetLen > _pOutBuf.length) {
					_pOutBuf = new byte[nRetLen];
				}
				
				bf.get(_pOutBuf, 0, nRetLen);
				nDecRet[1] = _nWidth;
				nDecRet[2] = _nHeight;
				nDecRet[3] = _nColorFormat;
				nDecRet[4] = nRetLen;
				nDecRet[5] = _nKeyWidth;
				nDecRet[6] = _nKeyHeight;
			}
		}
		return nRetLen;
	}
	
	/**
	 * Copy path: nDecRet[0] receives the status and setDecResult fills the rest. The first call
	 * after a start builds the codec and returns the frame decoded while priming it. Later calls
	 * queue one frame and wait up to 3 s for one output. On timeout, exception or empty output it
	 * returns null with nDecRet[0] left at 0.
	 */
	public byte[] Decode(int[] nDecRet, int[] pFrameInfo, byte[] pBuffer) {
		nDecRet[0] = RefreshParams(pFrameInfo);
		if (nDecRet[0] != 0) {
			return null;
		} 
		
		if (_dec == null)
		{
			nDecRet[0] = InitMediaDec(nDecRet,pBuffer);
			if ( nDecRet[0] != 0) {
				return null;
			}
			return _pOutBuf;
		}
		
		try {			
			nDecRet[0] = DequeueInputData(pBuffer);
			if (nDecRet[0] != 0) {
				return null;
			}

			nDecRet[0] = 0;
			int outIndex = _dec.dequeueOutputBuffer(_outBufInfo, 3000000);
			if (outIndex >= 0) {
				byte[] bs = null;
				try {
					ByteBuffer bf = _dec.getOutputBuffer(outIndex);
					if (setDecResult(nDecRet,bf)>0) {
						bs = _pOutBuf;
					}
				} finally {
					// Released in finally so the codec gets the buffer back even if the copy
					// throws.
					_dec.releaseOutputBuffer(outIndex, false);
				}
				return bs;
			}
		} catch (Exception e) {
			return null;
		}

		return null;
	}
	
	 private  void showSupportedColorFormat(MediaCodecInfo.CodecCapabilities caps) {
	        for (int c : caps.colorFormats) {
	            System.out.println("decoder-->supported color format:" + c + "\t");
	        }
	    }

	    /**
	     * Returns true on the first entry in the capabilities list that equals colorFormat.
	     */
	    private  boolean isColorFormatSupported(int colorFormat, MediaCodecInfo.CodecCapabilities caps) {
	        for (int c : caps.colorFormats) {
	            if (c == colorFormat) {
	                return true;
	            }
	        }
	        return false;
	    }
	 
	/**
	 * nVideoType 3 selects HEVC and any other value AVC; nColorformat -1 leaves the color key
	 * unset. On success the codec is started, its buffer arrays are cached for the input paths,
	 * and this decoder is registered with DecoderManaer.
	 */
	private int StartDec(Surface surface,int nVideoType,int nColorformat) throws IOException {
		String mime;
		if (nVideoType == 3) {
			mime = "video/hevc";
		} else {
			mime = "video/avc";
		}
		MediaFormat mediaFormat = MediaFormat
				.createVideoFormat(mime, _nWidth, _nHeight);
		_dec = MediaCodec.createDecoderByType(mime);

		if (_dec != null) {
			if (nColorformat != -1) {
					mediaFormat.setInteger(
							MediaFormat.KEY_COLOR_FORMAT,
							nColorformat);
			}

			_dec.configure(mediaFormat, surface, null, 0);
			_dec.start();
			_inputBuffers = _dec.getInputBuffers();
			_outBuffers = _dec.getOutputBuffers();
			_outBufInfo = new MediaCodec.BufferInfo();
			_nDecType = nVideoType;

			DecoderManaer.AddHDec(this);
			return 0;
		}

		return -1;
	}
	
	/**
	 * Does nothing when no codec exists. Errors from flush, stop or release are printed and
	 * ignored, and the codec is dropped either way. The cleared key size forces a fresh format
	 * lookup on the next start.
	 */
	public void CloseDec() {
		if (_dec != null) {
			try {
				_inputBuffers = null;
				_outBuffers = null;
				_outBufInfo = null;
				_dec.flush();
				_dec.stop();
				_dec.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			_dec = null;
			_bFoundIFrame = false;
			_nKeyWidth = 0;
			_nKeyHeight = 0;
			DecoderManaer.ReleaseHDec(this);
		}
	}
	
	/**
	 * Diagnostic scan: finds the first encoder listing video/avc, prints its color formats, and
	 * logs the last recognized YUV420 format in that list. Packed planar is printed but not kept.
	 */
	void PrintfDecInfo() {
		MediaCodecInfo codecInfo = null;
		int numCodecs = MediaCodecList.getCodecCount();
		// The label lets the inner search skip to the next codec when no type matches.
		found: for (int i = 0; i < numCodecs && codecInfo == null; i++) {
			MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
			if (info.isEncoder()) {
				String[] types = info.getSupportedTypes();
				boolean found = false;
				for (int j = 0; j < types.length && !found; j++) {
					if (types[j].equals("video/avc")) {

						System.out.println("found");
						found = true;
					}
				}
				if (!found)
					continue found;

				codecInfo = info;
			}
		}

		Log.d(TAG, "Found " + codecInfo.getName() + " supporting "
				+ "video/avc");

		int colorFormat = 0;
		MediaCodecInfo.CodecCapabilities cap = codecInfo
				.getCapabilitiesForType("video/avc");
		System.out.println("decoder length-"+cap.colorFormats.length + "=="+ Arrays.toString(cap.colorFormats));
		for (int i = 0; i < cap.colorFormats.length; i++) {
			int format = cap.colorFormats[i];
			switch (format) {
			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
				colorFormat = format;
				System.out.println("colorformat_sup:COLOR_FormatYUV420Planar");
				break;
			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
				System.out
						.println("colorformat_sup:COLOR_FormatYUV420PackedPlanar");
				break;

			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
				colorFormat = format;
				System.out
						.println("colorformat_sup:COLOR_FormatYUV420SemiPlanar");
				break;

			case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:
				colorFormat = format;
				System.out
						.println("colorformat_sup:COLOR_TI_FormatYUV420PackedSemiPlanar");
				break;

			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
				colorFormat = format;
				System.out
						.println("colorformat_sup:COLOR_FormatYUV420PackedSemiPlanar");
				break;

			default:
				Log.d(TAG, "Skipping unsupported color format " + format);
				break;
			}
		}
		Log.d(TAG, "color format " + colorFormat);
	}

}
