/*
 * Drives the wallet end to end under Robolectric. Starting from an empty store, it creates a card,
 * logs in, changes the password, clears the cache, and runs the member-card authorization against
 * a local stub back end. Screens are followed through the intents they start, with next building
 * each started activity. idle advances the fake main looper so posted work, toasts and click
 * guards settle. Every test starts from initPocket's reset of the card held by App and of the
 * key-value store.
 */
package com.dordevik.digitalcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.dordevik.common.util.MMKVUtil;
import com.dordevik.digitalcard.bean.MemberCardBean;
import com.dordevik.digitalcard.ui.card.ImportOrCreateActivity;
import com.dordevik.digitalcard.ui.login.LoginActivity;
import com.dordevik.digitalcard.ui.main.CardMainActivity;
import com.dordevik.digitalcard.ui.main.authorization.AuthorizationActivity;
import com.dordevik.digitalcard.ui.setting.FixPasswordActivity;
import com.dordevik.digitalcard.ui.setting.SettingActivity;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.CardBackendStubServer;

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
        // The in-memory card and the stored data are both cleared, so each test starts with no
        // card and openPocket first leads to card creation.
        App.get().setCardInfo(null);
        DigitalPocket.instance().init(app);
        MMKVUtil.get().clearAll();
        // A bare Activity plays the host app that calls into DigitalPocket.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds and shows the activity that was started last. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T next(Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each call sees the following
        // start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps its extras, such as LOGIN_ACTION, visible to the
        // new activity.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what the main looper holds and lets the single-click guard pass the next click. */
    static void idle() {
        // idleFor runs every main-looper task due within the next second of fake time. Work on io
        // threads is not covered and needs await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void type(EditText field, String text) {
        // Sets the text only, with no key events. Fields keep their text across later clicks,
        // which the password-change test relies on.
        field.setText(text);
    }

    static void assertToast(String text) {
        // Toasts are posted to the main looper, so it is run before checking.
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
        // Checks which follow-up the login screen was opened for; 0 is the fallback when the extra
        // is absent.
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
        // Dropping only the in-memory card and re-running init shows that init reloads the card
        // stored by createCard.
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
        // Generated DIDs carry the did:acftuid: prefix, as SdkTest also checks.
        assertTrue(did.startsWith("did:acftuid:"));
        assertEquals(did, ((TextView) main.findViewById(R.id.did)).getText().toString());

        // With a card stored, openPocket now goes to login instead of creation.
        DigitalPocket.instance().openPocket(host);
        LoginActivity login = openLogin(LoginActivity.LOGIN_TO_MAIN);
        // The attempts run in order: empty input, then a wrong password, then the right one, which
        // finishes login and opens the main screen.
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
        // The refusals come in order: empty fields first, then the mismatch, then the length,
        // where "short" has 5 characters, below 8.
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
        // None of the refused attempts may leave a card on App.
        assertNull(App.get().getCardInfo());
    }

    /** Idles the main looper until done says so, for up to five seconds of io work. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs up to 100 rounds of idle plus a 50 ms real sleep, about five seconds. This lets io
        // threads run while the fake main looper delivers their results.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void settingsShowAndClearTheCache() throws Exception {
        File cached = new File(app.getCacheDir(), "page.json");
        // 2048 zero bytes in the cache dir give a nonzero size, shown with one decimal and a KB
        // suffix.
        Files.write(cached.toPath(), new byte[2048]);
        createCard().findViewById(R.id.setting).performClick();
        SettingActivity setting = next(SettingActivity.class);
        assertTrue(((TextView) setting.findViewById(R.id.size)).getText().toString().matches("\\d+\\.\\dKB"));
        setting.findViewById(R.id.clear_cache).performClick();
        // Clearing finishes asynchronously, so the toast is awaited rather than asserted right
        // away.
        await(() -> ShadowToast.showedCustomToast("缓存清理成功", android.R.id.message));
        assertFalse(cached.exists());
    }

    @Test
    public void passwordChangeLetsOnlyTheNewPasswordIn() {
        createCard().findViewById(R.id.setting).performClick();
        next(SettingActivity.class).findViewById(R.id.fix_password).performClick();
        FixPasswordActivity fix = next(FixPasswordActivity.class);
        // Empty fields are refused first; then a wrong old password is tried with valid new ones.
        fix.findViewById(R.id.save).performClick();
        assertToast("请将密码全部填写！");
        type(fix.findViewById(R.id.old_pass), "wrong-password");
        type(fix.findViewById(R.id.new_pass), "newpassword");
        type(fix.findViewById(R.id.confirm_pass), "newpassword");
        fix.findViewById(R.id.save).performClick();
        assertToast("原密码错误！");
        // Only the old field changes here; the new and confirm fields still hold newpassword from
        // before.
        type(fix.findViewById(R.id.old_pass), PASSWORD);
        fix.findViewById(R.id.save).performClick();
        assertToast("密码修改成功");
        assertTrue(fix.isFinishing());

        // After the change the old password is rejected and the new one opens the main screen.
        DigitalPocket.instance().openPocket(host);
        LoginActivity login = openLogin(LoginActivity.LOGIN_TO_MAIN);
        login(login, PASSWORD);
        assertToast("密码错误请重试！");
        login(login, "newpassword");
        next(CardMainActivity.class);
    }

    @Test
    public void loginHandsTheChosenMemberCardToTheHost() throws Exception {
        // Without a card, login only shows a toast and never calls the listener, whose call would
        // fail the test.
        DigitalPocket.instance().login(host, response -> fail());
        assertToast("请先创建卡包！");
        createCard();
        // Port 0 lets the stub take any free port, and BASE_URL then points the app at it.
        CardBackendStubServer backend = new CardBackendStubServer(0).start();
        Constants.BASE_URL = "http://127.0.0.1:" + backend.getPort();
        String did = App.get().getCardInfo().getCurrentDID().getDid();
        // Two credentials for the card's DID are saved straight to the stub through a separate
        // client, so the list later holds two cards in this order.
        for (String union : new String[]{"工会一", "工会二"}) {
            RequestBody card = RequestBody.create("{\"did\":\"" + did + "\",\"credentialType\":0,\"union\":\"" + union + "\"}",
                    MediaType.get("application/json"));
            new OkHttpClient().newCall(new Request.Builder().url(Constants.BASE_URL + "/card/credential/save").post(card).build())
                    .execute().close();
        }
        MemberCardBean[] chosen = new MemberCardBean[1];
        // A one-element array lets the lambda store the card that the listener receives.
        DigitalPocket.instance().login(host, response -> chosen[0] = (MemberCardBean) response);
        login(openLogin(LoginActivity.LOGIN_TO_CHOOSE), PASSWORD);
        AuthorizationActivity authorization = next(AuthorizationActivity.class);
        // The list loads from the back end on an io thread, so the test waits until both rows are
        // laid out.
        await(() -> authorization.findViewById(R.id.list) != null
                && ((RecyclerView) authorization.findViewById(R.id.list)).getChildCount() == 2);
        RecyclerView list = authorization.findViewById(R.id.list);
        // The first row is checked by default, and clicking the second moves the check to it.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.check).getVisibility());
        list.getChildAt(1).performClick();
        idle();
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.check).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.check).getVisibility());
        // next moves to the finish step, whose button hands the selected card, here the second
        // union, to the listener.
        authorization.findViewById(R.id.next).performClick();
        idle();
        authorization.findViewById(R.id.finish).performClick();
        assertEquals("工会二", chosen[0].getUnion());
        assertTrue(authorization.isFinishing());
        backend.stop();
    }

    @Test
    public void unreachableBackEndReachesRequestError() throws Exception {
        createCard();
        int closedPort;
        // Binding port 0 and then closing the socket leaves a port with nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Constants.BASE_URL = "http://127.0.0.1:" + closedPort;
        DigitalPocket.instance().login(host, response -> fail());
        login(openLogin(LoginActivity.LOGIN_TO_CHOOSE), PASSWORD);
        AuthorizationActivity authorization = next(AuthorizationActivity.class);
        // OkHttp's failure message travels through the view model's errorData to a toast, and the
        // activity stays open.
        await(() -> ShadowToast.showedCustomToast("Failed to connect to /127.0.0.1:" + closedPort, android.R.id.message));
        assertFalse(authorization.isFinishing());
    }

    @Test
    public void keyValueStoreKeepsWhatItIsGiven() {
        MMKVUtil kv = MMKVUtil.get();
        // Absent keys read as an empty string, -1 for ints, DEFAULT_WEIGHT for floats, and true
        // for getBooleanTrue.
        assertEquals("", kv.getString("k"));
        kv.setString("k", "v");
        assertEquals("v", kv.getString("k"));
        assertEquals(-1, kv.getInt("n"));
        kv.setInt("n", 7);
        assertEquals(7, kv.getInt("n"));
        assertEquals(MMKVUtil.DEFAULT_WEIGHT, kv.getFloat("f"), 0);
        assertTrue(kv.setFloat("f", 1.5f));
        assertEquals(1.5f, kv.getFloat("f"), 0);
        assertTrue(kv.getBooleanTrue("b"));
        kv.setBoolean("b", false);
        assertFalse(kv.getBooleanTrue("b"));
        // removeKey reports true only while the key was present.
        assertTrue(kv.removeKey("k"));
        assertFalse(kv.removeKey("k"));
        kv.clearAll();
        assertFalse(kv.containsKey("n"));
    }
}
