package brariTix;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Registered for LISTEN_CALL_STATE only; forwards each call state change to native code.
 */
public class PhoneStateListenerHelper extends PhoneStateListener {
    @Override
    public void onCallStateChanged(int state, String incomingNumber)
    {
        super.onCallStateChanged(state, incomingNumber);

        // Offhook and ringing both send -1 and idle sends 1, so native code only learns whether a
        // call is active. Other states send nothing.
        switch(state) //On injecte ensuite les évènements adéquats
        {
            case TelephonyManager.CALL_STATE_OFFHOOK: //Call in progress (Incoming or outcoming)
                //Inject Event
                brariTix_2.native_PhoneStateListenerChange(-1);
                break;

            case TelephonyManager.CALL_STATE_IDLE: //No more calls
                //Inject Event
                brariTix_2.native_PhoneStateListenerChange(1);
                break;

            case TelephonyManager.CALL_STATE_RINGING: //Ringing = Incoming call
                //Inject Event
                brariTix_2.native_PhoneStateListenerChange(-1);
                break;
        }
    }
};
