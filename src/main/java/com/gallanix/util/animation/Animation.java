package com.gallanix.util.animation;

/**
 * Smooth value animator. Frame rate independent by using an exponential ease.
 */
public class Animation {

    private float value;

    public Animation(float start) {
        this.value = start;
    }

    /** @param speed higher is faster */
    public void update(float target, float speed, float delta) {
        // The step is exponential, which makes the result independent of frame rate. At speed 10
        // and delta 0.016 about 15% of the remaining gap closes.
        float step = 1.0f - (float) Math.exp(-speed * delta);
        value += (target - value) * step;
        // Snapping to the target ensures the value reaches it exactly instead of approaching it
        // forever.
        if (Math.abs(target - value) < 0.001f) value = target;
    }

    public float get() {
        return value;
    }

    public void set(float v) {
        this.value = v;
    }
}
