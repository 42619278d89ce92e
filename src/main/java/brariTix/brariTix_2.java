/*
 * Subscribes a call-state listener to the telephony service and forwards call changes to native
 * code through native_PhoneStateListenerChange. Initialize creates the PhoneStateListenerHelper
 * and registers it, Term unregisters it with LISTEN_NONE and drops it, and TestCallback feeds that
 * same helper fake events, alternating off-hook and idle. Initialize must succeed before
 * TestCallback, or TestCallback only logs an error.
 */
package brariTix;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderActivity;

class brariTix_2
{
   public static final String LOG_TAG = "s3eAndroidPhoneStateListener";

   // Native callback from java into the extension
   public static native void native_PhoneStateListenerChange(int state);

    /**
     * Stays null until Initialize gets a telephony service, and Term sets it back to null.
     */
    PhoneStateListenerHelper  mPhoneStateListenerHelper = null;
    /**
     * Toggle for TestCallback: false means the next call simulates off-hook, true means idle.
     */
    boolean m_bDebugFocus = false;

    public void AndroidPhoneStateListenerInitialize()
    {
       Log.d(LOG_TAG, "AndroidPhoneStateListenerInitialize");

       TelephonyManager tm = (TelephonyManager) LoaderActivity.m_Activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
       if(tm != null)
       {
        mPhoneStateListenerHelper = new PhoneStateListenerHelper();
        tm.listen(mPhoneStateListenerHelper, PhoneStateListener.LISTEN_CALL_STATE);
       }
       else
       {
        Log.d(LOG_TAG, "Check your READ_PHONE_STATE permission");
       }
    }

    public void AndroidPhoneStateListenerTerm()
    {
       Log.d(LOG_TAG, "AndroidPhoneStateListenerTerm");

       TelephonyManager tm = (TelephonyManager) LoaderActivity.m_Activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
       if(tm != null)
       {

        // Only unregisters when a listener exists; the field is cleared either way once the
        // service is found.
        if(mPhoneStateListenerHelper != null)
         tm.listen(mPhoneStateListenerHelper, PhoneStateListener.LISTEN_NONE);
        mPhoneStateListenerHelper = null;

       }
       else
       {
        Log.d(LOG_TAG, "Check your READ_PHONE_STATE permission");
       }

    }

    public void AndroidPhoneStateListenerTestCallback()
    {
       Log.d(LOG_TAG, "AndroidPhoneStateListenerTestCallback");

       if(mPhoneStateListenerHelper != null)
       {
        if(m_bDebugFocus)
        {
         Log.d(LOG_TAG, "Call onCallStateChanged : CALL_STATE_IDLE");
         // Through the helper's switch, idle reaches native code as 1 and off-hook as -1.
         mPhoneStateListenerHelper.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");
         m_bDebugFocus = false;
        }
        else
        {
         Log.d(LOG_TAG, "Call onCallStateChanged : CALL_STATE_OFFHOOK");
         mPhoneStateListenerHelper.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, "");
         m_bDebugFocus = true;
        }
       }
       else
       {
        Log.d(LOG_TAG, "mPhoneStateListenerHelper == null -> Pb");
       }
    }
}
