/*
 * Runs the personal-centre and sharing helpers against CloudStarter's store, with a fresh user
 * created before each test. The session is switched by writing Constants.access_token and mapping
 * that token to a user in the store's accessTokens; the sharing test uses this to act first as
 * owner, then as the invited friend, then as owner and friend again. Every step makes a fresh
 * Seen, starts one helper call, waits with awaitMain until a success or failure callback has
 * fired, and then checks the result bean and the store's own objects directly.
 */
package com.dortavio.camera.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.DevSharedHistoryBean;
import com.dortavio.camera.bean.ShareUserListBean;
import com.dortavio.camera.bean.UpdateAppBean;
import com.dortavio.camera.bean.UserInfoBean;
import com.dortavio.camera.bean.UserPushconfigBean;
import com.dortavio.camera.presenter.cancellogout.CancelLogoutPresenterImpl;
import com.dortavio.camera.presenter.cancellogout.ICancelLogoutView;
import com.dortavio.camera.presenter.viewinface.CheckUpdateView;
import com.dortavio.camera.presenter.viewinface.DeviceSharedHistoryView;
import com.dortavio.camera.presenter.viewinface.EditInfoView;
import com.dortavio.camera.presenter.viewinface.ModifyPwdView;
import com.dortavio.camera.presenter.viewinface.ShareDevReceiveView;
import com.dortavio.camera.presenter.viewinface.ShareInviteUnBindView;
import com.dortavio.camera.presenter.viewinface.ShareInviteUserListView;
import com.dortavio.camera.presenter.viewinface.ShareSMSView;
import com.dortavio.camera.presenter.viewinface.ShareUpdateAuthorityView;
import com.dortavio.camera.presenter.viewinface.UserInfoView;
import com.dortavio.camera.presenter.viewinface.UserPushconfigView;
import com.dortavio.camera.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** The personal centre (K1, K2, K7, K9, K10) and sharing (H1, H2) through the app's helpers, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PersonalCloudTest {

    private CloudStore store;
    private CloudStore.User user;

    /** What a helper handed its view. */
    static class Seen implements EditInfoView, UserInfoView, ModifyPwdView, UserPushconfigView,
            ICancelLogoutView, CheckUpdateView, ShareSMSView, ShareDevReceiveView, ShareInviteUserListView,
            ShareUpdateAuthorityView, ShareInviteUnBindView, DeviceSharedHistoryView {
        /**
         * ok holds the bean a success callback passed, cast by each test to the type its helper
         * returns.
         */
        Object ok;
        String failed;

        boolean done() {
            return ok != null || failed != null;
        }

        /**
         * Success callbacks with no bean record Boolean.TRUE, so ok is still non-null and done
         * turns true; a null failure message becomes "" for the same reason.
         */
        private void ok(Object b) { ok = b == null ? Boolean.TRUE : b; }
        private void failed(String m) { failed = m == null ? "" : m; }

        public void onSucc(UserInfoBean b) { ok(b); }
        public void onError(String e) { failed(e); }
        public void onInfoError(String m) { failed(m); }
        public void OnSucc(BaseBean b) { ok(b); }
        public void OnError(String e) { failed(e); }
        public void onGetPushConfigSuc(UserPushconfigBean b) { ok(b); }
        public void onGetPushConfigFailed(String m) { failed(m); }
        public void onSetPushConfigSuc() { ok(null); }
        public void onSetPushConfigFailed(String m) { failed(m); }
        public void onSuccessCancelLogout(BaseBean b) { ok(b); }
        public void onErrorCancelLogout(String e) { failed(e); }
        public void callbackOnSucc(UpdateAppBean b) { ok(b); }
        public void callbackError(String e) { failed(e); }
        public void onShareSmsSuc() { ok(null); }
        public void onShareSmsFailed(String m) { failed(m); }
        public void onShareReceiveSuc() { ok(null); }
        /**
         * These failure callbacks carry no message, so they record "" through failed(null).
         */
        public void onShareReceiveFailed() { failed(null); }
        public void onGetInviteUserListSuc(ShareUserListBean b) { ok(b); }
        public void onGetInviteUserListFailed(String m) { failed(m); }
        public void setShareUpdateAuthoritySuc() { ok(null); }
        public void setShareUpdateAuthorityFailed(String m) { failed(m); }
        public void onGetShareInviteUnBindSuc() { ok(null); }
        public void onGetShareInviteUnBindFailed(String m) { failed(m); }
        public void onGetDevSharedHistorySuc(DevSharedHistoryBean b) { ok(b); }
        public void onGetDevSharedHistoryFailed() { failed(null); }
    }

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        store = CloudStarter.store();
        // Each test gets an account named me plus a nanoTime suffix with password secret12, the
        // password the change test starts from.
        user = signIn("me");
    }

    private CloudStore.User signIn(String who) {
        String name = who + System.nanoTime() + "@mail.test";
        CloudStore.User u = store.addUser(name, "", name, "secret12");
        // Constants.access_token is static and shared, so the token set here is the session every
        // following helper call uses until a test replaces it.
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, u.id);
        return u;
    }

    @Test
    public void newNicknameIsKeptAndReadBack() throws Exception {
        Seen set = new Seen();
        new EditInfoHelper(set).setNickName("Grandpa");
        CloudStarter.awaitMain(set::done);
        assertNotNull(set.ok);
        // The test reads nickname from the same user object held in the store, so the change shows
        // without another request.
        assertEquals("Grandpa", user.nickname);

        Seen got = new Seen();
        new UserInfoHelper(got).getUserInfo();
        CloudStarter.awaitMain(got::done);
        assertEquals("Grandpa", ((UserInfoBean) got.ok).getUser().getNickname());
    }

    @Test
    public void changedPasswordRefusesTheOldOne() throws Exception {
        Seen changed = new Seen();
        new ModifyPwdHelper(changed).setPwdData("secret12", "newpass34");
        CloudStarter.awaitMain(changed::done);
        // Both outcomes reach the view through OnSucc as beans; only the code tells them apart,
        // 2000 for a changed password and 5000 for a refused old one.
        assertEquals(2000, ((BaseBean) changed.ok).getCode());
        assertEquals("newpass34", user.password);

        Seen again = new Seen();
        new ModifyPwdHelper(again).setPwdData("secret12", "other56");
        CloudStarter.awaitMain(again::done);
        assertEquals("old password refused", 5000, ((BaseBean) again.ok).getCode());
        assertEquals("newpass34", user.password);
    }

    @Test
    public void pushSwitchIsKept() throws Exception {
        Seen set = new Seen();
        new UserPushconfigHelper(set).setPushConfig(0, 0, null);
        CloudStarter.awaitMain(set::done);
        assertNotNull(set.ok);

        Seen got = new Seen();
        new UserPushconfigHelper(got).getPushConfig();
        CloudStarter.awaitMain(got::done);
        // The value is read back through getPushConfig, so it must have been kept by the store,
        // not only echoed by the set call.
        assertEquals(0, ((UserPushconfigBean) got.ok).getPushconfig().getPushenable());
    }

    @Test
    public void cancellingTheAccountDeletionClearsTheCoolOff() throws Exception {
        // A logout time one day ahead (86400000 ms) puts the account in its cool-off; cancelling
        // must bring it back to 0.
        user.logoutTime = System.currentTimeMillis() + 86400000L;
        Seen undo = new Seen();
        new CancelLogoutPresenterImpl(undo).getCancelStateAction();
        CloudStarter.awaitMain(undo::done);
        assertEquals(2000, ((BaseBean) undo.ok).getCode());
        assertEquals(0, user.logoutTime);
    }

    @Test
    public void updateCheckOffersTheNewestReleaseAndForcesItWhenOneOnTheWayIsForced() throws Exception {
        Seen none = new Seen();
        // With no releases in the store, checking 3.9.1 still succeeds with code 2000 but offers
        // no app.
        new CheckUpdateHelper(none).checkUpdate("3.9.1");
        CloudStarter.awaitMain(none::done);
        assertEquals(2000, ((BaseBean) none.ok).getCode());
        assertEquals(null, ((UpdateAppBean) none.ok).getApp());

        CloudStore.AppRelease old = new CloudStore.AppRelease();
        old.version = "5.1.1";
        old.forceUpgrade = 1;
        CloudStore.AppRelease forced = new CloudStore.AppRelease();
        forced.version = "5.1.10";
        forced.forceUpgrade = 1;
        CloudStore.AppRelease newest = new CloudStore.AppRelease();
        newest.version = "5.2.0";
        newest.desc = "Faster live view";
        // The releases are added out of version order, so the helper's result cannot come from
        // list position.
        store.appReleases.add(forced);
        store.appReleases.add(newest);
        store.appReleases.add(old);
        try {
            Seen check = new Seen();
            // From 5.1.2 the newest is 5.2.0, and 5.1.10 lies on the way and is forced, so the
            // offer is 5.2.0 with force_upgrade 1; 5.1.1 is behind the current version, so its
            // flag does not count. This also needs 5.1.10 to rank above 5.1.2, which a plain
            // string comparison would get wrong.
            new CheckUpdateHelper(check).checkUpdate("5.1.2");
            CloudStarter.awaitMain(check::done);
            UpdateAppBean.AppBean app = ((UpdateAppBean) check.ok).getApp();
            assertEquals("5.2.0", app.getForce_version());
            assertEquals(1, app.getForce_upgrade());
            assertEquals("Faster live view", app.getDesc());

            Seen later = new Seen();
            // From 5.1.10 only 5.2.0 lies ahead and it is not forced, so force_upgrade is 0.
            new CheckUpdateHelper(later).checkUpdate("5.1.10");
            CloudStarter.awaitMain(later::done);
            assertEquals(0, ((UpdateAppBean) later.ok).getApp().getForce_upgrade());

            Seen current = new Seen();
            // Already on the newest release, no app is offered.
            new CheckUpdateHelper(current).checkUpdate("5.2.0");
            CloudStarter.awaitMain(current::done);
            assertEquals(null, ((UpdateAppBean) current.ok).getApp());
        } finally {
            // Clearing in finally leaves later tests with no releases, which the first check here
            // depends on.
            store.appReleases.clear();
        }
    }

    @Test
    public void deviceSharedWithASecondAccountThatCanLeave() throws Exception {
        String friendName = "friend" + System.nanoTime() + "@mail.test";
        CloudStore.User friend = store.addUser(friendName, "", friendName, "secret12");
        // The device goes straight into the store, keyed by serial and owned by the current user.
        CloudStore.Device d = new CloudStore.Device();
        d.id = "id" + System.nanoTime();
        d.sn = "SN" + System.nanoTime();
        d.name = "Door";
        d.owner = user.id;
        store.devices.put(d.sn, d);
        // The owner's token is kept so the test can switch back after acting as the friend.
        String ownerToken = Constants.access_token;

        Seen shared = new Seen();
        // The invitation carries authority 3, which the owner's user list later reports for the
        // friend.
        new ShareSMSHelper(shared).sendShareEmail(d.id, friend.email, 3);
        CloudStarter.awaitMain(shared::done);
        assertNotNull("invitation sent: " + shared.failed, shared.ok);
        Seen history = new Seen();
        new DeviceSharedHistoryHelper(history).getDevSharedHistory(d.sn);
        CloudStarter.awaitMain(history::done);
        // The share history lists the invited address as its first entry before the friend has
        // accepted.
        assertEquals(friendName, ((DevSharedHistoryBean) history.ok).getData().get(0).getUsername());

        String friendToken = "token" + System.nanoTime();
        store.accessTokens.put(friendToken, friend.id);
        Constants.access_token = friendToken;
        Seen accepted = new Seen();
        // The accept is made with the friend's token, acting as the invited account.
        new ShareDevReceiveHelper(accepted).shareReceive(d.sn, 1);
        CloudStarter.awaitMain(accepted::done);
        assertNotNull(accepted.ok);

        Constants.access_token = ownerToken;
        Seen listed = new Seen();
        new ShareInviteUserListHelper(listed).getShareInviteUserList(d.id);
        CloudStarter.awaitMain(listed::done);
        ShareUserListBean.ShareUserBean entry = ((ShareUserListBean) listed.ok).getData().get(0);
        assertEquals(friend.id, entry.getUser_id());
        assertEquals(3, entry.getAuthority());

        Seen rights = new Seen();
        // The owner raises the friend's authority to 7, and the device's shares map, keyed by user
        // id, then holds the new value.
        new ShareUpdateAuthorityHelper(rights).updateAuthority(d.id, friend.id, 7);
        CloudStarter.awaitMain(rights::done);
        assertEquals(Integer.valueOf(7), d.shares.get(friend.id));

        Constants.access_token = friendToken;
        Seen left = new Seen();
        // The unbind is sent with the friend's token, so the invited account itself leaves;
        // afterwards the device has no shares left.
        new ShareInviteUnBindHelper(left).shareUnBind(d.id, friend.id);
        CloudStarter.awaitMain(left::done);
        assertNotNull(left.ok);
        assertFalse("friend left the share", d.shares.containsKey(friend.id));
        assertTrue(d.shares.isEmpty());
    }
}
