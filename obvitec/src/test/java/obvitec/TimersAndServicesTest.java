/*
 * Tests the timer, countdown, thread, light sensor, shared-preference and volume helpers under
 * Robolectric. The timing tests move the paused main looper's fake clock with advance, so
 * scheduled ticks run in a fixed order without real waiting. The thread test waits for real worker
 * threads with latches, then idles the main looper to deliver messages posted back to it. The
 * sensor test keeps its ActivityController so it can destroy the activity and check that the
 * listener is removed.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class TimersAndServicesTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void advance(long millis) {
        // idleFor moves the looper's clock forward by the given time and runs every task that
        // falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void clockTimerTicksUntilDisabled() {
        ClockTimer clock = new ClockTimer(activity);
        clock.置周期事件(() -> events.add("tick"));
        // With a 100 ms period, advancing 350 ms fires ticks at 100, 200 and 300, which gives the
        // 3 events asserted below.
        clock.时钟周期(100);
        advance(350);
        assertEquals(3, events.size());
        // Disabling the timer must stop further ticks: 500 more ms adds nothing.
        clock.可用(false);
        advance(500);
        assertEquals(3, events.size());
        // Setting the period to 0 is expected to switch the timer off, so 可用 reads false.
        clock.时钟周期(0);
        assertFalse(clock.可用());
        clock.可用(true);
        // Re-enabling with a period of 0 must schedule nothing, so the looper has no pending task.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void countdownTicksThenEnds() {
        倒计时器 countdown = new 倒计时器(activity);
        countdown.置正在倒计时(left -> events.add("left"));
        countdown.置倒计时结束(() -> events.add("end"));
        // A 300 ms countdown with a 100 ms interval: advancing 400 ms passes its end, so "end" is
        // the last event.
        countdown.开始倒计时(300, 100);
        advance(400);
        assertTrue(events.contains("left"));
        assertEquals("end", events.get(events.size() - 1));
        events.clear();
        countdown.开始倒计时();
        // Closing right after starting must cancel the countdown, so no tick or end fires in the
        // next 400 ms.
        countdown.关闭();
        advance(400);
        assertTrue(events.isEmpty());
        countdown.开始倒计时(300, 100);
        // The second start must replace the first. The 300 ms run's end must not fire, and the
        // 1000 ms run has not ended by 400 ms.
        countdown.开始倒计时(1000, 500);
        advance(400);
        assertFalse(events.contains("end"));
    }

    @Test
    public void threadStartsAndMessagesReachTheCreatingThread() throws Exception {
        ThreadComponent thread = new ThreadComponent(activity);
        CountDownLatch started = new CountDownLatch(1);
        thread.置开始操作(() -> {
            events.add("worker " + (Looper.myLooper() == Looper.getMainLooper()));
            // The message is sent from the worker thread but is expected to reach the listener on
            // the creating (main) thread.
            thread.发送消息(7);
            started.countDown();
        });
        thread.置接收到消息(what -> events.add("message " + what + " " + (Looper.myLooper() == Looper.getMainLooper())));
        thread.开始操作();
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // The message is posted to the main looper and is delivered only when the looper is idled,
        // after the latch shows the worker ran.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[worker false, message 7 true]", events.toString());

        ThreadComponent looping = new ThreadComponent(activity);
        CountDownLatch ended = new CountDownLatch(1);
        looping.置开始操作(() -> {
            while (!Thread.currentThread().isInterrupted()) ThreadComponent.暂停(20);
            ended.countDown();
        });
        looping.开始操作();
        looping.销毁();
        assertTrue(ended.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void lightSensorForwardsLightReadingsUntilItsActivityEnds() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        // A light sensor is registered with the shadow SensorManager before the component is
        // built, so it finds one and 有效 is true.
        shadowOf(manager).addSensor(light);
        光线传感器 sensor = new 光线传感器(activity);
        assertTrue(sensor.有效());
        sensor.置光线改变(lux -> events.add("lux " + lux));
        sensor.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[]{42f}).build());
        // A proximity reading must be ignored: only light-type events reach 置光线改变's listener.
        sensor.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)).setValues(new float[]{1f}).build());
        assertEquals("[lux 42.0]", events.toString());
        assertTrue(shadowOf(manager).hasListener(sensor));
        controller.destroy();
        // Destroying the activity must unregister the sensor listener.
        assertFalse(shadowOf(manager).hasListener(sensor));
    }

    @Test
    public void sharedDataAndVolume() {
        // The calls that follow are static and are expected to use the preference file named here.
        共享数据.初始化数据(activity, "settings");
        assertTrue(共享数据.置文本("name", "张三"));
        共享数据.置整数("age", 30);
        共享数据.置逻辑("vip", true);
        // Reading "settings" directly through SharedPreferences shows the value was written to
        // that file.
        assertEquals("张三", activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("name", null));
        assertEquals(30, 共享数据.取整数("age"));
        assertTrue(共享数据.取逻辑("vip"));
        // A missing key reads as an empty string, not null.
        assertEquals("", 共享数据.取文本("missing"));

        int max = 音量操作.取最大音量(activity, 4);
        音量操作.置音量(activity, 4, max / 2);
        assertEquals(max / 2, 音量操作.取音量(activity, 4));
        // The test expects stream 9 to be written as stream 1, which then reads back 3.
        音量操作.置音量(activity, 9, 3);
        assertEquals(3, 音量操作.取音量(activity, 1));
    }
}
