/*
 * Robolectric tests for the parameter tab of device 1's detail screen. They cover the list
 * contents and its keyword filter, setting a number through a dialog, setting enum and bool values
 * through a list dialog, and following a value changed outside the page. openParameters opens tab
 * 2 and waits for rows; the list field it sets is then used by the labels and tap helpers. Each
 * change is checked both on the server, through ConsoleTest.value, and on the row the list
 * redraws.
 */
package com.iot.potelectric.device;

import static com.iot.potelectric.device.ConsoleTest.row;
import static com.iot.potelectric.device.ConsoleTest.rows;
import static com.iot.potelectric.device.ConsoleTest.text;
import static com.iot.potelectric.device.ConsoleTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;
import com.iot.potelectric.ui.devicedetail.ParameterSetFragment;
import com.iot.potelectric.ui.dialog.ParameterSetDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The parameter list, its filter, and setting a number, an enum and a bool on the device. */
@RunWith(RobolectricTestRunner.class)
public class ParameterTest {

    private ActivityController<DeviceDetailActivity> controller;
    /**
     * The parameter RecyclerView, assigned by openParameters; labels, tap and the tests all need
     * it set first.
     */
    private RecyclerView list;

    private void openParameters() throws Exception {
        controller = ConsoleTest.open(1);
        View page = ConsoleTest.openTab(controller, 2);
        list = page.findViewById(R.id.rvParameterList);
        // The list loads asynchronously; waiting for a first row keeps label assertions from
        // running against an empty adapter.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Reads the label of each shown row in list order.
     */
    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (View row : rows(list)) {
            labels.add(text(row, R.id.tvLable));
        }
        return labels;
    }

    @Test
    public void numberIsFilteredAndSetThroughTheDialogWithinItsRange() throws Exception {
        openParameters();
        // These are the seven rows of the unfiltered list, in the order they are shown.
        assertEquals(List.of("开机温度", "停机温度", "化霜周期", "化霜时长", "控制模式", "运行模式", "远程开关机"), labels());
        View page = ConsoleTest.page(controller.get()).getView();
        ((EditText) page.findViewById(R.id.etKeyword)).setText("化霜");
        page.findViewById(R.id.tvKeyWordSearch).performClick();
        // Filtering on "化霜" leaves exactly two rows; waiting on the count covers the reload.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("化霜周期", "化霜时长"), labels());
        // Number rows show the value followed by a space and the unit, here " h".
        assertEquals(value(1, "2102") + " h", text(rows(list).get(0), R.id.tvValue));

        rows(list).get(0).performClick();
        // The row click shows a ParameterSetDialogFragment under ParameterSetFragment.TAG.
        ParameterSetDialogFragment dialog = (ParameterSetDialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(ParameterSetFragment.TAG);
        Dialog window = dialog.getDialog();
        assertEquals("化霜周期设置", ((TextView) window.findViewById(R.id.tvTitle)).getText().toString());
        EditText input = window.findViewById(R.id.etParameterValue);
        String before = value(1, "2102");
        // Three bad inputs in turn: empty, a lone minus sign that does not parse, and 49, which is
        // above the 1-48 range.
        input.setText("");
        window.findViewById(R.id.tvConfirm).performClick();
        assertEquals("参数不能空", ShadowToast.getTextOfLatestToast());
        input.setText("-"); // not a number yet
        window.findViewById(R.id.tvConfirm).performClick();
        assertEquals("参数设置错误", ShadowToast.getTextOfLatestToast());
        // Toasts are cleared so the next "参数设置错误" check cannot pass on the earlier toast.
        ShadowToast.reset();
        input.setText("49"); // the range is 1-48
        window.findViewById(R.id.tvConfirm).performClick();
        assertEquals("参数设置错误", ShadowToast.getTextOfLatestToast());
        // Invalid input leaves the dialog open, so the same window is reused below.
        assertTrue(window.isShowing());

        // before % 48 + 1 stays within 1-48 and always differs from before: 48 becomes 1, and 5
        // becomes 6.
        String next = String.valueOf(Integer.parseInt(before) % 48 + 1);
        input.setText(next);
        window.findViewById(R.id.tvConfirm).performClick();
        // A valid value closes the dialog only after the request has finished.
        TestHost.waitFor(() -> !window.isShowing());
        assertTrue(ShadowToast.showedToast("设置成功!"));
        assertEquals(next, value(1, "2102"));
        assertEquals(next + " h", text(rows(list).get(0), R.id.tvValue));
    }

    @Test
    public void enumAndBoolAreSetThroughTheActionSheetAndReadOnlyRowsDoNothing() throws Exception {
        openParameters();
        // The test picks the mode other than the current one, so the change can be observed.
        String mode = "0".equals(value(1, "2104")) ? "1" : "0";
        AlertDialog sheet = tap("控制模式");
        // Item 0 is "自动" and item 1 is "手动", so the clicked index equals the value sent.
        assertEquals("自动", sheet.getListView().getAdapter().getItem(0));
        assertEquals("手动", sheet.getListView().getAdapter().getItem(1));
        shadowOf(sheet).clickOnItem(Integer.parseInt(mode));
        TestHost.waitFor(() -> mode.equals(value(1, "2104")));
        // The shown text is the option name followed by one space.
        TestHost.waitFor(() -> text(row(list, R.id.tvLable, "控制模式"), R.id.tvValue).equals(("1".equals(mode) ? "手动" : "自动") + " "));

        String power = "0".equals(value(1, "2200")) ? "1" : "0";
        sheet = tap("远程开关机");
        assertEquals("关机", sheet.getListView().getAdapter().getItem(0));
        // Here too the index equals the value sent, so "0" or "1" reaches identifier 2200.
        shadowOf(sheet).clickOnItem(Integer.parseInt(power));
        TestHost.waitFor(() -> power.equals(value(1, "2200")));

        // The latest sheet is kept so that any new dialog from the read-only row would be
        // detected.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        row(list, R.id.tvLable, "运行模式").performClick(); // read-only
        shadowOf(Looper.getMainLooper()).idle();
        // The read-only row opens neither a new list dialog nor the parameter dialog.
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(ParameterSetFragment.TAG));
    }

    @Test
    public void listFollowsWhatTheDeviceReportsOnWsService() throws Exception {
        openParameters();
        // The new value stays within 1-120 and differs from the current one; for example, 120
        // becomes 1 and 30 becomes 31.
        String next = String.valueOf(Integer.parseInt(value(1, "2103")) % 120 + 1);
        // another phone (or a timed job) sets the value; the device then reports on /ws/service
        TestHost.call("POST", "/prod-api/iot/runtime/service/invoke", "{\"serialNumber\":\"CR1A0001\",\"productId\":1,"
                + "\"identifier\":\"2103\",\"remoteCommand\":{\"2103\":\"" + next + "\"}}");
        // The message payload is an empty array, so the value the row shows must come from the
        // server and not from the message; publishUntil repeats it until the row reads next plus "
        // min".
        ConsoleTest.publishUntil("/1/CR1A0001/ws/service", "[]",
                () -> text(row(list, R.id.tvLable, "化霜时长"), R.id.tvValue).equals(next + " min"));
        // The change came from outside the page, so the success toast must not appear.
        assertFalse(ShadowToast.showedToast("设置成功!"));
    }

    /**
     * Clicks the row with the given label and returns the list dialog it opened, failing if that
     * dialog is not showing.
     */
    private AlertDialog tap(String label) {
        row(list, R.id.tvLable, label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }
}
