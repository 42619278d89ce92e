/*
 * Checks DeviceInfoExt under Robolectric. Each test first launches Main, which leaves the running
 * activity in LoaderActivity.m_Activity for the extension to read. The tests then vary what the
 * shadows report and compare the extension's results: screen density, the best recorded video
 * size, and the system UI flags on the decor view.
 */
import static android.media.CamcorderProfile.QUALITY_HIGH;
import static android.media.CamcorderProfile.QUALITY_LOW;
import static org.junit.Assert.assertEquals;

import android.hardware.Camera.CameraInfo;
import android.view.View;
import com.evdavel.weekofcricketlite.Main;
import com.ideaworks3d.marmalade.LoaderActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoExtTest
{
    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh extension.
     */
    private final DeviceInfoExt ext = new DeviceInfoExt();

    @Before
    public void start()
    {
        // setup() takes Main through create, start and resume; without it m_Activity would stay
        // unset.
        Robolectric.buildActivity(Main.class).setup();
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpiIsTheDensityBucketOrMinusOneWithoutActivity()
    {
        // The hdpi qualifier sets the density bucket to 240.
        assertEquals(240, ext.DeviceInfoExtGetDeviceDPI());
        // Clearing the activity shows that the DPI call falls back to -1 rather than failing.
        LoaderActivity.m_Activity = null;
        assertEquals(-1, ext.DeviceInfoExtGetDeviceDPI());
    }

    @Test
    public void videoSizeComesFromTheHighProfileThenTheLowOneThenIsFixed()
    {
        // With no camera registered, the fixed 480x320 is expected.
        assertVideoSize(480, 320);
        CameraInfo back = new CameraInfo();
        back.facing = CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera as id 0 so its profiles can be found.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, QUALITY_LOW, profile(QUALITY_LOW, 176, 144));
        // Only the low profile exists, so its 176x144 is used.
        assertVideoSize(176, 144);
        ShadowCamcorderProfile.addProfile(0, QUALITY_HIGH, profile(QUALITY_HIGH, 1920, 1080));
        // Once a high profile exists it wins over the low one.
        assertVideoSize(1920, 1080);
    }

    @Test
    public void hideSystemUiSetsAllSixImmersiveFlags()
    {
        ext.DeviceInfoExtHideSystemUi();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // An exact match means that these six flags, and no others, end up set.
        assertEquals(flags, LoaderActivity.m_Activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    private void assertVideoSize(int width, int height)
    {
        assertEquals(width, ext.DeviceInfoExtGetDeviceMaxVideoWidth());
        assertEquals(height, ext.DeviceInfoExtGetDeviceMaxVideoHeight());
    }

    private static android.media.CamcorderProfile profile(int quality, int width, int height)
    {
        // The other numeric fields are left at zero because the tests read only width and height.
        return ShadowCamcorderProfile.createProfile(0, quality, 0, 0, 0, 0, width, height, 0, 0, 0, 0);
    }
}
