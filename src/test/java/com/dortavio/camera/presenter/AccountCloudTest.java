/*
 * Drives the account helpers (ActiveCodeHelper, ValidateHelper, SetPwdHelper, FindPwdHelper,
 * ResetPswHelper, SignoutHelper) against the cloud set up in @Before. Each call's result arrives
 * through one shared view recorder that the test polls with awaitMain. Codes are read back from
 * CloudStarter's store the way the user would read them from mail, and passwords are checked in
 * that store afterwards. Registration goes in order: send a code, refuse a wrong one, accept the
 * right one, set the password, then refuse the same address again. Reset refuses an unknown
 * account before sending a code and setting the new password. Sign-out is checked by what it
 * clears from the stored login info.
 */
package com.dortavio.camera.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.ActiveCodeView;
import com.dortavio.camera.presenter.viewinface.FindPwdView;
import com.dortavio.camera.presenter.viewinface.ResetPswView;
import com.dortavio.camera.presenter.viewinface.SetPwdView;
import com.dortavio.camera.presenter.viewinface.ValidateView;
import com.dortavio.camera.utils.SharedPreferUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cloudstand.CloudStarter;

/** Register (A9) and reset a forgotten password (A10) through the app's helpers, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountCloudTest {

    /** What a helper handed its view: the bean, or the failure message ("" for none). */
    static class Seen implements ActiveCodeView, ValidateView, SetPwdView, FindPwdView, ResetPswView {
        BaseBean ok;
        String failed;

        boolean done() {
            return ok != null || failed != null;
        }

        private void ok(BaseBean b) {
            ok = b;
        }

        private void failed(String m) {
            // A null message is kept as "" so done() still sees the failure; checks such as
            // !failed.isEmpty() then also require a non-empty message.
            failed = m == null ? "" : m;
        }

        public void onGetActiveCodeSucc(BaseBean b) { ok(b); }
        public void onGetActiveCodeFailed(String m) { failed(m); }
        public void onValidateSuc(BaseBean b) { ok(b); }
        public void onValidateFailed(String m) { failed(m); }
        public void onSetPwdSucc(BaseBean b) { ok(b); }
        public void onSetPwdError(String m) { failed(m); }
        public void onFindPwdSuc(BaseBean b) { ok(b); }
        public void onFindPwdFailed(String m) { failed(m); }
        public void onResetPswSuc(BaseBean b) { ok(b); }
        public void onResetPswFailed(String m) { failed(m); }
    }

    @Before
    public void pointAtCloud() {
        CloudStarter.pointApp();
    }

    /**
     * Gives the code the store recorded for the account, or null if none was sent.
     */
    private static String code(String account) {
        return CloudStarter.store().codes.get(account);
    }

    @Test
    public void registerWithTheMailedCodeThenTheAddressIsTaken() throws Exception {
        // The nanoTime suffix makes the address unused, so any "already taken" reply can only come
        // from this test's own registration.
        String email = "reg" + System.nanoTime() + "@mail.test";
        Seen sent = new Seen();
        new ActiveCodeHelper(sent).getActiveCode(email, "86", "", "", "en", "1");
        CloudStarter.awaitMain(sent::done);
        assertNotNull("code sent", sent.ok);

        Seen wrong = new Seen();
        // The wrong code is "000000" unless that is the real code, in which case it is "111111",
        // so it always differs from what was sent.
        new ValidateHelper(wrong).regiterUser(email, "", "000000".equals(code(email)) ? "111111" : "000000");
        CloudStarter.awaitMain(wrong::done);
        // A refused code must reach the view as the app's rister_error_result text, not as the
        // cloud's raw message.
        assertEquals("wrong code refused", RuntimeEnvironment.getApplication().getString(R.string.rister_error_result), wrong.failed);

        Seen valid = new Seen();
        new ValidateHelper(valid).regiterUser(email, "", code(email));
        CloudStarter.awaitMain(valid::done);
        assertNotNull("code accepted", valid.ok);

        Seen saved = new Seen();
        // The same code is sent again when setting the password, so it must still be valid after
        // the validation step.
        new SetPwdHelper(saved).setPwd(email, "", "secret12", "86", code(email), "CN");
        CloudStarter.awaitMain(saved::done);
        assertEquals(2000, saved.ok.getCode());
        assertEquals("secret12", CloudStarter.store().findUser(email).password);

        Seen again = new Seen();
        new ActiveCodeHelper(again).getActiveCode(email, "86", "", "", "en", "1");
        CloudStarter.awaitMain(again::done);
        assertTrue("address already used: " + again.failed, again.ok == null && !again.failed.isEmpty());
    }

    @Test
    public void resetAForgottenPasswordWithTheMailedCode() throws Exception {
        String email = "reset" + System.nanoTime() + "@mail.test";
        // The user is put straight into the store with an old password, so only the reset can
        // change it.
        CloudStarter.store().addUser(email, "", email, "oldpass1");

        Seen unknown = new Seen();
        // No account exists for this address, so the helper must report a non-empty failure and no
        // bean.
        new FindPwdHelper(unknown).findPwdGetMobileCode("nobody@mail.test", "86", "", "");
        CloudStarter.awaitMain(unknown::done);
        assertTrue("unregistered account refused", unknown.ok == null && !unknown.failed.isEmpty());

        Seen sent = new Seen();
        new FindPwdHelper(sent).findPwdGetMobileCode(email, "86", "", "");
        CloudStarter.awaitMain(sent::done);
        assertNotNull("code sent", sent.ok);

        Seen reset = new Seen();
        new ResetPswHelper(reset).resetPsw(email, code(email), "newpass2");
        CloudStarter.awaitMain(reset::done);
        assertNotNull("password reset", reset.ok);
        assertEquals("newpass2", CloudStarter.store().findUser(email).password);
    }

    @Test
    public void aSignoutWithoutAViewClearsTheStoredRefreshCode() throws Exception {
        // A signed-in session is made first, then refresh values are written, so the sign-out
        // without a view has something to clear.
        CloudStarter.signIn("out");
        SharedPreferUtils.write("Info_Login", "refresh_code", "code1");
        SharedPreferUtils.write("Info_Login", "refresh_id", "id1");
        new SignoutHelper().sinout();
        // Waiting for "" also ends if the key was removed, since read falls back to the ""
        // default.
        CloudStarter.awaitMain(() -> SharedPreferUtils.read("Info_Login", "refresh_code", "").isEmpty());
        assertEquals("", SharedPreferUtils.read("Info_Login", "refresh_id", ""));
    }
}
