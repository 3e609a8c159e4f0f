/** Stand-in for Minecraft 1.8.9's IChatComponent: only the members this mod calls. */
package net.minecraft.util;

import java.util.List;

public interface IChatComponent {
    /** setChatStyle */
    IChatComponent func_150255_a(ChatStyle style);

    /** getChatStyle */
    ChatStyle func_150256_b();

    /** appendSibling */
    IChatComponent func_150257_a(IChatComponent sibling);

    /** getUnformattedTextForChat: this part's own text, without siblings. */
    String func_150261_e();

    /** getUnformattedText: own text followed by every sibling's. */
    String func_150260_c();

    /** getFormattedText: like func_150260_c (every style is empty here). */
    String func_150254_d();

    /** getSiblings: the live list. */
    List<IChatComponent> func_150253_a();

    /** createCopy: a deep copy with copied style and siblings. */
    IChatComponent func_150259_f();
}
