/** Stand-in for FML 1.8.9's Event: only the members this mod calls. */
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    /** Forge marks cancelable events with @Cancelable; here a cancelable event overrides this to return true. */
    public boolean isCancelable() {
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new IllegalArgumentException("Attempted to cancel a uncancelable event");
        }
        canceled = cancel;
    }
}
