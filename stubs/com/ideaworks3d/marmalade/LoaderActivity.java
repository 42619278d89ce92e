// Stand-in for the Marmalade engine's loader activity, which no registry serves: it only keeps the
// running activity in m_Activity, where the extensions look for it.
package com.ideaworks3d.marmalade;

import android.app.Activity;
import android.os.Bundle;

public class LoaderActivity extends Activity
{
    public static LoaderActivity m_Activity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        m_Activity = this;
    }
}
