/*
 * Rebuilds a chat component tree with `from` replaced by `to`. It recurses into translation
 * arguments that are components or strings, and into every sibling. It also gives each rebuilt
 * node a style taken from the source node's style.
 */
package com.gallanix.util;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;

/** Chat component helper. */
public class ChatUtil {

    /** Produce a copy of {@code c} with {@code from} replaced by {@code to} in every text part. */
    public static IChatComponent replace(IChatComponent c, String from, String to) {
        IChatComponent out;
        if (c instanceof ChatComponentText) {
            out = new ChatComponentText(((ChatComponentText) c).func_150265_g().replace(from, to));
        } else if (c instanceof ChatComponentTranslation) {
            ChatComponentTranslation t = (ChatComponentTranslation) c;
            // The argument array is cloned, so replacing entries never writes into the source
            // component's own array.
            Object[] args = t.func_150271_j().clone();
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof IChatComponent) args[i] = replace((IChatComponent) args[i], from, to);
                else if (args[i] instanceof String) args[i] = ((String) args[i]).replace(from, to);
            }
            out = new ChatComponentTranslation(t.func_150268_i(), args);
        } else {
            out = c.func_150259_f();
            // Siblings are cleared here so that the only siblings on the result are the replaced
            // ones added by the loop below.
            out.func_150253_a().clear();
        }
        out.func_150255_a(c.func_150256_b().func_150232_l());
        // Siblings are handled after the node itself, so each level of the tree goes through the
        // same three branches.
        for (IChatComponent s : c.func_150253_a()) out.func_150257_a(replace(s, from, to));
        return out;
    }
}
