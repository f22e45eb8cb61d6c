/*
 * Listens to the device light sensor for the lifetime of the Activity that builds it and passes
 * each new reading to an optional listener. The constructor registers this object with
 * SensorManager at game rate and adds application lifecycle callbacks; when that same Activity is
 * destroyed, the sensor listener and the callbacks are both removed. 有效 reports whether the device
 * lists any light sensor at all.
 */
package obvitec;

import android.app.Activity;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import java.util.List;

public class 光线传感器 extends Component implements SensorEventListener {
    
    private SensorManager sensors;
    
     @Override
    public void onSensorChanged(SensorEvent event) {
        // Only light events are forwarded; values[0] is the ambient light level in lux.
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            if (lightChangedListener != null)
                lightChangedListener.光线改变(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        
    }

    public 光线传感器(final Activity context) {
        super(context);
        //获取传感器管理器实例
        sensors = (SensorManager) context.getSystemService(context.SENSOR_SERVICE);
        //关联传感器与传感器事件监听器
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_GAME);
        // The listener is released when the activity that made this component is destroyed.
        context.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destruction of other activities is ignored; the callbacks then unregister
                // themselves so they stop running after this Activity is gone.
                if (activity == context) {
                    sensors.unregisterListener(光线传感器.this);
                    context.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    /**
     * Checks the full sensor list rather than the registration result, returning false when the
     * list is null or empty.
     */
    public boolean 有效() {
        List<Sensor> sensorList = sensors.getSensorList(Sensor.TYPE_LIGHT);
        if (sensorList == null || sensorList.isEmpty()) {
            return false;
        }
        return true;
    }


    public interface 光线改变 {
        void 光线改变(float 当前光线强度);
    }

    private 光线改变 lightChangedListener;

    public void 置光线改变(光线改变 listener) {
        this.lightChangedListener = listener;
    }



    @Override
    public void 初始化事件() {}
}
