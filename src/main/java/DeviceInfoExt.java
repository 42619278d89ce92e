import android.app.Activity;
import android.media.CamcorderProfile;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.ideaworks3d.marmalade.LoaderActivity;

////////////////////////////////////////////////////////////
// Marmalade extension to grab device information
////////////////////////////////////////////////////////////
class DeviceInfoExt
{
    ////////////////////////////////////////////////////////////
    // GetDeviceDPI
    ////////////////////////////////////////////////////////////
    public int DeviceInfoExtGetDeviceDPI()
    {
        // Only read after getMetrics fills it; on any early return it is discarded untouched.
        DisplayMetrics metrics = new DisplayMetrics();
        Activity m_Activity = LoaderActivity.m_Activity;
        if (m_Activity != null)
        {
            WindowManager wm = m_Activity.getWindowManager();
            if (wm != null)
            {
                Display display = wm.getDefaultDisplay();
                if (display != null)
                {
                    display.getMetrics(metrics);
                    // density is a scale over the 160 dpi baseline, so a density of 1.5 gives 240.
                    // The cast truncates, and the result is the density bucket rather than the
                    // measured panel dpi.
                    return (int)(metrics.density * DisplayMetrics.DENSITY_DEFAULT);
                }
            }
        }

        // -1 means no activity, window manager or display was available; callers must treat it as
        // unknown rather than as a size.
        return -1;
    }

    ////////////////////////////////////////////////////////////
    // GetDeviceMaxVideoWidth
    ////////////////////////////////////////////////////////////
    public int DeviceInfoExtGetDeviceMaxVideoWidth()
    {
        //We want to find one of the "better" profiles for good captures
        //so we'll start with these
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            // hasProfile only exists from Honeycomb, hence the version guard. High quality is
            // tried before low so the widest supported capture is reported.
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH))
                return CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH).videoFrameWidth;

            // Keep this order identical in the height method so width and height always come from
            // the same profile.
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_LOW))
                return CamcorderProfile.get(CamcorderProfile.QUALITY_LOW).videoFrameWidth;
        }

        //For 2.3.3 and below, or where the above is not possible we'll give a fixed size
        //this is not reliable across hardware!
        return 480;
    }

    ////////////////////////////////////////////////////////////
    // GetDeviceMaxVideoHeight
    ////////////////////////////////////////////////////////////
    public int DeviceInfoExtGetDeviceMaxVideoHeight()
    {
        //We want to find one of the "better" profiles for good captures
        //so we'll start with these
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            // Same order as the width method, so the pair describes one profile.
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH))
                return CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH).videoFrameHeight;

            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_LOW))
                return CamcorderProfile.get(CamcorderProfile.QUALITY_LOW).videoFrameHeight;
        }

        //For 2.3.3 and below, or where the above is not possible we'll give a fixed size
        //this is not reliable across hardware!
        return 320;
    }

    ////////////////////////////////////////////////////////////
    // HideSystemUi
    ////////////////////////////////////////////////////////////
    public void DeviceInfoExtHideSystemUi()
    {
        //Simple check to determine KITKAT or higher only
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Requires LoaderActivity.m_Activity to be set before this is called.
            View decorView = LoaderActivity.m_Activity.getWindow().getDecorView();
            // IMMERSIVE_STICKY needs KitKat. The LAYOUT flags lay content out as if the bars were
            // already hidden, so it does not jump when they come and go.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |  View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |  View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    |  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    |  View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    };

}
