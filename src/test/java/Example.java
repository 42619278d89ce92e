/*
 * A smoke run rather than an assertion test: it calls every exported method of both extensions in
 * the order listed and prints each result, then prints the call states captured by
 * ShadowbrariTix_2.
 */
import brariTix.ShadowbrariTix_2;
import com.evdavel.weekofcricketlite.Main;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launches Main, then does the engine's part, creating each extension and calling it by name. */
@RunWith(RobolectricTestRunner.class)
public class Example
{
    @Test
    public void start() throws Exception
    {
        Robolectric.buildActivity(Main.class).setup();
        call("DeviceInfoExt", "DeviceInfoExtGetDeviceDPI", "DeviceInfoExtGetDeviceMaxVideoWidth",
                "DeviceInfoExtGetDeviceMaxVideoHeight", "DeviceInfoExtHideSystemUi");
        // Calling the test callback twice shows one toggle and then the toggle back.
        call("brariTix.brariTix_2", "AndroidPhoneStateListenerInitialize", "AndroidPhoneStateListenerTestCallback",
                "AndroidPhoneStateListenerTestCallback", "AndroidPhoneStateListenerTerm");
        System.out.println("native states: " + ShadowbrariTix_2.states);
    }

    private static void call(String extension, String... methods) throws Exception
    {
        Class<?> type = Class.forName(extension);
        var constructor = type.getDeclaredConstructor();
        // The no-argument constructor may not be public, so access is opened before calling it.
        constructor.setAccessible(true);
        Object instance = constructor.newInstance();
        for (String name : methods)
        {
            // getMethod finds only public methods with no parameters.
            Method method = type.getMethod(name);
            method.setAccessible(true);
            // Void methods give null from invoke, so they print as null.
            System.out.println(name + ": " + method.invoke(instance));
        }
    }
}
