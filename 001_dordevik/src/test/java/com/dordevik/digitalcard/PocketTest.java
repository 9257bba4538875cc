package com.dordevik.digitalcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.Utils;
import com.dordevik.common.util.MMKVUtil;
import com.dordevik.digitalcard.ui.card.ImportOrCreateActivity;
import com.dordevik.digitalcard.ui.login.LoginActivity;
import com.dordevik.digitalcard.ui.main.CardMainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PocketTest {

    static final String PASSWORD = "password1";

    Application app;

    Activity host;

    @Before
    public void initPocket() {
        app = RuntimeEnvironment.getApplication();
        // A host app's merged manifest starts utilcodex through its provider; Robolectric starts none.
        Utils.init(app);
        App.get().setCardInfo(null);
        DigitalPocket.instance().init(app);
        MMKVUtil.get().clearAll();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds and shows the activity that was started last. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what the main looper holds and lets the single-click guard pass the next click. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void type(EditText field, String text) {
        field.setText(text);
    }

    static void assertToast(String text) {
        idle();
        assertTrue("toast " + text, ShadowToast.showedCustomToast(text, android.R.id.message));
    }

    /** openPocket with no card, then creating one with PASSWORD: ends on the card's main screen. */
    CardMainActivity createCard() {
        DigitalPocket.instance().openPocket(host);
        ImportOrCreateActivity create = next(ImportOrCreateActivity.class);
        type(create.findViewById(R.id.pwd), PASSWORD);
        type(create.findViewById(R.id.confirm_pwd), PASSWORD);
        create.findViewById(R.id.create).performClick();
        return next(CardMainActivity.class);
    }

    LoginActivity openLogin(int action) {
        LoginActivity login = next(LoginActivity.class);
        assertEquals(action, login.getIntent().getIntExtra(LoginActivity.LOGIN_ACTION, 0));
        return login;
    }

    static void login(LoginActivity login, String password) {
        type(login.findViewById(R.id.pwd_et), password);
        login.findViewById(R.id.login_btn).performClick();
        idle();
    }

    @Test
    public void initRestoresTheStoredCard() {
        createCard();
        String did = App.get().getCardInfo().getCurrentDID().getDid();
        App.get().setCardInfo(null);
        DigitalPocket.instance().init(app);
        assertEquals(did, App.get().getCardInfo().getCurrentDID().getDid());
    }

    @Test
    public void createdCardOpensThroughLoginToItsDid() {
        CardMainActivity main = createCard();
        String did = App.get().getCardInfo().getCurrentDID().getDid();
        assertTrue(did.startsWith("did:acftuid:"));
        assertEquals(did, ((android.widget.TextView) main.findViewById(R.id.did)).getText().toString());

        DigitalPocket.instance().openPocket(host);
        LoginActivity login = openLogin(LoginActivity.LOGIN_TO_MAIN);
        login(login, "");
        assertToast("请输入密码！");
        login(login, "wrong-password");
        assertToast("密码错误请重试！");
        login(login, PASSWORD);
        assertTrue(login.isFinishing());
        next(CardMainActivity.class);
    }

    @Test
    public void createRefusesBadPasswords() {
        DigitalPocket.instance().openPocket(host);
        ImportOrCreateActivity create = next(ImportOrCreateActivity.class);
        create.findViewById(R.id.create).performClick();
        assertToast("请将密码全部填写！");
        type(create.findViewById(R.id.pwd), PASSWORD);
        type(create.findViewById(R.id.confirm_pwd), "password2");
        create.findViewById(R.id.create).performClick();
        assertToast("密码不一致！");
        type(create.findViewById(R.id.pwd), "short");
        type(create.findViewById(R.id.confirm_pwd), "short");
        create.findViewById(R.id.create).performClick();
        assertToast("密码长度在8到20个字符之间！");
        assertNull(App.get().getCardInfo());
    }
}
