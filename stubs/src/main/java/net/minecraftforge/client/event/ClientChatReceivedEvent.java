/** Stand-in for Forge 1.8.9's ClientChatReceivedEvent: only the members this mod calls. type 0 chat, 1 system, 2 action bar. */
package net.minecraftforge.client.event;

import net.minecraft.util.IChatComponent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ClientChatReceivedEvent extends Event {
    public IChatComponent message;
    public final byte type;

    public ClientChatReceivedEvent(byte type, IChatComponent message) {
        this.type = type;
        this.message = message;
    }

    /** Cancelling (or a null message) keeps the line out of the chat. */
    @Override
    public boolean isCancelable() {
        return true;
    }
}
