/*
 * Tests the phone-state extension brariTix_2 by driving call states through Robolectric's
 * ShadowTelephonyManager and reading the values that ShadowbrariTix_2 records in place of the
 * native call. Judging by the expected lists, idle is reported as 1 and ringing or offhook as -1,
 * and Initialize reports the current idle state straight away.
 */
package brariTix;

import static android.telephony.TelephonyManager.CALL_STATE_IDLE;
import static android.telephony.TelephonyManager.CALL_STATE_OFFHOOK;
import static android.telephony.TelephonyManager.CALL_STATE_RINGING;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import com.evdavel.weekofcricketlite.Main;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class brariTix_2Test
{
    private final brariTix_2 ext = new brariTix_2();
    private ShadowTelephonyManager telephony;

    @Before
    public void start()
    {
        Robolectric.buildActivity(Main.class).setup();
        telephony = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        // states is static and shared by every test, so it is cleared before each test.
        ShadowbrariTix_2.states.clear();
    }

    @Test
    public void initializeSendsIdleThenEachCallState()
    {
        ext.AndroidPhoneStateListenerInitialize();
        telephony.setCallState(CALL_STATE_RINGING);
        telephony.setCallState(CALL_STATE_OFFHOOK);
        telephony.setCallState(CALL_STATE_IDLE);
        // The trace is 1 from Initialize, -1 for ringing, -1 for offhook, then 1 for idle.
        assertEquals(List.of(1, -1, -1, 1), ShadowbrariTix_2.states);
    }

    @Test
    public void termStopsListening()
    {
        ext.AndroidPhoneStateListenerInitialize();
        ext.AndroidPhoneStateListenerTerm();
        telephony.setCallState(CALL_STATE_RINGING);
        // Only the 1 from Initialize remains, because ringing after Term reaches no listener.
        assertEquals(List.of(1), ShadowbrariTix_2.states);
    }

    @Test
    public void testCallbackFlipsOffhookAndIdleOnlyWhileListening()
    {
        // Before Initialize this call records nothing.
        ext.AndroidPhoneStateListenerTestCallback();
        ext.AndroidPhoneStateListenerInitialize();
        // The three calls while listening alternate -1, 1, -1 after the initial 1.
        ext.AndroidPhoneStateListenerTestCallback();
        ext.AndroidPhoneStateListenerTestCallback();
        ext.AndroidPhoneStateListenerTestCallback();
        ext.AndroidPhoneStateListenerTerm();
        // After Term this call records nothing again.
        ext.AndroidPhoneStateListenerTestCallback();
        assertEquals(List.of(1, -1, 1, -1), ShadowbrariTix_2.states);
    }
}
