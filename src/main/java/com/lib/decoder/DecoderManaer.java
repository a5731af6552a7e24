/*
 * Tracks, in static state guarded by the s_decObj lock, which objects hold a hardware decoder. New
 * ones are allowed only when a global switch is on, the platform is Lollipop or later, and the
 * count stays within N_MAX_HDEC_SIZE. Decoders register when they start and unregister when they
 * close, and view creation uses the same check to choose a view.
 */
package com.lib.decoder;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;

import com.video.opengl.GLSurfaceView20;

import java.util.ArrayList;

public class DecoderManaer
{  
	public static int N_MAX_HDEC_SIZE = 4; ;
	private static Integer s_nHDecCount = 0;
	private static boolean s_bEnableHDec = false;
	private static ArrayList<Object> s_decObj = new ArrayList<Object>();
	
	public static void SetEnableHDec(boolean bEnableHDec)
	{
		synchronized (s_decObj) {
			s_bEnableHDec = bEnableHDec;	
		}	
	}
	/**
	 * Returns true only when one more decoder would still fit: with the default cap of 4 and three
	 * registered, 3+1 <= 4 passes, but with four registered it fails.
	 */
	public static boolean IsEnableHDec()
	{
		synchronized (s_decObj) {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && s_bEnableHDec && ((s_nHDecCount+1) <= N_MAX_HDEC_SIZE) ;	
		}
	}
	
	/**
	 * An object already in the list is ignored, so repeated starts of one decoder count once.
	 * Returns true in every case.
	 */
	public static boolean AddHDec(Object obj)
	{
		synchronized (s_decObj) {
			if ( !s_decObj.contains(obj) )
			{
				s_decObj.add(obj);
				s_nHDecCount++;
				System.out.println("dec AddHDec  :"+s_nHDecCount );
			}

		}
		return true;
	}
	
	/**
	 * Only an object that was added lowers the count, so a second release of the same object does
	 * nothing.
	 */
	public static void ReleaseHDec(Object obj)
	{
		synchronized (s_decObj) {
			if ( s_nHDecCount > 0  && s_decObj.contains(obj) )
			{
				s_nHDecCount--;
				System.out.println("dec ReleaseHDec:"+s_nHDecCount );
				s_decObj.remove(obj);
			}

		}
	}
	
	public static void ResetHDec()
	{
		synchronized (s_decObj) {
			s_nHDecCount = 0;
			s_decObj.clear();
		}
	}
	
    /**
     * Picks VideoDecoder when another hardware decoder may start, otherwise GLSurfaceView20; the
     * nested lock re-enters inside IsEnableHDec.
     */
    public static synchronized GLSurfaceView CreateVideoShowView(int type,Context context) {
    	synchronized (s_decObj) {
    		GLSurfaceView sf = null;
			if (IsEnableHDec())
    		{
    			sf =  new VideoDecoder(context);
    		}
    		else {
    			sf = new GLSurfaceView20(context);
    		}
    		return sf;
		}
		
    }
    
}
