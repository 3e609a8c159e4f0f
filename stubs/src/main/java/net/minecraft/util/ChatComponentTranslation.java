/** Stand-in for Minecraft 1.8.9's ChatComponentTranslation: a translation key and its arguments. */
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentStyle {
    private final String key;
    private final Object[] args;

    /**
     * Minecraft's constructor also makes each component argument's style inherit this component's
     * style, but this stub only stores the arguments.
     */
    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** getKey */
    public String func_150268_i() {
        return key;
    }

    /** getFormatArgs: the live array. */
    public Object[] func_150271_j() {
        return args;
    }

    /** The key translated through StatCollector, with component arguments as their text. */
    @Override
    public String func_150261_e() {
        return text(false);
    }

    @Override
    protected String formattedOwnText() {
        return text(true);
    }

    private String text(boolean formatted) {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a instanceof IChatComponent) {
                IChatComponent c = (IChatComponent) a;
                shown[i] = formatted ? c.func_150254_d() : c.func_150260_c();
            } else {
                shown[i] = a;
            }
        }
        return StatCollector.func_74837_a(key, shown);
    }

    @Override
    public IChatComponent func_150259_f() {
        Object[] copied = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            copied[i] = args[i] instanceof IChatComponent ? ((IChatComponent) args[i]).func_150259_f() : args[i];
        }
        return copyRest(new ChatComponentTranslation(key, copied));
    }
}
