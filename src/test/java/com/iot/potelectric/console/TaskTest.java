/*
 * Tests device 2's timed tasks tab, which shows an empty-state fragment when the device has no
 * task and a task list fragment otherwise. Each test first deletes device 2's jobs not named with
 * its instance tag. It then opens the detail screen on tab 9 through an ActivityController kept in
 * detail. To open the add or edit screen, the test pauses and stops the detail screen and builds
 * TaskAddActivity from the intent it started. Returning restarts and resumes the detail screen,
 * and the list is then awaited. Results are checked in list rows, toasts, and the server's jobs
 * and devices records.
 */
package com.iot.potelectric.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;
import com.iot.potelectric.ui.devicedetail.TaskAddActivity;
import com.iot.potelectric.ui.devicedetail.TaskTimerEmptyFragment;
import com.iot.potelectric.ui.devicedetail.TaskTimerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Timed tasks tab (TaskTimerFragment, TaskTimerEmptyFragment, TaskAddActivity) of device 2, which starts with no task. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class TaskTest {
    private final String tag = "dev3-" + System.nanoTime();
    /**
     * Drives the detail screen's lifecycle; next() and back() move it to the background and back.
     */
    private ActivityController<DeviceDetailActivity> detail;

    @After
    public void close() {
        ConsoleHost.close();
    }

    @Test
    public void emptyViewLeadsToAddingATaskWhichTheListThenShows() throws Exception {
        open();
        // With no task on device 2, the empty-state fragment shows its tip.
        assertEquals(View.VISIBLE, fragment(TaskTimerEmptyFragment.class).getView().findViewById(R.id.tvTip).getVisibility());
        fragment(TaskTimerEmptyFragment.class).getView().findViewById(R.id.tvSecond).performClick();
        TaskAddActivity add = next();
        ((EditText) add.findViewById(R.id.tvTaskNameValue)).setText(tag);
        pickTime(add, 8, 30);
        RecyclerView week = add.findViewById(R.id.rvWeek);
        // Week positions 0 and 4 become days 1 and 5 in the cron string, shown as 星期一、五.
        week.findViewHolderForAdapterPosition(0).itemView.performClick();
        week.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Choosing stop saves status "1", which the list shows as 暂停.
        add.findViewById(R.id.rbStop).performClick();
        View row = actionRow(add, 0);
        row.findViewById(R.id.tvSelectAction).performClick();
        pickOption("开机温度");
        row.findViewById(R.id.tvSelectValue).performClick();
        // The value dialog is found by the tag TaskAddActivity.
        View value = ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("TaskAddActivity")).getView();
        ((EditText) value.findViewById(R.id.etParameterValue)).setText("-15");
        value.findViewById(R.id.tvConfirm).performClick();
        ConsoleHost.idle();
        // Adds a second action row at adapter position 1.
        add.findViewById(R.id.ivAddCmd).performClick();
        ConsoleHost.idle();
        row = actionRow(add, 1);
        row.findViewById(R.id.tvSelectAction).performClick();
        pickOption("远程开关机");
        row.findViewById(R.id.tvSelectValue).performClick();
        // Item 1 of the on/off sheet gives value "1" with valueName 开机.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ConsoleHost.idle();
        assertEquals(Arrays.asList("-15", "开机"), ConsoleHost.texts(add.findViewById(R.id.rvJobRun), R.id.tvSelectValue));
        // Lets 1100 ms go by before the save tap.
        ConsoleHost.wait(1100);
        add.findViewById(R.id.tvSave).performClick();
        TestHost.waitFor(add::isFinishing);

        JSONObject job = job(tag);
        // Seconds 0, minute 30, hour zero-padded to 08, any day of month, any month, weekdays 1
        // and 5.
        assertEquals("0 30 08 ? * 1,5", job.getString("cronExpression"));
        assertEquals("1", job.getString("status"));
        JSONArray actions = JSON.parseArray(job.getString("actions"));
        // actions is a JSON array stored as a string; action ids 2100 and 2200 are checked with
        // their values in row order.
        assertEquals(Arrays.asList("2100", "-15", "2200", "1", "开机"), Arrays.asList(actions.getJSONObject(0).getString("id"),
                actions.getJSONObject(0).getString("value"), actions.getJSONObject(1).getString("id"),
                actions.getJSONObject(1).getString("value"), actions.getJSONObject(1).getString("valueName")));

        // Back on the detail screen, the list fragment replaces the empty one and shows the new
        // task.
        back();
        TestHost.waitFor(() -> !column(R.id.tvJobName).isEmpty());
        assertNull(fragment(TaskTimerEmptyFragment.class));
        assertEquals(Arrays.asList(tag), column(R.id.tvJobName));
        assertEquals(Arrays.asList("定时触发: 星期一、五 08:30"), column(R.id.tvRunTime));
        assertEquals(Arrays.asList("暂停"), column(R.id.tvJobStatus));
        assertEquals(Arrays.asList("开机温度", "远程开关机"), ConsoleHost.texts(list().getChildAt(0).findViewById(R.id.rvJobAction), R.id.tvJobExeName));
    }

    @Test
    public void aTaskIsPausedEnabledRunOnceEditedAndDeleted() throws Exception {
        // Seeded enabled (status "0", shown as 启用) at 07:00 on days 2 and 4, with one action of
        // value -18.5.
        long id = ConsoleHost.add("jobs", "jobId", new JSONObject().fluentPut("jobName", tag).fluentPut("cronExpression", "0 00 07 ? * 2,4")
                .fluentPut("status", "0").fluentPut("deviceId", 2).fluentPut("serialNumber", "CR1A0002").fluentPut("productId", 1)
                .fluentPut("actions", "[{\"id\":\"2101\",\"name\":\"停机温度\",\"type\":2,\"value\":\"-18.5\",\"valueName\":\"-18.5\",\"deviceId\":2}]"));
        open();
        assertEquals(Arrays.asList("启用"), column(R.id.tvJobStatus));
        // Pausing stores "1" and shows 暂停; enabling stores "0" again. Each switch tap must be
        // confirmed.
        toggle("1", "暂停", id);
        toggle("0", "启用", id);

        // Run once applies the action to the device: after the success toast, device 2's
        // thingsModels entry 2101 holds the action's value.
        list().getChildAt(0).findViewById(R.id.rtvRunOneTime).performClick();
        confirm();
        TestHost.waitFor(() -> ShadowToast.showedToast("执行成功"));
        assertEquals("-18.5", model("2101").getString("value"));

        // The edit screen is filled from the stored job: time 07:00 and one action with value
        // -18.5.
        TaskAddActivity edit = openRow();
        assertEquals("07:00", ((TextView) edit.findViewById(R.id.tvSelectTime)).getText().toString());
        assertEquals(Arrays.asList("停机温度"), ConsoleHost.texts(edit.findViewById(R.id.rvJobRun), R.id.tvSelectAction));
        assertEquals(Arrays.asList("-18.5"), ConsoleHost.texts(edit.findViewById(R.id.rvJobRun), R.id.tvSelectValue));
        ((EditText) edit.findViewById(R.id.tvTaskNameValue)).setText(tag + "-2");
        pickTime(edit, 21, 5);
        ((RecyclerView) edit.findViewById(R.id.rvWeek)).findViewHolderForAdapterPosition(6).itemView.performClick();
        ConsoleHost.wait(1100);
        edit.findViewById(R.id.tvUpdateSave).performClick();
        TestHost.waitFor(edit::isFinishing);
        // Minute 5 is zero-padded to 05, as the hour is in the add test.
        assertEquals("0 05 21 ? * 2,4,7", ConsoleHost.find("jobs", "jobId", id).getString("cronExpression"));
        back();
        TestHost.waitFor(() -> column(R.id.tvJobName).equals(Arrays.asList(tag + "-2")));
        assertEquals(Arrays.asList("定时触发: 星期二、四、日 21:05"), column(R.id.tvRunTime));

        TaskAddActivity delete = openRow();
        ConsoleHost.wait(1100);
        // Deleting needs confirmation; afterwards the job is gone from the server and the
        // empty-state fragment comes back.
        screenButton(delete, R.id.tvDelete).performClick();
        confirm();
        TestHost.waitFor(delete::isFinishing);
        assertNull(ConsoleHost.find("jobs", "jobId", id));
        back();
        TestHost.waitFor(() -> fragment(TaskTimerEmptyFragment.class) != null);
    }

    @Test
    public void saveRefusesATaskWithoutNameTimeDayActionOrValue() throws Exception {
        // This other job has a name starting with the tag, so the cleanup keeps it and the list
        // fragment shows with its ivAddJob button.
        ConsoleHost.add("jobs", "jobId", new JSONObject().fluentPut("jobName", tag + "-other").fluentPut("cronExpression", "0 00 07 ? * 1")
                .fluentPut("status", "0").fluentPut("deviceId", 2).fluentPut("serialNumber", "CR1A0002").fluentPut("actions", "[]"));
        open();
        fragment(TaskTimerFragment.class).getView().findViewById(R.id.ivAddJob).performClick();
        TaskAddActivity add = next();
        View row = actionRow(add, 0);
        // The last remaining action row cannot be deleted.
        row.findViewById(R.id.tvDelete).performClick();
        assertEquals("至少一个执行动作, 不能进行删除", ShadowToast.getTextOfLatestToast());
        // Each save is refused in turn, naming the first missing item: name, time, weekday,
        // action, then the action's value.
        save(add, "定时名称空");
        ((EditText) add.findViewById(R.id.tvTaskNameValue)).setText(tag);
        save(add, "请选择执行时间");
        pickTime(add, 6, 0);
        save(add, "请选择执行星期");
        ((RecyclerView) add.findViewById(R.id.rvWeek)).findViewHolderForAdapterPosition(2).itemView.performClick();
        save(add, "请选择执行动作");
        row.findViewById(R.id.tvSelectAction).performClick();
        pickOption("控制模式");
        save(add, "请选择定时参数");
        // No refused save created a job with this name.
        assertNull(job(tag));
    }

    /** Opens device 2 on its timed tasks tab, with no tasks but this test's. */
    private void open() throws Exception {
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            // Keeps only this test's jobs on device 2, matched by jobName prefix, so earlier jobs
            // cannot change which fragment shows.
            state.getJSONArray("jobs").removeIf(o -> ((JSONObject) o).getLongValue("deviceId") == 2
                    && !((JSONObject) o).getString("jobName").startsWith(tag));
        }
        // Tab 9 is the timed tasks tab.
        detail = ConsoleHost.open(2, 9);
        // Either fragment may appear, depending on whether a tagged job survived the cleanup.
        TestHost.waitFor(() -> fragment(TaskTimerEmptyFragment.class) != null || !column(R.id.tvJobName).isEmpty());
    }

    /** The screen started last, with the detail screen gone to the background as on the phone. */
    private TaskAddActivity next() {
        // Pause and stop come first, so the detail screen is in the background before the new
        // screen is created.
        detail.pause().stop();
        // getNextStartedActivity takes the intent the detail screen started off the queue, so each
        // call to next() must follow its own tap.
        TaskAddActivity add = Robolectric.buildActivity(TaskAddActivity.class, shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        // Gives the new screen 1500 ms to settle before it is used.
        ConsoleHost.settle(1500);
        return add;
    }

    private void back() {
        // Returns to the screen as on a phone: restart, start and resume, in that order.
        detail.restart().start().resume();
        ConsoleHost.idle();
    }

    private TaskAddActivity openRow() {
        list().getChildAt(0).performClick();
        TaskAddActivity add = next();
        // The edit screen fills in the job after it opens; a non-empty name shows the stored job
        // has arrived.
        TestHost.waitFor(() -> ((EditText) add.findViewById(R.id.tvTaskNameValue)).getText().length() > 0);
        return add;
    }

    private void toggle(String status, String label, long id) throws Exception {
        list().getChildAt(0).findViewById(R.id.swStatus).performClick();
        confirm();
        TestHost.waitFor(() -> column(R.id.tvJobStatus).equals(Arrays.asList(label)));
        // The switch is on exactly when the status is "0".
        assertEquals(status.equals("0"), ((Switch) list().getChildAt(0).findViewById(R.id.swStatus)).isChecked());
        assertEquals(status, ConsoleHost.find("jobs", "jobId", id).getString("status"));
    }

    private static void save(TaskAddActivity add, String refusal) {
        ConsoleHost.wait(1100);
        add.findViewById(R.id.tvSave).performClick();
        ConsoleHost.idle();
        // The refusal must be the latest toast, and the screen stays open.
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    /** The screen's own button (each action row has a delete button with the same id). */
    private static View screenButton(TaskAddActivity add, int id) {
        // Looks only among the direct children of the scroll view's parent, so buttons inside the
        // action list are skipped; null when none has the id.
        ViewGroup screen = (ViewGroup) add.findViewById(R.id.scrollView).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == id) {
                return screen.getChildAt(i);
            }
        }
        return null;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ConsoleHost.idle();
    }

    private static void pickTime(TaskAddActivity add, int hour, int minute) {
        add.findViewById(R.id.tvSelectTime).performClick();
        // The latest dialog is the picker opened by the tap; its positive button applies the
        // updated time.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        ConsoleHost.idle();
    }

    /** Checks the named entry of the option picker and confirms. */
    private static void pickOption(String label) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView options = picker.getListView();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Items are compared by their string form; every match is clicked, and if none matches
            // the positive button is pressed with no choice made.
            if (label.equals(String.valueOf(options.getAdapter().getItem(i)))) {
                shadowOf(picker).clickOnItem(i);
            }
        }
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ConsoleHost.idle();
    }

    private static View actionRow(TaskAddActivity add, int position) {
        // Adapter position is zero-based; the holder exists only while the row is laid out.
        return ((RecyclerView) add.findViewById(R.id.rvJobRun)).findViewHolderForAdapterPosition(position).itemView;
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : detail.get().getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the type among the detail screen's fragments, or null.
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private RecyclerView list() {
        // Requires the list fragment to be present.
        return fragment(TaskTimerFragment.class).getView().findViewById(R.id.rvTask);
    }

    private List<String> column(int id) {
        return ConsoleHost.texts(list(), id);
    }

    private static JSONObject job(String name) throws Exception {
        return ConsoleHost.find("jobs", "jobName", name);
    }

    private static JSONObject model(String id) throws Exception {
        // Scans device 2's thingsModels for the entry with this id; null when there is none.
        for (Object o : ConsoleHost.find("devices", "deviceId", 2).getJSONArray("thingsModels")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
