/*
 * Carries shake, sway and slide readings from static reporters to every live NonTouchReporter
 * instance through three EventBus keys. Each static report method builds a ReportData and posts
 * it; each instance subscribes in its constructor, and its subscriber copies the payload into
 * plain fields, so the getters return only the most recent value of each kind, or zero before any
 * event. release unsubscribes all three and drops the list, after which the instance stops
 * updating.
 */
package app.report;

import java.util.ArrayList;
import java.util.List;

import event.EventBus;

/**
 * @describe：非手势上报
 */
public class NonTouchReporter {
    private int shakeX;
    private int shakeY;
    private int shakeZ;
    private int swayX;
    private int swayY;
    private int swayZ;
    private int swayDuration;
    private long slideValue;
    private long slideTimestamp;

    /**
     * Holds the three subscriptions so release can undo them; it is null after release.
     */
    private List listeners = new ArrayList();


    public NonTouchReporter() {
        EventBus eventBus = EventBus.getInstance();

        EventBus.Subscription shakeListener = eventBus.subscribe("bus_key_non_touch_report_shake", new EventBus.Subscriber() {
            public void handle(ReportData data) {
                // A null payload leaves the previous shake values in place.
                if (data == null) {
                    return;
                }

                setShakeX(data.x);
                setShakeY(data.y);
                setShakeZ(data.z);
            }

            @Override
            public void accept(Object obj) {
                // Each accept casts the payload to ReportData, so anything posted on these keys
                // must be a ReportData or null.
                handle((ReportData) obj);
            }
        });
        listeners.add(shakeListener);

        EventBus.Subscription swayListener = eventBus.subscribe("bus_key_non_touch_report_sway", new EventBus.Subscriber() {
            public void handle(ReportData data) {
                if (data == null) {
                    return;
                }
                setSwayX(data.x);
                setSwayY(data.y);
                setSwayZ(data.z);
                setSwayDuration(data.duration);
            }

            @Override
            public void accept(Object obj) {
                handle((ReportData) obj);
            }
        });
        listeners.add(swayListener);

        EventBus.Subscription slideListener = eventBus.subscribe("bus_key_non_touch_report_slide", new EventBus.Subscriber() {
            public void handle(ReportData data) {
                if (data == null) {
                    return;
                }
                setSlideValue(data.slideValue);
                setSlideTimestamp(data.timestamp);
            }

            @Override
            public void accept(Object obj) {
                handle((ReportData) obj);
            }
        });
        listeners.add(slideListener);


    }


    public int getSwayX() {
        return swayX;
    }

    public int getSwayY() {
        return swayY;
    }

    public int getSwayZ() {
        return swayZ;
    }

    private void setShakeZ(int shakeZ) {
        this.shakeZ = shakeZ;
    }


    private void setSwayX(int swayX) {
        this.swayX = swayX;
    }

    private void setSwayY(int swayY) {
        this.swayY = swayY;
    }

    private void setSwayZ(int swayZ) {
        this.swayZ = swayZ;
    }

    public int getShakeX() {
        return shakeX;
    }

    public int getShakeY() {
        return shakeY;
    }

    public int getShakeZ() {
        return shakeZ;
    }

    public void setSlideValue(long slideValue) {
        this.slideValue = slideValue;
    }

    public void setSlideTimestamp(long slideTimestamp) {
        this.slideTimestamp = slideTimestamp;
    }

    public long getSlideValue() {
        return slideValue;
    }

    public long getSlideTimestamp() {
        return slideTimestamp;
    }

    private void setShakeY(int shakeY) {
        this.shakeY = shakeY;
    }

    private void setShakeX(int shakeX) {
        this.shakeX = shakeX;
    }

    private void setSwayDuration(int swayDuration) {
        this.swayDuration = swayDuration;
    }

    public int getSwayDuration() {
        return swayDuration;
    }


    public void release() {
        // The null check lets release be called again; a second call finds listeners null and does
        // nothing.
        if (listeners != null) {
            for (Object object : listeners) {
                EventBus.Subscription subscription = (EventBus.Subscription) object;
                if (subscription == null) {
                    continue;
                }
                subscription.unsubscribe();
            }
            listeners.clear();
        }
        listeners = null;
    }


    /**
     * 摇晃上报
     */
    public static void reportShake(float x, float y, float z) {
        // Multiplies by 100 and truncates toward zero, keeping two decimals: x = 1.237f gives 123,
        // and -0.456f gives -45.
        EventBus.getInstance().post("bus_key_non_touch_report_shake", new ReportData((int) (x * 100), (int) (y * 100), (int) (z * 100)));
    }

    /**
     * 晃动上报
     */
    public static void reportSway(float x, float y, float z, long startTime) {
        // Sway values are truncated without scaling, and duration is the gap between now and
        // startTime: a startTime taken from System.currentTimeMillis() 2,000 ms earlier gives
        // 2000.
        EventBus.getInstance().post("bus_key_non_touch_report_sway", new ReportData((int) x, (int) y, (int) z, (int) (System.currentTimeMillis() - startTime)));
    }


    /**
     * 滑动上报
     */
    public static void reportSlide(long slide) {
        // The timestamp is taken when the slide is posted, not when a subscriber handles it.
        EventBus.getInstance().post("bus_key_non_touch_report_slide", new ReportData(slide, System.currentTimeMillis()));
    }

    /**
     * Each constructor fills only its own fields and leaves the rest zero, and each subscriber
     * reads only the fields its key's reporter sets.
     */
    public static class ReportData {
        int x, y, z;
        long slideValue;
        long timestamp;
        int duration;

        public ReportData(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public ReportData(long slideValue, long timestamp) {
            this.slideValue = slideValue;
            this.timestamp = timestamp;
        }

        public ReportData(int x, int y, int z, int duration) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.duration = duration;
        }
    }
}
