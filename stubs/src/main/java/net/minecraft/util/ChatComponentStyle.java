/** Stand-in for Minecraft 1.8.9's ChatComponentStyle: siblings and a style shared by the chat components. */
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent {
    protected List<IChatComponent> field_150264_a = new ArrayList<IChatComponent>(); // siblings
    private ChatStyle style;

    @Override
    public IChatComponent func_150257_a(IChatComponent sibling) {
        // Unlike Minecraft, this stub gives the sibling no parent style.
        field_150264_a.add(sibling);
        return this;
    }

    @Override
    public List<IChatComponent> func_150253_a() {
        return field_150264_a;
    }

    @Override
    public IChatComponent func_150255_a(ChatStyle style) {
        this.style = style;
        return this;
    }

    @Override
    public ChatStyle func_150256_b() {
        if (style == null) style = new ChatStyle();
        return style;
    }

    @Override
    public String func_150260_c() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (IChatComponent s : field_150264_a) sb.append(s.func_150260_c());
        return sb.toString();
    }

    @Override
    public String func_150254_d() {
        // Minecraft puts each part's style code before it and a reset code after it, but this stub
        // adds neither.
        StringBuilder sb = new StringBuilder(formattedOwnText());
        for (IChatComponent s : field_150264_a) sb.append(s.func_150254_d());
        return sb.toString();
    }

    /** This part's own text as func_150254_d shows it. */
    protected String formattedOwnText() {
        return func_150261_e();
    }

    /** Copies style and siblings onto a fresh copy of this part. */
    protected IChatComponent copyRest(IChatComponent copy) {
        copy.func_150255_a(func_150256_b().func_150232_l());
        for (IChatComponent s : field_150264_a) copy.func_150257_a(s.func_150259_f());
        return copy;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + func_150260_c() + "}";
    }
}
