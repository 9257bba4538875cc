package com.dordevik.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.dordevik.digitalcard.DigitalPocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A host app's part, run under Robolectric: it starts the wallet and opens the pocket.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    public static class HostActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A host's merged manifest starts utilcodex through its provider; Robolectric starts none.
            Utils.init(getApplication());
            DigitalPocket.instance().init(this);
            DigitalPocket.instance().openPocket(this);
        }
    }

    @Test
    public void openPocket() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Intent opened = shadowOf(host).getNextStartedActivity();
        System.out.println("openPocket opened " + opened.getComponent().getClassName());
    }
}
