/*
 * While the hold key is down and field_71462_r is null, keeps a camera rotation apart from the
 * player's. At each render tick start it saves the player's real yaw and pitch, swaps the camera
 * angles in and sets field_74320_O to 1 or 2; at the tick end it takes whatever rotation the frame
 * left as the new camera angles and restores the real ones. So turning during held frames moves
 * only the camera. Start and end must pair; swapped marks an open swap. Releasing the key restores
 * the saved view mode.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.KeybindSetting;
import com.gallanix.setting.ModeSetting;

import org.lwjgl.input.Keyboard;

public class FreelookModule extends Module {
    private final KeybindSetting holdKey = new KeybindSetting("Hold Key", "Hold this key to look around", Keyboard.KEY_LMENU);
    private final ModeSetting view = new ModeSetting("View", "Camera position", "Behind", "Behind", "Front");

    /**
     * active spans the whole key hold; swapped is only true between a tick start and its tick end.
     */
    private boolean active = false;
    private boolean swapped = false;
    /**
     * The field_74320_O value from when the key was pressed, put back by stop.
     */
    private int prevView = 0;
    private float camYaw, camPitch;
    private float realYaw, realPrevYaw, realPitch, realPrevPitch;

    public FreelookModule() {
        super("Freelook", "Hold a key to look around without turning", Category.RENDER, Keyboard.KEY_NONE);
        addSetting(holdKey, view);
    }

    @Override
    public void onRenderTickStart() {
        if (mc.field_71439_g == null) {
            if (active) stop();
            return;
        }
        // An unbound key (KEY_NONE) never activates, and any open screen ends the hold.
        boolean want = holdKey.getKey() != Keyboard.KEY_NONE && mc.field_71462_r == null
                && Keyboard.isKeyDown(holdKey.getKey());
        if (want && !active) {
            active = true;
            // The camera starts at the player's current rotation, so pressing the key causes no
            // jump.
            camYaw = mc.field_71439_g.field_70177_z;
            camPitch = mc.field_71439_g.field_70125_A;
            prevView = mc.field_71474_y.field_74320_O;
        } else if (!want && active) {
            stop();
        }
        if (active) {
            // swap in the camera rotation for this frame; restored in onRenderTickEnd
            mc.field_71474_y.field_74320_O = view.is("Front") ? 2 : 1;
            realYaw = mc.field_71439_g.field_70177_z;
            realPrevYaw = mc.field_71439_g.field_70126_B;
            realPitch = mc.field_71439_g.field_70125_A;
            realPrevPitch = mc.field_71439_g.field_70127_C;
            mc.field_71439_g.field_70177_z = camYaw;
            // Setting the previous-rotation fields to the same value stops this frame from
            // blending between the real and camera rotation.
            mc.field_71439_g.field_70126_B = camYaw;
            mc.field_71439_g.field_70125_A = camPitch;
            mc.field_71439_g.field_70127_C = camPitch;
            swapped = true;
        }
    }

    @Override
    public void onRenderTickEnd() {
        if (!swapped) return;
        swapped = false;
        if (mc.field_71439_g == null) return;
        // Changes made to the player's rotation during the frame are captured here as camera
        // movement before the real values go back.
        camYaw = mc.field_71439_g.field_70177_z;
        camPitch = mc.field_71439_g.field_70125_A;
        mc.field_71439_g.field_70177_z = realYaw;
        mc.field_71439_g.field_70126_B = realPrevYaw;
        mc.field_71439_g.field_70125_A = realPitch;
        mc.field_71439_g.field_70127_C = realPrevPitch;
        mc.field_71476_x = null;
    }

    /**
     * Only the view mode is restored here; rotation is restored by onRenderTickEnd or onDisable.
     */
    private void stop() {
        active = false;
        mc.field_71474_y.field_74320_O = prevView;
    }

    @Override
    public void onDisable() {
        // Covers disabling between a tick start and its end, when the camera angles are still
        // swapped in.
        if (swapped && mc.field_71439_g != null) {
            mc.field_71439_g.field_70177_z = realYaw;
            mc.field_71439_g.field_70126_B = realPrevYaw;
            mc.field_71439_g.field_70125_A = realPitch;
            mc.field_71439_g.field_70127_C = realPrevPitch;
        }
        swapped = false;
        if (active) stop();
    }
}
