/*
 * Checks two helpers that a bare BaseMvpActivity subclass inherits under Robolectric: opening
 * customer service as an ACTION_VIEW intent, and showing then cancelling the switch-line dialog.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.quanelin.myframe.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ekrlri.cvgonf.npqiyu.R;
import model.AppInfo;

/** Base-screen helpers (J-06): customer service link and the switch-line dialog. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenPartTest {
    /**
     * Concrete subclass whose view hooks do nothing, so only the base class's own behaviour runs;
     * it borrows the loading-dialog layout as its content.
     */
    public static class Screen extends BaseMvpActivity {
        @Override
        public void initViews() {
        }

        @Override
        public void initListeners() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_loading;
        }
    }

    @Test
    public void customerServiceAndSwitchLineDialog() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // With no app info, the test expects the intent's data to be MyApplication.serviceUrl.
        MyApplication.appInfo = null;
        MyApplication.serviceUrl = "http://127.0.0.1/kefu";
        screen.openCustomerService();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/kefu", view.getDataString());
        // App info whose data object is empty; the expected URL is still serviceUrl.
        MyApplication.appInfo = new Gson().fromJson("{\"data\":{}}", AppInfo.class);
        screen.openCustomerService();
        assertEquals("http://127.0.0.1/kefu", shadowOf(screen).getNextStartedActivity().getDataString());

        screen.showSwitchLineDialog();
        assertTrue(screen.switchLineDialog.isShowing());
        // Cancel must close the dialog and leave lineSwitched false.
        screen.switchLineDialog.findViewById(R.id.et_cancel).performClick();
        assertFalse(screen.switchLineDialog.isShowing());
        assertFalse(screen.lineSwitched);
    }
}
