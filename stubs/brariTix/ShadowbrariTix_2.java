// Stand-in for the extension's native half in the Marmalade engine, which no registry serves: a
// Robolectric shadow that keeps each call state that Java sends to native code, in order.
package brariTix;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "brariTix.brariTix_2")
public class ShadowbrariTix_2
{
    public static final List<Integer> states = new ArrayList<>();

    @Implementation
    protected static void native_PhoneStateListenerChange(int state)
    {
        states.add(state);
    }
}
